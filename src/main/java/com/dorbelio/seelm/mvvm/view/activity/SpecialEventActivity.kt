/*
 * Shows a special-offer purchase screen with a full-width background image, a pulsing price button
 * and a payment dialog where a signed-in user picks a checkout method. The view model is asked to
 * load data, and its results come back through the PayCallback and UserInfoCallback overrides.
 * Those overrides store the first pay item, fill the dialog with checkout counters, start WeChat,
 * H5 or Alipay flows and show a success dialog. The dialog callback and the result handlers share
 * payType and waitingForPay, and onResume queries the view model again while a payment is pending.
 * initData sets its listener only if payPopup already exists, so it relies on initView having
 * built the dialog.
 */
package com.dorbelio.seelm.mvvm.view.activity

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.SimpleTarget
import com.dorbelio.seelm.R
import com.dorbelio.seelm.mvvm.model.bean.CheckoutCounter
import com.dorbelio.seelm.mvvm.model.bean.H5Pay
import com.dorbelio.seelm.mvvm.model.bean.PayItem
import com.dorbelio.seelm.mvvm.model.bean.PayResult
import com.dorbelio.seelm.mvvm.model.bean.UserInfo
import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
import app.common.GlobalState
import app.ui.binding.ActivitySpecialEventBinding
import app.net.api.DownloadCallback
import app.net.api.LoginActions
import app.net.api.PayCallback
import app.net.api.UserInfoCallback
import app.reader.widget.PaymentDialog
import app.reader.widget.UserCallbacks
import app.ui.listener.UserRefreshCallback
import app.pay.bridge.MiniProgramPayLauncher
import app.pay.bridge.ScrambledStringDecoder
import app.model.typetoken.WalletViewModel as DownloadViewModel
import app.model.typetoken.MineViewModel
import com.melvitix.tools.bean.Bean
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.ui.BaseActivity
import app.ui.getViewModel
import app.fragment.ActivityRouter
import app.fragment.CacheSerializer
import app.fragment.CacheStore
import app.pay.bridge.ToastUtil
import org.json.JSONObject

/**
 * Acts as its own receiver for view-model results by implementing PayCallback and
 * UserInfoCallback, so each server response arrives as one of the overridden on... methods below.
 */
class SpecialEventActivity : BaseActivity<ActivitySpecialEventBinding>(), PayCallback, UserInfoCallback {
    /**
     * lateinit and assigned in initView; any use before initView throws, which is why onResume
     * only touches it once waitingForPay has been set by the dialog.
     */
    private lateinit var viewModel: DownloadCallback
    @JvmField var extraViewModel: LoginActions? = null
    private lateinit var payUtil: MiniProgramPayLauncher
    private var pulseAnimatorSet: AnimatorSet? = null
    private var selectedPayItem: PayItem? = null
    /**
     * The method last chosen in the payment dialog, stored before any app check. onPayString uses
     * it to decide whether to launch a mini program, and onPayResult reads it as the platform. It
     * stays 0 until a choice is made.
     */
    private var payType: Int = 0
    private var payPopup: PaymentDialog? = null
    private var userInfo: UserInfo? = null
    private var confirmDialog: UserCallbacks? = null
    /**
     * Becomes true when the user picks a payment method and false only when onPayResult gets code
     * 200, so every resume in between queries again.
     */
    private var waitingForPay: Boolean = false
    /**
     * Copied from the "shortcut" intent extra; the value "2" changes what the back key does.
     */
    private var shortcut: String = ""

    override fun onDestroy() {
        super.onDestroy()
        // The pulse repeats indefinitely, so it is cancelled here to stop it driving the view
        // after the screen is gone.
        pulseAnimatorSet?.cancel()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The repeatCount check reacts only to the first press event, so holding the key does not
        // open the main screen repeatedly.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            if (shortcut == "2") {
                // Returning true skips super, so the default back handling does not run for this
                // launch mode.
                ActivityRouter.open(MainActivity::class.java)
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        // Paused rather than cancelled so the same AnimatorSet can be started again in onResume.
        pulseAnimatorSet?.pause()
    }

