/*
 * Shows the current username and requires an input of at least eight characters after trimming
 * before it opens a centered confirmation dialog. Confirming hands the trimmed input, this
 * activity and the dialog helper to ViewModelInputClickListener. onSuccess, the ObjectCallback
 * method, toasts and finishes on code 200 and otherwise shows the returned message.
 */
package com.dorbelio.seelm.mvvm.view.activity

import android.view.Gravity
import android.view.View
import app.common.GlobalState
import app.imagepick.DialogHelper
import app.model.typetoken.CancelViewModel
import app.net.api.ObjectCallback
import app.net.api.TextCallback
import app.pay.bridge.ScrambledStringDecoder
import app.pay.bridge.ToastUtil
import app.ui.BaseActivity
import app.ui.binding.DialogButtonsBinding
import app.ui.binding.ActivitySafeCancelBinding
import app.ui.getViewModel
import app.ui.listener.CloseDialogClickListener
import app.ui.listener.ViewModelInputClickListener
import com.dorbelio.seelm.R
import com.melvitix.tools.bean.Bean

class SafeCancelActivity : BaseActivity<ActivitySafeCancelBinding>(), View.OnClickListener,
    ObjectCallback {
    lateinit var cancelViewModel: TextCallback

    override fun initView() {
        (getBinding().container).setPadding(0, getStatusBarHeight(), 0, 0)
        setLightStatusBar(true)
        // Observing with the activity as owner ties updates to its lifecycle; a value whose data
        // is null leaves the previous username text unchanged.
        GlobalState.userInfoLiveData.observe(this) {
            if (it.data != null) {
                getBinding().hint.text = it.data?.username
            }
        }

        cancelViewModel = getViewModel(this, CancelViewModel::class.java)
    }

    override fun createBinding(): ActivitySafeCancelBinding =
        ActivitySafeCancelBinding.inflate(layoutInflater)

    override fun initData() {
        // 监听返回
        getBinding().clearButton.setOnClickListener(this)
        getBinding().action.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> {
                // 返回
                finish()
            }

            R.id.tv_message -> {
                var input = getBinding().input.text.toString()
                input = input.trim()
                // Length is measured after trimming, so seven characters padded with spaces still
                // fail and return before any dialog is built.
                if(input.length < 8) {
                    ToastUtil.showWarning(this, ScrambledStringDecoder.decodeWithSalt(getString(R.string.account_warning_4), ""))
                    return
                }
                // A new dialog view and helper are inflated on every tap that passes the length
                // check.
                val si = DialogButtonsBinding.inflate(layoutInflater)
                val dialogHelper = DialogHelper(this, si.root, Gravity.CENTER)
                dialogHelper.apply()
                si.messageText.text = ScrambledStringDecoder.decodeWithSalt(getString(R.string.account_hint_0), "")
                // The trimmed input is passed to the dialog's confirmButton listener. The
                // cancelButton only closes the dialog.
                si.confirmButton.setOnClickListener(ViewModelInputClickListener(this, input, dialogHelper))
                si.cancelButton.setOnClickListener(CloseDialogClickListener(dialogHelper))
                dialogHelper.show()
            }
        }
    }

    override fun onError(e: Throwable) {

    }

    override fun onSuccess(bean: Bean<Any>) {
        // Only code 200 closes the screen; other codes show the returned message and keep it open.
        if (bean.code == 200) {
            ToastUtil.showToast(ScrambledStringDecoder.decodeWithSalt(getString(R.string.user_delete_success_0), ""))
            finish()
        } else {
            ToastUtil.showToast(bean.msg)
        }
    }

}
