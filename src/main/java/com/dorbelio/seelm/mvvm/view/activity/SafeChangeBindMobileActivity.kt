/*
 * Lets the user change the bound mobile number by entering a new number, a verification code and a
 * password, then submitting all three. Three text watchers keep one validity flag per field and
 * call updateFinishButton, which enables the finish view only when all three flags are true.
 * Clicks arrive in onClick: one branch asks the verify view model for a code and starts a
 * 60-second countdown, another sends the change request once through the bind-mobile view model.
 * The callbacks clear the submitting flag, show results, and on a code of 200 post an event and
 * close the screen.
 */
package com.dorbelio.seelm.mvvm.view.activity

import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.ui.BaseActivity
import app.ui.getViewModel
import app.holder.IndexedValue
import app.ui.binding.EditFormBinding
import app.ui.listener.BindMobileCountdownTimer
import app.pay.bridge.ToastUtil
import app.pay.bridge.ScrambledStringDecoder
import app.net.api.ObjectErrorCallback
import app.net.api.ProgressCallback
import app.net.api.BindMobileCallback
import app.net.api.ThreeStringAction
import app.module.account.mvvm.model.SafeChangeBindMobileViewModel
import app.model.typetoken.VerifyViewModel
import app.common.GlobalState
import com.dorbelio.seelm.R
import com.melvitix.tools.bean.Bean
import java.util.regex.Pattern
import org.greenrobot.eventbus.EventBus
import androidx.viewbinding.ViewBinding
import androidx.core.content.ContextCompat

class SafeChangeBindMobileActivity : BaseActivity<EditFormBinding>(), ObjectErrorCallback, BindMobileCallback {

    /**
     * Set once a finish request is sent and cleared by onSuccess or onError, so repeated finish
     * clicks send nothing while a request is pending.
     */
    private var submitting = false

    private var countDownTimer: CountDownTimer? = null
    /**
     * 60000 ms with 1000 ms ticks gives the resend countdown 60 one-second steps.
     */
    private val countDownMillis: Long = 60000

    /**
     * Matches 11 digits that start with 1. For example, "13800000000" passes, while the 10-digit
     * "1380000000" and the 11-digit "23800000000" fail.
     */
    private val mobilePattern = "^1[0-9]{10}$"

    private var mobile: String? = null

    /**
     * These three flags are written only by the text watchers and read by updateFinishButton. All
     * start false, so the finish view starts in the disabled state once the first check runs.
     */
    private var mobileValid = false
    private var verifyCodeValid = false
    private var passwordValid = false

    private lateinit var verifyViewModel: ProgressCallback
    private lateinit var safeChangeBindMobileViewModel: ThreeStringAction

    companion object {
        const val INITIAL_CODE = 0

        private fun SafeChangeBindMobileActivity.getBinding(): EditFormBinding {
            return binding as EditFormBinding
        }

        /**
         * Toggles background, text colour and enabled state together. For example, a valid number,
         * a 4-character code and a 5-character password leave the button disabled, because the
         * password needs at least 6 characters.
         */
        private fun SafeChangeBindMobileActivity.updateFinishButton() {
            if (mobileValid && verifyCodeValid && passwordValid) {
                getBinding().hintView
                    .setBackgroundResource(R.drawable.shape_safe_change_final_active_bg)
                getBinding().hintView
                    .setTextColor(ContextCompat.getColor(this, R.color.bg_sign_page))
                getBinding().hintView.isEnabled = true
            } else {
                getBinding().hintView
                    .setBackgroundResource(R.drawable.shape_safe_change_final_bg)
                getBinding().hintView
                    .setTextColor(ContextCompat.getColor(this, R.color.gray_color))
                getBinding().hintView.isEnabled = false
            }
        }
    }

    override fun createBinding(): EditFormBinding {
        return EditFormBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // Push the content below the status bar
        val statusBarHeightId = resources.getIdentifier("status_bar_height", "dimen", "android")
        getBinding().avatarFrame.setPadding(
            0, if (statusBarHeightId > 0) resources.getDimensionPixelSize(statusBarHeightId) else -1,
            0, 0
        )
        setLightStatusBar(true)
        // Both lateinit view models are assigned here. onClick dereferences them, so a click
        // before initView runs would throw.
        verifyViewModel = getViewModel(this, VerifyViewModel::class.java)
        safeChangeBindMobileViewModel = getViewModel(this, SafeChangeBindMobileViewModel::class.java)
        val mobileInput = getBinding().nameInput
        mobileInput.isFocusable = true
        mobileInput.isFocusableInTouchMode = true
        val inputMethodManager =
            mobileInput.context.getSystemService("input_method") as InputMethodManager
        mobileInput.requestFocus()
        // The keyboard is requested after requestFocus because showSoftInput targets the view that
        // currently has focus.
        inputMethodManager.showSoftInput(mobileInput, 0)
    }

