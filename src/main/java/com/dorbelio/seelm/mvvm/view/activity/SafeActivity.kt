/*
 * Runs an account security screen. initView obtains the presenter and calls its onFinish, and
 * onSafeInfo takes the returned SafeInfo, stores it and fills the status rows. onClick reads that
 * stored SafeInfo to choose, per row, between opening a setup screen and showing a confirmation
 * dialog. onSuccess and onSaved call onFinish again on code 200, and EventBus events pass indexed
 * string values on to the presenter.
 */
package com.dorbelio.seelm.mvvm.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.viewbinding.ViewBinding
import app.ui.binding.DetailPanelBinding
import app.ui.binding.DialogButtonsBinding
import app.net.api.AccountCallback
import app.net.api.SafeInfoCallback
import com.app.module.mvvm.presenter.SafePresenter
import app.ui.listener.ReloadClickListener
import app.ui.listener.ShareClickListener
import app.pay.bridge.ScrambledStringDecoder
import app.pay.bridge.ToastUtil
import com.dorbelio.seelm.R
import com.dorbelio.seelm.app.App
import com.dorbelio.seelm.mvvm.model.bean.SafeInfo
import com.melvitix.tools.bean.Bean
import com.tencent.tauth.Tencent
import app.ui.BaseActivity
import app.ui.getViewModel
import app.imagepick.DialogHelper
import app.holder.IndexedValue
import app.fragment.ActivityRouter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.BindMobileClickListener

class SafeActivity: BaseActivity<DetailPanelBinding>(), SafeInfoCallback
{

