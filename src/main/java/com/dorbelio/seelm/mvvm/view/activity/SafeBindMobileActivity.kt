/*
 * Drives a screen for binding a mobile number with a verification code. Two text watchers check
 * the number and the code as they change and call refreshFinishButton, which enables the submit
 * view only when both are valid. Tapping send asks the verify view model for a code and starts a
 * countdown while the send view stays disabled. Tapping submit hands the number and code to the
 * bind view model. The activity also implements the result callbacks: onSuccess finishes on code
 * 200, and onSuccess2 toasts on 200 and otherwise resets the send view.
 */
package com.dorbelio.seelm.mvvm.view.activity

import android.content.Context
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import app.common.GlobalState
import app.holder.IndexedValue
import app.module.account.mvvm.model.SafeChangeBindMobileViewModel
import app.model.typetoken.VerifyViewModel
import app.net.api.ObjectErrorCallback
import app.net.api.ProgressCallback
import app.net.api.BindMobileCallback
import app.net.api.ThreeStringAction
import app.pay.bridge.ScrambledStringDecoder
import app.pay.bridge.ToastUtil
import app.ui.BaseActivity
import app.ui.binding.SearchFormBinding
import app.ui.getViewModel
import app.ui.listener.SafeBindMobileCountDownTimer
import com.dorbelio.seelm.R
import com.melvitix.tools.bean.Bean
import java.util.regex.Pattern
import org.greenrobot.eventbus.EventBus