    override fun initData() {
        getBinding().clearButton.setOnClickListener(this)
        getBinding().nameInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // Runs after every edit. The number is stored for later requests, and its validity is
            // rechecked against the whole pattern. The non-null assertions hold because the value
            // was just assigned from toString.
            override fun afterTextChanged(editable: Editable) {
                mobile = editable.toString()
                mobileValid = Pattern.compile(mobilePattern).matcher(mobile!!).matches()
                // The icon beside the number field is visible only while the field has text,
                // whether or not that text is valid.
                if (mobile!!.isNotEmpty()) {
                    getBinding().eyeButton.visibility = View.VISIBLE
                } else {
                    getBinding().eyeButton.visibility = View.GONE
                }
                updateFinishButton()
            }
        })
        getBinding().phoneInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(editable: Editable) {
                val verifyCode = editable.toString()
                // Only the length is checked, so any 4 or more characters count as valid,
                // including letters.
                verifyCodeValid = verifyCode.length >= 4
                updateFinishButton()
            }
        })
        getBinding().emailInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(editable: Editable) {
                val password = editable.toString()
                passwordValid = password.length >= 6
                // Shows the icon beside the password field while it has text. Validity separately
                // needs at least 6 characters.
                if (password.isNotEmpty()) {
                    getBinding().iconButton.visibility = View.VISIBLE
                } else {
                    getBinding().iconButton.visibility = View.GONE
                }
                updateFinishButton()
            }
        })
        // All of these views route their clicks to onClick through this activity.
        getBinding().errorView.setOnClickListener(this)
        getBinding().eyeButton.setOnClickListener(this)
        getBinding().iconButton.setOnClickListener(this)
        getBinding().hintView.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.fl_back -> finish()
            R.id.iv_clear -> getBinding().nameInput.setText("")
            R.id.iv_clear_pwd -> getBinding().emailInput.setText("")
            R.id.tv_resend -> if (mobileValid) {
                if (mobile != null) {
                    // Passes the number and the fixed argument 3 to the verify view model. Its
                    // reply is expected back through onSuccess2.
                    verifyViewModel.onProgress(mobile!!, 3)
                }
                // Remember which number the countdown was started for and when
                if (countDownMillis == countDownMillis) {
                    GlobalState.userId = mobile.toString()
                    GlobalState.lastSyncTime = System.currentTimeMillis()
                }
                countDownTimer = BindMobileCountdownTimer(
                    this, countDownMillis,
                    countDownMillis, 1000
                )
                // The resend view is disabled and greyed until resetResendButton enables it again.
                getBinding().errorView.isEnabled = false
                getBinding().errorView
                    .setTextColor(ContextCompat.getColor(this, R.color.gray_color))
                if (countDownTimer != null) {
                    countDownTimer!!.start()
                }
            } else {
                // An invalid number sends no request and starts no countdown; only a toast is
                // shown.
                ToastUtil.show(
                    this,
                    getString(R.string.account_invalid)?.let { ScrambledStringDecoder.decodeWithSalt(it, "") } ?: ""
                )
            }
            R.id.tv_finish -> {
                // The flag is set even when no request goes out, and only the callbacks clear it.
                if (!submitting) {
                    if (mobile != null) {
                        // The argument order is number, then password field text, then code field
                        // text.
                        safeChangeBindMobileViewModel.perform(
                            mobile!!,
                            getBinding().emailInput.text.toString(),
                            getBinding().phoneInput.text.toString()
                        )
                    }
                    submitting = true
                }
            }
        }
    }

    override fun onSuccess(dataBean: Bean<Any>) {
        // The flag is cleared before the code is checked, so both success and failure allow
        // another submit.
        submitting = false
        if (dataBean.code == 200) {
            ToastUtil.show(
                this,
                getString(R.string.change_success)?.let { ScrambledStringDecoder.decodeWithSalt(it, "") } ?: ""
            )
            // The event is posted before finish so that subscribers can react to the changed
            // binding.
            val holder = IndexedValue<Any?>(117, null)
            EventBus.getDefault().post(holder)
            finish()
        } else {
            // On any code other than 200, the server message is shown and the screen stays open
            // for another try.
            ToastUtil.showError(dataBean.msg)
        }
    }

    override fun onError(t: Throwable) {
        // A failed call only unlocks submission. No message is shown.
        submitting = false
    }

    override fun onSuccess2(dataBean: Bean<Any>) {
        if (dataBean.code == 200) {
            ToastUtil.show(
                this,
                getString(R.string.send_success)?.let { ScrambledStringDecoder.decodeWithSalt(it, "") } ?: ""
            )
        } else {
            // A failed code send stops the countdown and re-enables resend, so the user can ask
            // again without waiting the full 60 seconds.
            resetResendButton()
            ToastUtil.showError(dataBean.msg)
        }
    }

    /**
     * Cancels the running countdown if there is one, then restores the resend view's enabled
     * state, label and colour.
     */
    fun resetResendButton() {
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
        getBinding().errorView.isEnabled = true
        getBinding().errorView.text = getString(R.string.resend)?.let { ScrambledStringDecoder.decodeWithSalt(it, "") } ?: ""
        getBinding().errorView.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.gray_color_2
            )
        )
    }
}
