/*
 * Collects a four-digit teenager password and hands it to the reconfirm screen. initView pads the
 * header below the status bar and opens the keyboard on the code view. initData wires the back
 * image and a text listener that enables the confirm button only when exactly four characters are
 * entered. Clicking confirm passes the typed text as the "password" extra to
 * TeenagerPasswordReconfirmActivity. This screen stays open until an IndexedValue event with index
 * 124 arrives, which the reconfirm screen posts after saving.
 */
package com.dorbelio.seelm.mvvm.view.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.viewbinding.ViewBinding
import app.holder.IndexedValue
import app.fragment.ActivityRouter
import app.ui.BaseActivity
import app.ui.binding.VerifyCodeBinding
import com.dorbelio.seelm.R
import com.melvitix.tools.widget.VerifyCodeView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TeenagerPasswordActivity : BaseActivity<VerifyCodeBinding>() {

    /**
     * Set by the text listener; it is true only while the code view holds exactly four characters.
     */
    var isCodeComplete = false

    override fun onClick(v: View) {
        val viewId = v.id
        if (viewId == R.id.imageView) {
            finish()
        } else if (viewId == R.id.textView) {
            val bundle = Bundle()
            val codeView = getBinding().codeView
            bundle.putString("password", codeView.text.toString())
            // The button is enabled only at four characters, so this normally forwards a complete
            // code, which the next screen compares against its own entry.
            ActivityRouter.startActivity(TeenagerPasswordReconfirmActivity::class.java, bundle)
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
        // getIdentifier returns 0 when the dimension is not found, and then a top padding of -1 is
        // passed instead of the bar height.
        frameLayout.setPadding(0, if (statusBarHeightId > 0) resources.getDimensionPixelSize(statusBarHeightId) else -1, 0, 0)

        setLightStatusBar(true)

        val codeView = getBinding().codeView
        codeView.isFocusable = true
        codeView.isFocusableInTouchMode = true
        val inputManager = codeView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        codeView.requestFocus()
        // Focus is requested before showSoftInput because the input method attaches to the focused
        // view.
        inputManager.showSoftInput(codeView, 0)
    }

    override fun createBinding(): VerifyCodeBinding {
        return VerifyCodeBinding.inflate(layoutInflater)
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