class SafeBindMobileActivity : BaseActivity<SearchFormBinding>(), View.OnClickListener,
    ObjectErrorCallback, BindMobileCallback {
    /**
     * Both view models are held only through these interfaces, and perform and onProgress are the
     * only calls made on them here.
     */
    private lateinit var safeChangeBindMobileViewModel: ThreeStringAction
    private lateinit var verifyViewModel: ProgressCallback
    private var resendTimer: CountDownTimer? = null
    /**
     * Sixty seconds, passed to the timer as its length.
     */
    private val countdownMillis = 60 * 1000L

    companion object {
        fun bindingOf(activity : SafeBindMobileActivity) : SearchFormBinding { val binding = activity.getBinding(); return binding; }
        /**
         * Recomputes the submit view from the two flags each time either field changes; a valid
         * number with a three-character code leaves it disabled and gray.
         */
        fun refreshFinishButton(activity : SafeBindMobileActivity) {
            if (activity.mobileValid && activity.codeValid) {
                activity.getBinding().hintText.setBackgroundResource(R.drawable.finish_bg)
                activity.getBinding().hintText.setTextColor(ContextCompat.getColor(activity, R.color.app_color_main))
                activity.getBinding().hintText.isEnabled = true
            } else {
                activity.getBinding().hintText.setBackgroundResource(R.drawable.finish_bg_disabled)
                activity.getBinding().hintText.setTextColor(ContextCompat.getColor(activity, R.color.app_color_text_gray))
                activity.getBinding().hintText.isEnabled = false
            }
        }
    }

    override fun initView() {
        (getBinding().resultLayout).setPadding(0, getStatusBarHeight(), 0, 0)
        setLightStatusBar(true)

        verifyViewModel = getViewModel(this, VerifyViewModel::class.java)
        safeChangeBindMobileViewModel = getViewModel(this, SafeChangeBindMobileViewModel::class.java)
        // 请求焦点并显示键盘
        getBinding().searchEdit.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).run {
                // Inside run, requestFocus resolves to the EditText, so the view is focused before
                // showSoftInput is asked to open the keyboard for it.
                requestFocus()
                showSoftInput(this@apply, 0)
            }
        }
    }

    override fun createBinding(): SearchFormBinding = SearchFormBinding.inflate(layoutInflater)

    var mobile : String? = null
    /**
     * Set when a bind request is sent and cleared by onError and onSuccess, so taps on the submit
     * view in between are ignored.
     */
    private var submitting = false
    var mobileValid = false
    var codeValid = false
    /**
     * A 1 followed by exactly ten digits: 12345678901 matches, while 1234567890 (ten digits) and
     * 22345678901 do not.
     */
    private val mobilePattern = "^1[0-9]{10}\$"
    override fun initData() {
        // 监听返回
        getBinding().clearIcon.setOnClickListener(this)

        // 监听输入变化
        getBinding().searchEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                mobile = s.toString()
                mobileValid = Pattern.compile(mobilePattern).matcher(mobile!!).matches()
                // The clear icon is shown only while the number field has text.
                if (mobile!!.isNotEmpty()) {
                    bindingOf(this@SafeBindMobileActivity).searchIcon.visibility = View.VISIBLE
                } else {
                    bindingOf(this@SafeBindMobileActivity).searchIcon.visibility = View.GONE
                }
                refreshFinishButton(this@SafeBindMobileActivity)
            }
        })
        getBinding().inputEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                val code: String = s.toString()
                // Only length is checked, so any four or more characters, such as 1234 or abcd,
                // count as a valid code.
                codeValid = code.length >= 4
                refreshFinishButton(this@SafeBindMobileActivity)
            }
        })
        // 重发验证码
        getBinding().emptyText.setOnClickListener(this)
        getBinding().searchIcon.setOnClickListener(this)
        getBinding().hintText.setOnClickListener(this)

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> {
                // 返回
                finish()
            }

            R.id.iv_clear -> {
                getBinding().searchEdit.setText("")
            }

            R.id.tv_send -> {
                // 重发验证码
                if (mobileValid) {
                    mobile?.let { verifyViewModel.onProgress(it, 3) }
                    if(countdownMillis == 60 * 1000L) {
                        // Records the number and the send time in milliseconds in the shared
                        // GlobalState.
                        GlobalState.userId = mobile.toString()
                        GlobalState.lastSyncTime = System.currentTimeMillis()
                    }
                    // 开始计时
                    resendTimer =
                        SafeBindMobileCountDownTimer(this, countdownMillis, countdownMillis, 1000L)
                    // The send view stays disabled from here until resetResendButton re-enables
                    // it, and the countdown is kept in resendTimer so that reset can cancel it.
                    getBinding().emptyText.isEnabled = false
                    getBinding().emptyText.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.app_color_text_gray
                        )
                    )
                    resendTimer?.start()
                } else {
                    ToastUtil.showToast(ScrambledStringDecoder.decodeWithSalt(getString(R.string.account_warning_0), ""))
                }
            }

            R.id.tv_hint -> {
                if(!submitting) {
                    mobile?.let {
                        // The second argument is always null here, and the code is read from the
                        // field at tap time rather than taken from its watcher.
                        safeChangeBindMobileViewModel.perform(it, null, getBinding().inputEdit.text.toString())
                    }
                    submitting = true
                }
            }
        }
    }

    override fun onError(e: Throwable) {
        submitting = false
    }

    override fun onSuccess(bean: Bean<Any>) {
        submitting = false
        // Only code 200 counts as success; any other code shows the returned message and leaves
        // the screen open with submitting already cleared.
        if (bean.code == 200) {
            ToastUtil.showToast(this, ScrambledStringDecoder.decodeWithSalt(getString(R.string.user_change_success_2), ""))
            // Posts IndexedValue(117, null) on the default EventBus before the activity finishes.
            EventBus.getDefault().post(IndexedValue(117, null))
            finish()
        } else {
            ToastUtil.showToast(bean.msg)
        }
    }

    override fun onSuccess2(bean: Bean<Any>) {
        if (bean.code == 200) {
            ToastUtil.showToast(
                this,
                ScrambledStringDecoder.decodeWithSalt(getString(R.string.user_register_code_0), "")
            )
        } else {
            // 没成功则重置按钮状态
            resetResendButton()
            ToastUtil.showToast(bean.msg)
        }
    }

    /**
     * Cancels any running countdown and restores the send view's text, color and enabled state;
     * when no timer has been started, resendTimer is null and the cancel is skipped.
     */
    fun resetResendButton() {
        resendTimer?.cancel()
        getBinding().emptyText.isEnabled = true
        getBinding().emptyText.text =
            ScrambledStringDecoder.decodeWithSalt(getString(R.string.seller_safe_0), "")
        getBinding().emptyText.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.app_color_main
            )
        )
    }

}
