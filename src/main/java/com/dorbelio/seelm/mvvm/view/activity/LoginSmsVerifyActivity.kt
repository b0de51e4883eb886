/*
 * Runs the screen where the user types the SMS code sent to a phone number that arrives in the
 * intent extras, then submits it to log in. On start it resumes a resend cooldown kept in
 * GlobalState if the same number was sent a code within the last minute; otherwise it requests a
 * code and starts a full countdown. The submit button unlocks once the input holds four or more
 * characters. Submits go through loginViewModel and resends through smsViewModel, and replies come
 * back in onUserInfo, onSuccess2 and onError, which clear the submit lock. An event with index 103
 * closes the screen.
 */
package com.dorbelio.seelm.mvvm.view.activity

import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import app.common.GlobalState
import app.holder.IndexedValue
import app.model.typetoken.LoginViewModel
import app.model.typetoken.VerifyViewModel
import app.net.api.LikeCallback
import app.net.api.ObjectErrorCallback
import app.net.api.ProgressCallback
import app.net.api.LoginResultCallback
import app.pay.bridge.ScrambledStringDecoder
import app.pay.bridge.ToastUtil
import app.ui.BaseActivity
import app.ui.binding.EditInputBinding
import app.ui.getViewModel
import com.dorbelio.seelm.R
import com.dorbelio.seelm.mvvm.model.bean.UserInfo
import com.melvitix.tools.bean.Bean
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginSmsVerifyActivity : BaseActivity<EditInputBinding>(), ObjectErrorCallback,
    LoginResultCallback {

    companion object {
        /**
         * Passed as the flags argument of showSoftInput, so no extra flags are set.
         */
        const val ZERO_VALUE = 0
    }

    private var mobile: String? = null
    private var smsViewModel: ProgressCallback? = null
    private var loginViewModel: LikeCallback? = null
    /**
     * A 60,000 ms cooldown between sends, also used as the window in which an earlier send is
     * reused when the screen reopens.
     */
    private val resendInterval = 60 * 1000L
    private var resendTimer: CountDownTimer? = null
    /**
     * Stops duplicate submits until onUserInfo or onError clears it.
     */
    private var isSubmitting = false

    override fun onClick(v: View) {
        when (v.id) {
            R.id.imageView -> finish()
            // A tap while a submit is in flight does nothing, because the flag is set right after
            // the request is sent.
            R.id.titleText -> if (!isSubmitting) {
                // 验证码提交
                mobile?.let {
                    loginViewModel?.onLikeAdded(it, binding.inputText.text.toString())
                }
                isSubmitting = true
            }

            R.id.actionText -> {
                // The resend button is only enabled after a countdown ends, so this always starts
                // a fresh full countdown, which also records the number and time again.
                mobile?.let { smsViewModel?.onProgress(it, 4) }
                startCountdown(resendInterval)
            }
        }
    }

    override fun createBinding() = EditInputBinding.inflate(layoutInflater)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(value: IndexedValue<Any?>) {
        if (value.index == 103) {
            finish()
        }
    }

    override fun initView() {
        setLightStatusBar(true)
        // Looks up the platform status bar height so the top padding pushes the content below the
        // bar.
        val statusBarHeightId = resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeight = if (statusBarHeightId > 0) {
            resources.getDimensionPixelSize(statusBarHeightId)
        } else {
            -1
        }
        binding.frameLayout.setPadding(
            0,
            statusBarHeight,
            0,
            0
        )

        intent.extras?.run {
            mobile = getString("mobile")
            binding.hintText.text = mobile
        }
        // The empty-string fallback keeps mobile non-null for the later mobile!! and for the
        // GlobalState comparison.
        if (mobile == null) {
            mobile = ""
        }
        smsViewModel = getViewModel(VerifyViewModel::class.java)
        loginViewModel = getViewModel(LoginViewModel::class.java)
        with(binding.inputText) {
            isFocusable = true
            isFocusableInTouchMode = true
            val imm = context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            requestFocus()
            imm.showSoftInput(this, ZERO_VALUE)
        }
        // Example: a code went to the same number 20 s ago, so elapsed is 20,000 and the countdown
        // resumes at 40,000 ms with no new SMS.
        val currentTime = System.currentTimeMillis()
        val elapsed = currentTime - GlobalState.lastSyncTime
        // 检查是否在60秒内，并且手机号没变
        if (mobile == GlobalState.userId && elapsed <= resendInterval) {
            startCountdown(resendInterval - elapsed)
        } else {
            // 未满足条件，触发登录验证码发送
            smsViewModel?.onProgress(mobile!!, 4)
            startCountdown(resendInterval)
        }
    }

    private fun startCountdown(time: Long) {
        // 完整倒计时表示新发送了验证码，记录手机号和发送时间
        if (time == resendInterval) {
            GlobalState.userId = mobile.toString()
            GlobalState.lastSyncTime = System.currentTimeMillis()
        }
        resendTimer = object : CountDownTimer(time, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds up for display, so 59,400 ms left gives 59 + 1 = "60s".
                val num = (millisUntilFinished / 1000) + 1
                val countdownText = "${num}s"
                binding.actionText.text = countdownText
            }

            override fun onFinish() {
                // Lets the user resend again and shows the highlighted resend label.
                binding.run {
                    with(actionText) {
                        isEnabled = true
                        text = getString(R.string.re_sent_code)?.let {
                            ScrambledStringDecoder.decodeWithSalt(it, "")
                        } ?: ""
                        setTextColor(ContextCompat.getColor(this@LoginSmsVerifyActivity, R.color.color_00a))
                    }
                }
            }
        }.also {
            // While counting, the resend button is disabled and greyed out; onFinish reverses
            // this.
            binding.actionText.apply {
                isEnabled = false
                setTextColor(ContextCompat.getColor(this@LoginSmsVerifyActivity, R.color.color_999))
            }
            it.start()
        }
    }

    override fun initData() {
        binding.imageView.setOnClickListener(this)
        binding.inputText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Four or more characters give the enabled style and allow taps; fewer disable the
                // button again.
                if (s.toString().length >= 4) {
                    binding.titleText.run {
                        setBackgroundResource(R.drawable.btn_bg_enable)
                        setTextColor(ContextCompat.getColor(this@LoginSmsVerifyActivity, R.color.color_fff))
                        isEnabled = true
                    }
                } else {
                    binding.titleText.run {
                        setBackgroundResource(R.drawable.btn_input_bg_negative)
                        setTextColor(ContextCompat.getColor(this@LoginSmsVerifyActivity, R.color.color_999))
                        isEnabled = false
                    }
                }
            }
        })
        binding.actionText.setOnClickListener(this)
        binding.titleText.setOnClickListener(this)
    }

    // 验证码登录结果
    override fun onUserInfo(bean: Bean<UserInfo>) {
        // Frees the submit lock; a non-200 code or missing data shows the server message.
        isSubmitting = false
        if (bean.code != 200 || bean.data == null) {
            ToastUtil.showToast(this, bean.msg)
        }
    }

    // 验证码发送结果
    override fun onSuccess2(bean: Bean<Any>) {
        // Only a 200 code gives the "sent" toast; other codes show nothing here.
        if (bean.code == 200) {
            ToastUtil.showToast(this, getString(R.string.send_code_success)?.let {
                ScrambledStringDecoder.decodeWithSalt(it, "")
            } ?: "")
        }
    }

    override fun onError(e: Throwable) {
        // A failure from either request clears the lock, so the user can submit again.
        isSubmitting = false
        ToastUtil.showToast(this, e.message)
    }
}