    // Null until initView runs. Every call goes through ?., so events or results that arrive
    // earlier are dropped.
    @JvmField var presenter: AccountCallback? = null
    // Set only by a successful onSafeInfo. While it is null, the when branches in onClick match
    // neither 0 nor 1, so those rows do nothing.
    private var safeInfo: SafeInfo? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: IndexedValue<Any>)
    {
        // Indexes other than 116, 105 and 106 are ignored.
        when (event.index)
        {
            116 -> presenter?.onFinish()
            // Index 105 passes the value as the second argument with the first null, and 106 does
            // the reverse, so swapping them changes which parameter the presenter receives.
            105 ->
            {
                val data = event.value as String
                presenter?.onSuccess(null, data)
            }
            106 ->
            {
                val data = event.value as String
                presenter?.onSuccess(data, null)
            }
        }
    }

    override fun createBinding(): DetailPanelBinding = DetailPanelBinding.inflate(layoutInflater)

    override fun initView()
    {
        (binding as DetailPanelBinding).let{

            // Reads the platform status bar height by resource name. getIdentifier returns 0 when
            // the name is not found, and the padding then falls back to -1.
            val resId = resources.getIdentifier("status_bar_height", "dimen", "android")
            val statusBar = if (resId > 0) resources.getDimensionPixelSize(resId) else -1
            it.frameContainer.setPadding(0, statusBar, 0, 0)
            setLightStatusBar(true)

            // Stays hidden until onSafeInfo has data to show.
            it.infoContainer.visibility = View.GONE
        }

        presenter = getViewModel(this, SafePresenter::class.java)
        presenter?.onFinish()
    }

    override fun initData() = (binding as DetailPanelBinding).let{

        // All six views route to onClick, which dispatches by view id.
        it.logoImage.setOnClickListener(this)
        it.rightPanel.setOnClickListener(this)
        it.leftPanel.setOnClickListener(this)
        it.middlePanel.setOnClickListener(this)
        it.topPanel.setOnClickListener(this)
        it.bottomPanel.setOnClickListener(this)
    }

    override fun onClick(v: View)
    {
        when (v.id)
        {
            // bindMobile 0 opens the bind screen, and 1 asks for confirmation before changing the
            // binding.
            R.id.left_panel -> when(safeInfo?.bindMobile)
            {
                0 -> ActivityRouter.start(SafeBindMobileActivity::class.java)
                1 ->
                {
                    val dialogBinding = DialogButtonsBinding.inflate(layoutInflater)
                    val dialog = DialogHelper(this@SafeActivity, dialogBinding.root, Gravity.CENTER)
                    dialog.apply()

                    // The message is the decoded prompt, then the stored mobile number, then a
                    // fixed suffix.
                    val content = buildString{
                        append(decodeString(R.string.confirm_change_bind))
                        append(safeInfo?.mobile)
                        append("咩？ ")
                    }

                    dialogBinding.messageText.text = content
                    dialogBinding.confirmButton.text = decodeString(R.string.change_bind_button)
                    // The same listener type handles both buttons, told apart by 0 for confirm and
                    // 1 for cancel, and each gets the dialog.
                    dialogBinding.confirmButton.setOnClickListener(BindMobileClickListener(0, dialog))
                    dialogBinding.cancelButton.text = decodeString(R.string.cancel_button)
                    dialogBinding.cancelButton.setOnClickListener(BindMobileClickListener(1, dialog))

                    dialog.show()
                }
            }
            // isPwd 0 leads to setting a password. 1 leads to changing it, with the stored mobile
            // passed under the key "mobile".
            R.id.cl_password -> when(safeInfo?.isPwd)
            {
                0 -> ActivityRouter.start(SafeSetPasswordActivity::class.java)
                1 ->
                {
                    val bundle = Bundle()
                    bundle.putString("mobile", safeInfo?.mobile)
                    ActivityRouter.start(SafeChangePasswordActivity::class.java, bundle)
                }
            }
            R.id.logo_image -> finish()
            R.id.bottom_panel -> ActivityRouter.start(SafeCancelActivity::class.java)
            // bindQQ follows the same pattern: 0 opens the QQ entry screen, and 1 asks whether to
            // cancel the binding.
            R.id.top_panel -> when(safeInfo?.bindQQ)
            {
                0 -> ActivityRouter.start(QQEntryActivity::class.java)
                1 ->
                {
                    val dialogBinding = DialogButtonsBinding.inflate(layoutInflater)
                    val dialog = DialogHelper(this@SafeActivity, dialogBinding.root, Gravity.CENTER)
                    dialog.apply()

                    val content = buildString{
                        append(decodeString(R.string.confirm_cancel_bind))
                        append("QQ")
                        append("吗？（>﹏<。）~")
                    }

                    dialogBinding.messageText.text = content
                    dialogBinding.confirmButton.text = decodeString(R.string.confirm_button)
                    // Confirm hands "QQ" and the dialog to the share listener, and cancel only
                    // gets the dialog.
                    dialogBinding.confirmButton.setOnClickListener(ShareClickListener(this@SafeActivity, "QQ", dialog))
                    dialogBinding.cancelButton.text = decodeString(R.string.cancel_button)
                    dialogBinding.cancelButton.setOnClickListener(ReloadClickListener(dialog))

                    dialog.show()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    {
        // 11101 is the QQ login request code
        if (requestCode == 11101) Tencent.onActivityResultData(requestCode, resultCode, data, App.loginListener)
        // Called after the QQ check, so the base class still sees every result.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onSuccess(bean: Bean<Any>)
    {
        // Code 200 asks the presenter again, so the screen shows current data. Any other code
        // shows the server message as a toast.
        when (bean.code)
        {
            200 -> presenter?.onFinish()
            else -> ToastUtil.show(bean.msg)
        }
    }

    override fun onSaved(bean: Bean<Any>)
    {
        // Handled the same way as onSuccess.
        when (bean.code)
        {
            200 -> presenter?.onFinish()
            else -> ToastUtil.show(bean.msg)
        }
    }

    override fun onSafeInfo(bean: Bean<SafeInfo>)
    {
        // Both checks must pass. Otherwise nothing changes and the info container stays hidden.
        if (bean.code == 200 && bean.data != null)
        {
            safeInfo = bean.data

            // For example, bindWechat 1 shows the edited_value text, while 0 or null shows
            // default_empty.
            val nick = when(safeInfo?.bindWechat)
            {
                1 -> decodeString(R.string.edited_value)
                else -> decodeString(R.string.default_empty)
            }

            (binding as DetailPanelBinding).nameText.text = nick

            val qq = when(safeInfo?.bindQQ)
            {
                1 -> decodeString(R.string.edited_value)
                else -> decodeString(R.string.default_empty)
            }

            (binding as DetailPanelBinding).detailText.text = qq

            // Unlike the other rows, this one shows the raw stored number when bindMobile is 1.
            val mobile = when(safeInfo?.bindMobile)
            {
                1 -> safeInfo?.mobile
                else -> decodeString(R.string.default_empty)
            }

            (binding as DetailPanelBinding).statusText.text = mobile

            val password = when(safeInfo?.isPwd)
            {
                1 -> decodeString(R.string.change_password)
                else -> decodeString(R.string.set_password)
            }

            (binding as DetailPanelBinding).valueText.text = password
            (binding as DetailPanelBinding).topPanel.visibility = when(safeInfo?.bindMobile)
            {
                // The top panel shows only when bindMobile is 1, so a bindMobile of 0 hides it.
                1 -> View.VISIBLE
                else -> View.GONE
            }

            (binding as DetailPanelBinding).infoContainer.visibility = View.VISIBLE
        }
    }

    // Errors are ignored, with no toast and no change to the view.
    override fun onError(e: Throwable) = Unit

    // Resource texts are passed through the decoder before display
    private fun decodeString(resId: Int): String
    {
        // Every resource text shown on this screen goes through here and is decoded before
        // display.
        val text: String? = getString(resId)
        return if (text != null) ScrambledStringDecoder.decodeWithSalt(text, "") else ""
    }
}
