/*
 * Checks a second four-digit entry against the password passed from the first teenager screen. On
 * a match, it stores the password and turns teenager status on. initView reads the "password"
 * extra after setting up the header and keyboard, and initData enables the confirm button only at
 * four entered characters. A matching confirm writes two preference files and posts an
 * IndexedValue with index 124 on EventBus, and the onEvent handlers in both screens finish on that
 * index. A mismatch or a missing extra shows a failure toast and leaves the screen open.
 */
package com.dorbelio.seelm.mvvm.view.activity

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.edit
import androidx.viewbinding.ViewBinding
import app.holder.IndexedValue
import app.ui.BaseActivity
import app.pay.bridge.ScrambledStringDecoder
import app.pay.bridge.ToastUtil
import app.ui.binding.VerifyCodeCardBinding
import com.dorbelio.seelm.R
import com.melvitix.tools.widget.VerifyCodeView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TeenagerPasswordReconfirmActivity : BaseActivity<VerifyCodeCardBinding>() {

    /**
     * This is null when the activity started without extras or without a "password" entry, and
     * onClick then treats every attempt as a mismatch.
     */
    var password: String? = null
    var isCodeComplete = false

    override fun onClick(v: View) {
        val viewId = v.id
        if (viewId == R.id.imageView) {
            finish()
        } else if (viewId == R.id.textView) {
            // For example, a first entry of "1234" and a second of "1234" pass, while "1243" falls
            // through to the toast branch.
            if (password != null && password == getBinding().codeView.text.toString()) {
                // The password and the status go to two separate preference files, each stored
                // under a key equal to its file name. The edit extension applies the changes
                // asynchronously.
                getSharedPreferences("teenagerPassword", MODE_PRIVATE).edit {
                    putString("teenagerPassword", password)
                }
                getSharedPreferences("teenagerStatus", MODE_PRIVATE).edit {
                    putBoolean("teenagerStatus", true)
                }
                // This is posted only after both writes are queued, and index 124 is the value
                // that both onEvent handlers check.
                EventBus.getDefault().post(IndexedValue(124, true))
            } else {
                val message = getString(R.string.pwd_set_fail)
                ToastUtil.show(if (message != null) ScrambledStringDecoder.decodeWithSalt(message, "") else "")
            }
        }
    }

    // Closes this screen once the password has been confirmed
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: IndexedValue<Any?>) {
        if (event.index == 124) {
            finish()
        }
    }

    override fun initView() {
        // Push the header below the status bar
        val frameLayout = getBinding().frameLayout
        val statusBarHeightId = resources.getIdentifier("status_bar_height", "dimen", "android")
        frameLayout.setPadding(0, if (statusBarHeightId > 0) resources.getDimensionPixelSize(statusBarHeightId) else -1, 0, 0)

        setLightStatusBar(true)

        val codeView = getBinding().codeView
        codeView.isFocusable = true
        codeView.isFocusableInTouchMode = true
        val inputManager = codeView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        codeView.requestFocus()
        inputManager.showSoftInput(codeView, 0)

        val extras = intent.extras
        if (extras != null) {
            password = extras.getString("password")
        }
    }

    override fun createBinding(): VerifyCodeCardBinding {
        return VerifyCodeCardBinding.inflate(layoutInflater)
    }

    override fun initData() {
        getBinding().imageView.setOnClickListener(this)
        getBinding().codeView.setOnTextChangeListener(object : VerifyCodeView.OnTextChangeListener {
            override fun onTextChange(str: String) {
                isCodeComplete = str.length == 4
                if (isCodeComplete) {
                    getBinding().textView.setBackgroundResource(R.drawable.login_input_btn)
                    getBinding().textView.isEnabled = true
                } else {
                    getBinding().textView.setBackgroundResource(R.drawable.teenager_btn_bkg)
                    getBinding().textView.isEnabled = false
                }
            }
        })
        getBinding().textView.setOnClickListener(this)
    }
}
