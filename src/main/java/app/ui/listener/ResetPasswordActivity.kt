/*
 * Drives a password-reset screen. It requests a verification code for the mobile number passed in
 * the intent, runs a 60-second resend countdown, and submits the code and new password through a
 * view model. Text watchers on the code and password fields set two validity flags that gate the
 * finish button. GlobalState's userId and lastSyncTime carry the countdown across instances of
 * this screen, so reopening it for the same number can resume the remaining time instead of
 * sending a new code. The onSuccess and onError callbacks clear the isSubmitting flag that blocks
 * duplicate submissions.
 */
package app.ui.listener

import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import app.common.GlobalState
import app.model.typetoken.ForgetPasswordViewModel
import app.model.typetoken.VerifyViewModel
import app.net.api.ObjectActionCallback
import app.net.api.ObjectErrorCallback
import app.net.api.ProgressCallback
import app.net.api.ResetPasswordAction
import app.pay.bridge.ScrambledStringDecoder
import app.pay.bridge.ToastUtil
import app.ui.BaseActivity
import app.ui.binding.SearchInputBinding
import app.ui.getViewModel
import com.dorbelio.seelm.R
import com.melvitix.tools.bean.Bean

class ResetPasswordActivity : BaseActivity<SearchInputBinding>(), ObjectErrorCallback, ObjectActionCallback {
    private var isPasswordValid = false
    /**
     * Full countdown length in milliseconds; startCountdown treats exactly this value as a fresh
     * send.
     */
    private val countdownMillis: Long = 60000
    private var mobile: String? = null
    /**
     * Set when the finish click is handled and cleared by onSuccess or onError, so further finish
     * clicks are ignored while a request is outstanding.
     */
    private var isSubmitting = false
    private var isVerifyCodeValid = false
    private lateinit var verifyViewModel: ProgressCallback
    private lateinit var forgetPasswordViewModel: ResetPasswordAction
    private var countDownTimer: CountDownTimer? = null

    // Enables the finish button only when both the code and the password are long enough
    private fun updateFinishButton() {
        if (isVerifyCodeValid && isPasswordValid) {
            binding.hintText.setBackgroundResource(R.drawable.bg_finish)
            binding.hintText.setTextColor(ContextCompat.getColor(this, R.color.text_white))
            binding.hintText.isEnabled = true
        } else {
            binding.hintText.setBackgroundResource(R.drawable.bg_finish_disabled)
            binding.hintText.setTextColor(ContextCompat.getColor(this, R.color.text_disabled))
            binding.hintText.isEnabled = false
        }
    }

    override fun initView() {
        setLightStatusBar(true)
        // Looks up the system status bar height so the layout starts below it; when the resource
        // is missing, -1 is passed as the top padding.
        val statusBarHeightId = resources.getIdentifier("status_bar_height", "dimen", "android")
        binding.resultLayout.setPadding(
            0,
            if (statusBarHeightId > 0) resources.getDimensionPixelSize(statusBarHeightId) else -1,
            0,
            0
        )

        val bundle = intent.extras
        if (bundle != null) {
            mobile = bundle.getString("mobile")
            binding.emptyText.text = mobile
        }

        verifyViewModel = getViewModel(this, VerifyViewModel::class.java)
        forgetPasswordViewModel = getViewModel(this, ForgetPasswordViewModel::class.java)

        val sendVerifyCodeEditText = binding.inputEdit
        sendVerifyCodeEditText.isFocusable = true
        sendVerifyCodeEditText.isFocusableInTouchMode = true
        val imm = sendVerifyCodeEditText.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        sendVerifyCodeEditText.requestFocus()
        imm.showSoftInput(sendVerifyCodeEditText, 0)

        val currentTimeMillis = System.currentTimeMillis()
        // Time since a code was last sent from any instance of this screen.
        val diffTimeMillis = currentTimeMillis - GlobalState.lastSyncTime
        // A new code is requested when the number differs from the stored one or more than 60 s
        // have passed. For example, reopening after 20 s for the same number resumes the countdown
        // at 40000 ms without requesting a code.
        if (mobile != GlobalState.userId || diffTimeMillis > countdownMillis) {
            mobile?.let { verifyViewModel.onProgress(it, 2) }
            startCountdown(countdownMillis)
        } else {
            startCountdown(countdownMillis - diffTimeMillis)
        }
    }

