/*
 * Runs a mobile-number and password login screen. Two text watchers re-check each field on every
 * edit, show or hide that field's clear icon and call updateLoginButton, which enables the button
 * only when both checks pass. A click sends both texts to loginViewModel, with isRequesting
 * blocking repeat sends until onError or onUserInfo clears it. A main-thread EventBus event with
 * index 103 closes the screen.
 */
package com.dorbelio.seelm.mvvm.view.activity

import android.content.Context
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.core.content.ContextCompat

import com.dorbelio.seelm.R
import com.dorbelio.seelm.mvvm.model.bean.UserInfo
import com.melvitix.tools.bean.Bean

import java.util.regex.Pattern

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import app.holder.IndexedValue
import app.model.typetoken.LoginViewModel
import app.net.api.LikeCallback
import app.net.api.LoginResultCallback
import app.pay.bridge.ScrambledStringDecoder
import app.pay.bridge.ToastUtil
import app.ui.BaseActivity
import app.ui.binding.ConstraintSearchBinding
import app.ui.getViewModel
import app.ui.listener.MobileLinkSpan
import app.ui.listener.UserAgreementSpan
import app.ui.listener.PrivacyPolicySpan

class LoginPasswordActivity : BaseActivity<ConstraintSearchBinding>(), LoginResultCallback {
    override fun initView() {
        this.setLightStatusBar(true)
        // Pad the header by the status bar height (-1 if the dimension is missing)
        val identifier = resources.getIdentifier("status_bar_height", "dimen", "android")
        binding.resultLayout.setPadding(0, if (identifier > 0) resources.getDimensionPixelSize(identifier) else -1, 0, 0)
        // Assigned here and used in onClick; the lateinit field throws
        // UninitializedPropertyAccessException if a click arrives before this line runs.
        loginViewModel = getViewModel(this,LoginViewModel::class.java)
        binding.searchEdit.run {
            this.isFocusable = true
            this.isFocusableInTouchMode = true
            val mc: InputMethodManager = this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Focus is requested before showSoftInput so the keyboard opens for this field at
            // once.
            this.requestFocus()
            mc.showSoftInput(this, 0)

        }
        binding.countText.run {
            // A transparent highlight stops a coloured flash when a span is tapped.
            this.highlightColor = ContextCompat.getColor(this@LoginPasswordActivity, R.color.transparent)
            val spannableString =
                SpannableString(getString(R.string.login_protocol)?.let { ScrambledStringDecoder.decodeWithSalt(it, "") } ?: "")
            // Span ends are exclusive, so 7..11 covers characters 7 to 10; the decoded text must
            // be at least 16 characters long or setSpan throws IndexOutOfBoundsException.
            spannableString.setSpan(PrivacyPolicySpan(this@LoginPasswordActivity),7,11,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(UserAgreementSpan(this@LoginPasswordActivity),12,16,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(this@LoginPasswordActivity, R.color.color_61ac81)),7,11,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(this@LoginPasswordActivity, R.color.color_61ac81)),12,16,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Without a LinkMovementMethod the text view does not pass taps on to clickable spans.
            this.movementMethod = LinkMovementMethod.getInstance()
            this.text = spannableString
        }
        binding.hintText.run {
            this.highlightColor = ContextCompat.getColor(this@LoginPasswordActivity, R.color.transparent)
            val spannableString = SpannableString(getString(R.string.mobile_forget_name)?.let { ScrambledStringDecoder.decodeWithSalt(it, "") } ?: "")
            // Covers the first five characters (0 to 4), so the decoded text needs at least five.
            spannableString.setSpan(MobileLinkSpan(this@LoginPasswordActivity),0,5,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(this@LoginPasswordActivity, R.color.color_4a90e2)),0,5,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            this.movementMethod = LinkMovementMethod.getInstance()
            this.text = spannableString
        }
    }

    /**
     * Blocks duplicate login requests; set in onClick and cleared by onError and onUserInfo.
     */
    private var isRequesting = false
    private var isPasswordValid = false
    /**
     * Exposed as a plain public field to Java callers rather than through a getter and setter.
     */
    @JvmField
    var isMobileValid = false

    // 11 digits starting with 1
    private val mobilePattern = "^1[0-9]{10}$"

    override fun createBinding(): ConstraintSearchBinding {
        return ConstraintSearchBinding.inflate(layoutInflater)
    }

    override fun initData() {
        binding.clearIcon.setOnClickListener(this)
        binding.searchEdit.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                val input = s.toString()
                // The pattern is compiled again on every edit. matches() tests the whole input, so
                // "13912345678" passes while a 12-digit string or "23912345678" fails.
                val pattern = Pattern.compile(mobilePattern)
                val matcher = pattern.matcher(input)
                isMobileValid = matcher.matches()
                // The clear icon is shown only while the field has text.
                if (input.isNotEmpty()) {
                    binding.searchIcon.visibility = View.VISIBLE
                } else {
                    binding.searchIcon.visibility = View.GONE
                }
                updateLoginButton()
            }
        })
        binding.inputEdit.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                val input = s.toString()
                // The only password rule is length: "12345" fails and "123456" passes.
                isPasswordValid = input.length >= 6
                if (input.isNotEmpty()) {
                    binding.closeIcon.visibility = View.VISIBLE
                } else {
                    binding.closeIcon.visibility = View.GONE
                }
                updateLoginButton()
            }
        })

        binding.searchIcon.setOnClickListener(this)
        binding.closeIcon.setOnClickListener(this)
        binding.emptyText.setOnClickListener(this)
    }

    /**
     * Dispatches on the id of the clicked view; ids not listed here do nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivBack -> finish()
            R.id.ivMobileClear -> binding.searchEdit.setText("")
            R.id.ivPasswordClear -> binding.inputEdit.setText("")
            R.id.tvLogin -> {
                // While a request is pending further taps are ignored, so a double tap sends one
                // request.
                if (!isRequesting) {
                    // Passes the mobile text first and the password second.
                    loginViewModel.onLikeRemoved(binding.searchEdit.text.toString(),binding.inputEdit.text.toString())
                    isRequesting = true
                }
            }
        }
    }

    lateinit var loginViewModel: LikeCallback

    /**
     * Clearing the flag allows another try after a failed request.
     */
    override fun onError(e: Throwable) {
        isRequesting = false
        ToastUtil.show(e.message)
    }

    override fun onUserInfo(bean: Bean<UserInfo>) {
        isRequesting = false
        // Only a non-200 code or missing data shows the server message; a successful result does
        // nothing more here.
        if (bean.code != 200 || bean.data == null) {
            ToastUtil.show(bean.msg)
        }
    }

    /**
     * Delivered on the main thread, so finish() runs on the UI thread; events with any index other
     * than 103 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: IndexedValue<Any>) {
        if (event.index == 103) {
            finish()
        }

    }

    private fun updateLoginButton() {
        // Both flags are updated by their own watchers, so each edit re-evaluates this against the
        // latest state of the other field.
        val isValid = isMobileValid && isPasswordValid
        if (isValid) {
            binding.emptyText.setBackgroundResource(R.drawable.login_button)
            binding.emptyText.setTextColor(ContextCompat.getColor(this, R.color.white))
            binding.emptyText.isEnabled = true
        } else {
            binding.emptyText.setBackgroundResource(R.drawable.login_button_p)
            binding.emptyText.setTextColor(ContextCompat.getColor(this, R.color.textColorSecondary))
            // Disabling the button, not only restyling it, keeps it from receiving clicks while
            // either field is invalid.
            binding.emptyText.isEnabled = false
        }
    }
}