    override fun onResume() {
        super.onResume()
        // 发起支付后返回本页时刷新
        if (waitingForPay) {
            // Because the flag is cleared only by a 200 result in onPayResult, each resume repeats
            // this query until such a result arrives.
            viewModel.onStart()
        }
        // start() restarts the set from its first frame instead of continuing from the pause
        // point; the safe call skips it if the set was never built.
        pulseAnimatorSet?.start()
    }

    @SuppressLint("WrongConstant")
    override fun initView() {
        // Logs a show event with the single pair specialEventShow = showSuccess.
        CacheSerializer.logEvent(JSONObject(mutableMapOf<String, String>().apply { put("specialEventShow", "showSuccess") }))
        intent.extras?.getString("shortcut")?.let { shortcut = it }
        // 获取当前用户信息
        userInfo = GlobalState.userInfo
        // When the global state has no user, falls back to the cached copy; if that is also null,
        // the button treats the user as signed out.
        if (userInfo == null) {
            userInfo = CacheStore.read(this, "userInfo", object : TypeToken<UserInfo>() {})
        }
        GlobalState.userInfoLiveData.observe(this, object : Observer<Bean<UserInfo>> {
            override fun onChanged(t: Bean<UserInfo>) {
                val newUser = t.data
                // Reloads only when a previous user existed and the new value differs, including a
                // change to null. The first value arriving after a null user is just stored.
                if (userInfo != null && userInfo != newUser) {
                    // 用户变化后重新加载
                    viewModel.onFile(System.currentTimeMillis().toString())
                }
                userInfo = newUser
            }
        })
        // Both view models are obtained after the observer is registered; the observer only reads
        // viewModel when it fires.
        viewModel = getViewModel(DownloadViewModel::class.java)
        extraViewModel = getViewModel(MineViewModel::class.java)
        viewModel.onComplete(3)
        viewModel.onFile(System.currentTimeMillis().toString())
        // 加载背景图片
        Glide.with(this)
            .load(R.mipmap.ic_special_event_bg)
            .asBitmap()
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap?, glideAnimation: GlideAnimation<in Bitmap>?) {
                    resource?.let {
                        try {
                            binding.ivBg.setImageBitmap(it)
                            // 获取屏幕尺寸
                            val screenWidth = this@SpecialEventActivity.resources.displayMetrics.widthPixels
                            val imageWidth = it.width
                            val imageHeight = it.height
                            // Scales the bitmap to the screen width. For example, a 1080 px screen
                            // and a 720x1600 image give a ratio of 1.5 and a target size of
                            // 1080x2400.
                            val ratio = screenWidth.toFloat() / imageWidth
                            val newImageWidth = (ratio * imageWidth).toInt()
                            val newImageHeight = (ratio * imageHeight).toInt()
                            val screenHeight = (this@SpecialEventActivity.getSystemService(WINDOW_SERVICE) as WindowManager).defaultDisplay.let { display ->
                                val displayMetrics = DisplayMetrics()
                                display.getRealMetrics(displayMetrics)
                                displayMetrics.heightPixels
                            }
                            // Compares the screen's real height with the unscaled bitmap height.
                            // In the example, a 2340 px screen exceeds 1600, so the view is
                            // resized to 1080x2400; otherwise the view keeps its layout size.
                            if (screenHeight > it.height) {
                                val layoutParams = binding.ivBg.layoutParams
                                layoutParams.width = newImageWidth
                                layoutParams.height = newImageHeight
                                binding.ivBg.layoutParams = layoutParams
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            })
        // 初始化支付工具
        payUtil = MiniProgramPayLauncher(this)
        // 设置按钮缩放动画
        val priceButton = binding.titleText
        // Both axes scale 1 → 1.2 → 1 over 4000 ms and are played together. The set is only built
        // here; onResume starts it.
        pulseAnimatorSet = AnimatorSet().apply {
            val scaleX = ObjectAnimator.ofFloat(priceButton, "scaleX", 1f, 1.2f, 1f)
                .setDuration(4000)
            scaleX.repeatCount = ValueAnimator.INFINITE
            scaleX.repeatMode = ValueAnimator.INFINITE
            val scaleY = ObjectAnimator.ofFloat(priceButton, "scaleY", 1f, 1.2f, 1f)
                .setDuration(4000)
            scaleY.repeatCount = ValueAnimator.INFINITE
            scaleY.repeatMode = ValueAnimator.INFINITE
            playTogether(scaleX, scaleY)
        }
        // 初始化支付弹窗
        payPopup = PaymentDialog(this)
        // 设置按钮点击事件
        binding.titleText.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // A signed-out user is sent to SMS login instead of seeing the payment dialog.
                if (userInfo == null) {
                    ActivityRouter.open(LoginSmsActivity::class.java)
                } else {
                    // selectedPayItem stays null until onPayItems has delivered a non-empty list;
                    // in that case the dialog gets null price, title and amount.
                    val payItem = selectedPayItem
                    payPopup?.apply {
                        setPrice(payItem?.price)
                        setTitle(payItem?.title)
                        amount = payItem?.id
                        popupWindow.show()
                    }
                }
            }
        })
    }

    /**
     * Acts only on code 200 with non-null data. For types 2, 5 and 7 the string is handed to the
     * mini-program launcher, and any other type is ignored.
     */
    override fun onPayString(jsonString: Bean<String>) {
        if (jsonString.code == 200 && jsonString.data != null) {
            when (payType) {
                2, 5, 7 -> {
                    payUtil.launchMiniProgram(jsonString.data)
                }
                6 -> {
                    // 该类型的订单字符串在此不做处理
                }
            }
        }
    }

    override fun onError(exception: Throwable) {
        // The message resource is run through ScrambledStringDecoder, and nothing is shown when
        // the result is empty.
        val errorMessage = getString(R.string.pay_result_failed)?.let { ScrambledStringDecoder.decodeWithSalt(it, "") } ?: ""
        if (errorMessage != "") {
            // One Toast instance is shared through ToastUtil and its text replaced, so quick
            // successive messages update one toast instead of stacking.
            if (ToastUtil.toast == null) {
                ToastUtil.toast = Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT)
            }
            ToastUtil.toast?.duration = Toast.LENGTH_SHORT
            ToastUtil.toast?.setText(errorMessage)
            ToastUtil.toast?.show()
        }
    }

    /**
     * On a 200 response with data, opens WebViewActivity with a title, the pay URL and, when the
     * referer is not an empty string, a serializable header map carrying it as Referer.
     */
    override fun onH5Pay(h5Pay: Bean<H5Pay>) {
        if (h5Pay.code == 200 && h5Pay.data != null) {
            val title = getString(R.string.special_h5_pay_title)?.let { ScrambledStringDecoder.decodeWithSalt(it, "") } ?: ""
            val bundle = Bundle().apply {
                putString("title", title)
                putString("url", h5Pay.data?.payUrl)
                if (!h5Pay.data?.referer.equals("")) {
                    val headers = HashMap<String, String>()
                    headers["Referer"] = h5Pay.data?.referer!!
                    putSerializable("headers", headers)
                }
            }
            ActivityRouter.open(WebViewActivity::class.java, bundle)
        }
    }

    override fun onPayResult(payResult: Bean<PayResult>) {
        try {
            // Any 200 response ends the pending state, whatever the order status. The success
            // dialog appears only when orderStatus is 1.
            if (payResult.code == 200) {
                waitingForPay = false
                if (payResult.data != null && payResult.data?.orderStatus == 1) {
                    val payItem = selectedPayItem
                    val platform = this.payType.toString()
                    JSONObject(linkedMapOf<String, Any?>().apply {
                        if (payItem != null) {
                            if (payItem.type == 1) {
                                put("pay_gold", payItem.title)
                            } else {
                                put("pay_vip", payItem.title)
                            }
                            put("pack_price", payItem.price)
                        }
                        put("pay_positon", "shortcut")
                        put("book_id", "")
                        put("pay_platform", platform)
                    })
                    // 支付成功弹窗
                    if (confirmDialog == null) {
                        confirmDialog = UserCallbacks(this, 0)
                    }
                    confirmDialog!!.apply {
                        refreshListener = UserRefreshCallback(this@SpecialEventActivity)
                        show()
                    }
                }
            }
        } catch (exception: Exception) {
        }
    }

    /**
     * Keeps only the first item. A non-200 code or an empty or null list leaves the previous
     * selection unchanged.
     */
    override fun onPayItems(payItems: Bean<List<PayItem>>) {
        if (payItems.code == 200) {
            val items = payItems.data
            if (!items.isNullOrEmpty()) {
                selectedPayItem = items[0]
            }
        }
    }

    override fun onOrder(order: Bean<String>) {
        if (order.code == 200) {
            if (order.data != null) {
                // The order payload is decoded, parsed as a JSON array, and each element is parsed
                // on its own into a CheckoutCounter. Elements that parse to null are dropped, so
                // the dialog may receive an empty list.
                val decoded = ScrambledStringDecoder.decodeScrambled(order.data!!)
                val jsonArray = CacheSerializer.fromJson(decoded, JsonArray::class.java)
                val checkoutCounters = ArrayList<CheckoutCounter>()
                if (jsonArray != null) {
                    for (element in jsonArray) {
                        val counter = CacheSerializer.fromJson(element.toString(), CheckoutCounter::class.java)
                        if (counter != null) {
                            checkoutCounters.add(counter)
                        }
                    }
                }
                payPopup?.setCounters(checkoutCounters)
            } else {
                // Failure toasts in this method appear only for a signed-in user. A server message
                // is preferred, with the failure resource text used when the message is null or
                // empty.
                if (userInfo != null) {
                    val toastMessage = getString(R.string.pay_result_failed)?.let { ScrambledStringDecoder.decodeWithSalt(it, "") } ?: ""
                    if (toastMessage != "") {
                        if (ToastUtil.toast == null) {
                            ToastUtil.toast = Toast.makeText(this, toastMessage, Toast.LENGTH_SHORT)
                        }
                        ToastUtil.toast?.duration = Toast.LENGTH_SHORT
                        ToastUtil.toast?.setText(toastMessage)
                        ToastUtil.toast?.show()
                    }
                }
            }
        } else {
            if (userInfo != null) {
                if (order.msg != null && !order.msg.equals("")) {
                    val toastMessage = order.msg
                    if (!toastMessage.isNullOrEmpty()) {
                        if (ToastUtil.toast == null) {
                            ToastUtil.toast = Toast.makeText(this, toastMessage, Toast.LENGTH_SHORT)
                        }
                        ToastUtil.toast?.duration = Toast.LENGTH_SHORT
                        ToastUtil.toast?.setText(toastMessage)
                        ToastUtil.toast?.show()
                    }
                } else {
                    val toastMessage = getString(R.string.pay_result_failed)?.let { ScrambledStringDecoder.decodeWithSalt(it, "") } ?: ""
                    if (toastMessage != "") {
                        if (ToastUtil.toast == null) {
                            ToastUtil.toast = Toast.makeText(this, toastMessage, Toast.LENGTH_SHORT)
                        }
                        ToastUtil.toast?.duration = Toast.LENGTH_SHORT
                        ToastUtil.toast?.setText(toastMessage)
                        ToastUtil.toast?.show()
                    }
                }
            }
        }
    }

    override fun initData() {
        // 设置支付回调
        payPopup?.callback = object : PaymentDialog.OnPayListener {
            override fun onPay(payType: Int, orderId: String) {
                // payType and waitingForPay are set before any app check, so a resume queries
                // again even when the chosen app turns out to be missing.
                this@SpecialEventActivity.payType = payType
                waitingForPay = true
                when (payType) {
                    2, 5, 7 -> {
                        // 先检测是否已安装微信
                        var hasWechatInstalled = false
                        // Scans installed packages for WeChat's package name. On Android 11 and
                        // later, this list only includes packages visible to this app.
                        for (packageInfo in packageManager.getInstalledPackages(0)) {
                            if (packageInfo.packageName == "com.tencent.mm") {
                                hasWechatInstalled = true
                                break
                            }
                        }
                        if (hasWechatInstalled) {
                            // The payment type is passed in both the first and the third argument,
                            // and the order id in the fourth.
                            viewModel.onProgressInfo(payType, "", payType, orderId)
                        } else {
                            val toastMessage = getString(R.string.wechat_not_installed)?.let { ScrambledStringDecoder.decodeWithSalt(it, "") } ?: ""
                            if (toastMessage != "") {
                                if (ToastUtil.toast == null) {
                                    ToastUtil.toast = Toast.makeText(this@SpecialEventActivity, toastMessage, Toast.LENGTH_SHORT)
                                }
                                ToastUtil.toast?.duration = Toast.LENGTH_SHORT
                                ToastUtil.toast?.setText(toastMessage)
                                ToastUtil.toast?.show()
                            }
                        }
                    }
                    6 -> {
                        // 检测是否可以打开支付宝
                        val alipayUri = Uri.parse("alipays://platformapi/startApp")
                        // Alipay counts as available when some activity can handle an ACTION_VIEW
                        // intent for the alipays URI.
                        if (Intent(Intent.ACTION_VIEW, alipayUri).resolveActivity(packageManager) != null) {
                            viewModel.onDownload(payType, orderId, "")
                        } else {
                            val toastMessage = getString(R.string.app_alipay_not_installed)?.let { ScrambledStringDecoder.decodeWithSalt(it, "") } ?: ""
                            if (toastMessage != "") {
                                if (ToastUtil.toast == null) {
                                    ToastUtil.toast = Toast.makeText(this@SpecialEventActivity, toastMessage, Toast.LENGTH_SHORT)
                                }
                                ToastUtil.toast?.duration = Toast.LENGTH_SHORT
                                ToastUtil.toast?.setText(toastMessage)
                                ToastUtil.toast?.show()
                            }
                        }
                    }
                    // Type 11 skips the server request and opens a WeChat mini program in its
                    // release build. The path carries the order id, the user's access token,
                    // pay_type 11 and os=Android.
                    11 -> {
                        // 微信小程序支付
                        val api = WXAPIFactory.createWXAPI(this@SpecialEventActivity, GlobalState.wechatAppId)
                        val launchMiniProgram = WXLaunchMiniProgram.Req()
                        launchMiniProgram.userName = "MINI_PROGRAM_ORIGINAL_ID"
                        launchMiniProgram.path = "pages/pay/index?id=" + orderId + "&token=" + userInfo?.access_token + "&pay_type=" + 11 + "&deviceId=" + "" + "&os=Android"
                        launchMiniProgram.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
                        api.sendReq(launchMiniProgram)
                    }
                }
                // The dialog is dismissed after every choice, including when the required app is
                // missing.
                payPopup?.dismissIfShowing()
            }
        }
    }

    override fun onClick(v: View) {
    }

    override fun onString(bean: Bean<String>) {
    }

    override fun onUserInfo(bean: Bean<UserInfo>) {
    }

    /**
     * Supplies the view binding for the base activity by inflating this screen's generated binding
     * with the activity's layoutInflater.
     */
    override fun createBinding(): ActivitySpecialEventBinding {
        return ActivitySpecialEventBinding.inflate(layoutInflater)
    }
}