    override fun createBinding(): SearchInputBinding {
        return SearchInputBinding.inflate(layoutInflater)
    }

    override fun onError(e: Throwable) {
        isSubmitting = false
    }

    private fun startCountdown(millis: Long) {
        // Only a full-length countdown records the number and the send time; resumed countdowns
        // keep the earlier timestamp so the remaining time stays consistent. mobile!! throws if no
        // mobile extra was supplied.
        if (millis == countdownMillis) {
            GlobalState.INSTANCE.setUserId(mobile!!)
            GlobalState.lastSyncTime = System.currentTimeMillis()
        }

        countDownTimer = object : CountDownTimer(millis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Adds one so the label counts down to 1s rather than 0s; for example, 59400 ms
                // left gives 59 + 1 and shows 60s.
                val totlaTime = (millisUntilFinished / 1000 + 1).toString() + "s"
                binding.countText.text = totlaTime
            }

            override fun onFinish() {
                binding.countText.isEnabled = true
                binding.countText.text = ScrambledStringDecoder.decodeWithSalt(getString(R.string.get_resend_code), "")
                binding.countText.setTextColor(ContextCompat.getColor(this@ResetPasswordActivity, R.color.resend_text_enabled))
            }
        }
        // Disabling the label blocks resend clicks until onFinish enables it again.
        binding.countText.isEnabled = false
        binding.countText.setTextColor(ContextCompat.getColor(this, R.color.text_disabled))
        countDownTimer?.start()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.back -> finish()
            R.id.close_search -> binding.searchEdit.setText("")
            R.id.count_text -> {
                mobile?.let { verifyViewModel.onProgress(it, 2) }
                startCountdown(countdownMillis)
            }
            // The request sends the mobile number, then the password field text, then the code
            // field text; no request is made when mobile is null.
            R.id.finish_text -> if (!isSubmitting) {
                mobile?.let {
                    forgetPasswordViewModel.resetPassword(
                        it,
                        binding.searchEdit.text.toString(),
                        binding.inputEdit.text.toString()
                    )
                }
                isSubmitting = true
            }
        }
    }

    override fun initData() {
        binding.clearIcon.setOnClickListener(this)
        binding.inputEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                val text = s.toString()
                // A code of four or more characters counts as valid.
                isVerifyCodeValid = text.length >= 4
                updateFinishButton()
            }
        })
        binding.searchEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                val text = s.toString()
                isPasswordValid = text.length >= 6
                // Shows searchIcon only while the password field has text.
                if (text.isNotEmpty()) {
                    binding.searchIcon.visibility = View.VISIBLE
                } else {
                    binding.searchIcon.visibility = View.GONE
                }
                updateFinishButton()
            }
        })
        binding.countText.setOnClickListener(this)
        binding.searchIcon.setOnClickListener(this)
        binding.hintText.setOnClickListener(this)
    }

    override fun onSuccess(bean: Bean<Any>) {
        isSubmitting = false
        // Any code other than 200 shows the server message and keeps the screen open, so the user
        // can retry.
        if (bean.code == 200) {
            ToastUtil.showToast(this, ScrambledStringDecoder.decodeWithSalt(getString(R.string.get_password_done),""))
            finish()
        } else {
            ToastUtil.showErrorToast(bean.msg)
        }
    }

    /**
     * Only a 200 code shows a toast; other responses are ignored here.
     */
    override fun onSuccess2(bean: Bean<Any>) {
        if (bean.code == 200) {
            ToastUtil.showToast(this, ScrambledStringDecoder.decodeWithSalt(getString(R.string.get_code_success),""))
        }
    }

}
