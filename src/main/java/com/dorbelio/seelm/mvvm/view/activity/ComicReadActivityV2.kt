/*
 * Runs a vertically scrolling comic reader. View models fetch the comic, its chapter list and each
 * chapter's pages; buildContentList turns a chapter into page entries, and all loaded chapters
 * share one ComicImageAdapter. chapterPositions records where each chapter starts in that adapter,
 * so seeking, page tracking and preloading can map an adapter position back to a chapter.
 * canReadChapter and checkChapter gate locked chapters by showing a login dialog or a buy dialog,
 * or by buying straight away through buyChapter. updateCurrentPage turns the visible page into
 * currentContent, moves the catalog selection and saves reading history. initReader depends on
 * readViewModel, comic and chapterList, which initView sets up before any path reaches it.
 */
package com.dorbelio.seelm.mvvm.view.activity

import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.text.Spanned
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.dorbelio.seelm.R
import com.dorbelio.seelm.app.App
import app.ui.binding.ActivityComicReadBinding
import app.ui.binding.DialogBuyChapterV4Binding
import app.ui.binding.DialogLoginBinding
import app.ui.binding.DialogNewUserBinding
import app.ui.binding.DialogButtonsBinding
import app.ui.binding.FrameItemBinding
import app.common.GlobalState
import app.common.db.DaoSessionHolder
import app.api.ComicApi
import com.dorbelio.seelm.mvvm.contract.AutoBuyModel
import app.net.api.ChapterCallback
import app.net.api.ComicCallback
import com.dorbelio.seelm.mvvm.contract.ComicDetailsModel
import app.net.api.ChapterActionCallback
import com.dorbelio.seelm.mvvm.contract.CommentCallback
import com.dorbelio.seelm.mvvm.contract.CommentModel
import app.net.api.FinishTaskCallback
import com.dorbelio.seelm.mvvm.contract.FinishTaskModel
import com.dorbelio.seelm.mvvm.contract.MainCallback
import com.dorbelio.seelm.mvvm.contract.MainModel
import app.net.api.TaskCallback
import com.dorbelio.seelm.mvvm.contract.TaskModel
import app.net.api.UpdateCallback
import app.net.api.UserInfoCallback
import com.dorbelio.seelm.mvvm.contract.UserRefreshModel
import com.dorbelio.seelm.mvvm.model.bean.ChapterDetails
import com.dorbelio.seelm.mvvm.model.bean.ChapterList
import com.dorbelio.seelm.mvvm.model.bean.Comic
import com.dorbelio.seelm.mvvm.model.bean.FinishTaskBean
import com.dorbelio.seelm.mvvm.model.bean.Task
import com.dorbelio.seelm.mvvm.model.bean.UserInfo
import com.dorbelio.seelm.mvvm.model.bean.dto.DtoComicHistory
import com.dorbelio.seelm.mvvm.model.bean.dto.DtoComicHistoryDao
import app.ui.adapter.ComicImageAdapter
import app.ui.binding.CardItemBinding
import app.ui.listener.BrightnessSeekListener
import app.ui.listener.ChapterNavigationListener
import app.ui.listener.ComicReadDelayAction
import app.ui.listener.ComicReadGestureListener
import app.ui.listener.ComicScrollListener
import app.net.api.UrlCallback
import unnamed.ChapterLoadRunnable
import ui.listener.KeyboardHeightProvider
import app.pay.bridge.ThrottleState
import app.pay.bridge.ScrambledStringDecoder
import app.pay.bridge.AutoHideAnimatorListener
import app.pay.bridge.ToastUtil
import com.dorbelio.seelm.mvvm.view.widget.CenterImageSpan
import app.reader.widget.ChapterCatalogView
import com.dorbelio.seelm.mvvm.view.widget.ComicReadHelper
import com.dorbelio.seelm.mvvm.viewmodel.AutoBuyViewModel
import com.dorbelio.seelm.mvvm.viewmodel.ComicDetailsViewModel
import app.model.typetoken.ChapterReaderViewModel
import com.dorbelio.seelm.mvvm.viewmodel.CommentViewModel
import app.client.comic.mvvm.viewmodel.FollowViewModel
import com.dorbelio.seelm.mvvm.viewmodel.FinishTaskViewModel
import com.dorbelio.seelm.mvvm.viewmodel.MainViewModel
import com.dorbelio.seelm.mvvm.viewmodel.TaskViewModel
import com.dorbelio.seelm.mvvm.viewmodel.UserRefreshViewModel
import com.google.gson.reflect.TypeToken
import app.bootstrap.BaseApplication
import app.ui.BaseActivity
import app.ui.ResultCallback
import app.ui.BaseAdapter
import app.ui.BeanCallbackAdapter
import app.ui.getViewModel
import com.melvitix.tools.bean.Bean
import app.imagepick.DialogHelper
import app.imagepick.OutsideTouchDialog
import app.holder.IndexedValue
import app.fragment.ActivityRouter
import app.fragment.CacheStore
import app.fragment.CacheSerializer
import com.tencent.tauth.Tencent

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The callback interfaces let view models deliver results straight into the overrides below. Those
 * overrides and the UI handlers all read and write the same fields, such as chapterPositions,
 * currentContent and userInfo, so the order in which results arrive decides the reader's state.
 */
class ComicReadActivityV2 : BaseActivity<ActivityComicReadBinding>(), ComicCallback,
    MainCallback, ChapterCallback, CommentCallback, UpdateCallback, UserInfoCallback, FinishTaskCallback, TaskCallback {
    /**
     * Latest user delivered by GlobalState.userInfoLiveData in initView. Null means logged out,
     * and canReadChapter, checkChapter and the ad rules all branch on that.
     */
    @JvmField
    var userInfo: UserInfo? = null
    @JvmField var comicId: String? = null
    /**
     * Starting chapter taken from the intent. initReader uses it to pick the first chapter to
     * open, and sendAdBroadcast uses it to find the catalog index.
     */
    var chapterId: String? = null //来源章节Id
    var comic: Comic? = null
    var chapterList: List<ChapterList>? = null
    var commentText: String? = null
    /**
     * Row from the history table for this comic. It is replaced by an empty DtoComicHistory when
     * no row is found, so updateCurrentPage always has an object to fill and save.
     */
    var comicHistory: DtoComicHistory? = null
    var currentChapter: ChapterList? = null
    /**
     * Page entry currently on screen. Its id is the chapter id, and its position and count drive
     * the progress bar. The comment send and the seek bar both need it to be non-null.
     */
    var currentContent: ChapterDetails.Content? = null
    /**
     * Chapter id whose history was saved last. updateCurrentPage writes history and preloads only
     * when the visible chapter differs from it, and clearing it to "" forces the next page update
     * to do both again.
     */
    var lastReadChapterId: String? = ""
    /**
     * Mirrors the user's auto_buy flag and is toggled by the checkbox in the buy dialog.
     * checkChapter uses it to skip the dialog when enough score is available.
     */
    var autoBuy = false
    /**
     * Set from comic.free == 1 in initView; onPrevChapter counts page turns for ads only when it
     * is true.
     */
    var isFreeComic = false
    lateinit var autoBuyViewModel: AutoBuyModel
    lateinit var userRefreshViewModel: UserRefreshModel
    lateinit var finishTaskViewModel: FinishTaskModel
    lateinit var taskViewModel: TaskModel
    lateinit var commentViewModel: CommentModel
    lateinit var detailsViewModel: ComicDetailsModel
    lateinit var readViewModel: ChapterActionCallback
    lateinit var mainViewModel: MainModel
    lateinit var followViewModel: UrlCallback
    var primaryAnimator: AnimatorSet? = null
    var secondaryAnimator: AnimatorSet? = null
    @JvmField var loginDialog: DialogHelper? = null
    var loadingDialog: DialogHelper? = null
    /**
     * Incremented on each successful onPrevChapter, so the odd values 3 to 13 trigger
     * showAdIfNeeded for users who are not premium.
     */
    var pageTurnCount: Int = 1 //进入后默认是第一页
    /**
     * Set by event 103 and read in onResume to show the new-user dialog once; that dialog's
     * dismiss listener and showAdIfNeeded clear it.
     */
    var showNewUserDialog: Boolean = false
    /**
     * Counts how many times the buy dialog was actually shown. checkChapter buys automatically
     * only after at least one dialog, so the first locked chapter always asks the user.
     */
    var buyAttempts: Int = 0
    /**
     * Marks that the auto-buy checkbox changed since the last purchase, so buyChapter sends
     * setAutoBuy only once, after a manual buy succeeds.
     */
    var autoBuyPending = false
    @JvmField var chapterManager: ChapterCatalogView? = null
    var contentAdapter: ComicImageAdapter? = null
    var readerHelper: ComicReadHelper? = null
    var buyDialog: DialogHelper? = null
    lateinit var buyBinding: DialogBuyChapterV4Binding
    @JvmField var layoutManager: LinearLayoutManager? = null
    /**
     * Last value from sbProgress, kept so onStopTrackingTouch can add it to the chapter's start
     * position.
     */
    var seekProgress: Int = 0
    /**
     * Kept in step by the KeyboardHeightProvider listener; while it is true the touch handler on
     * binding.rl swallows ACTION_DOWN to close the keyboard.
     */
    var keyboardVisible: Boolean = false
    @JvmField var nightMode: Boolean = false
    /**
     * 0 leaves the window at system brightness and 1 applies brightnessValue / 255 to the window;
     * the value is stored under the "brightnessMode" preference.
     */
    @JvmField var brightnessMode: Int = 0
    @JvmField var brightnessValue: Int = 0
    @JvmField var brightnessPanelVisible: Boolean = false
    @JvmField var progressPanelVisible: Boolean = false
    @JvmField var followPromptEnabled: Boolean = false
    @JvmField var finishTaskPending: Boolean = false
    @JvmField var dialog: DialogHelper? = null
    /**
     * Index passed on to showBuyDialog, kept so the user-info observer can reopen the dialog for
     * the same chapter after a refresh.
     */
    var chapterIndex = 0
    var fade = false
    @JvmField var firstLoad = true
    /**
     * Maps a chapter id to the adapter index of that chapter's first page. Prepending in onChapter
     * shifts every stored value, and appending in onPrevChapter records the old item count. A
     * missing key means the chapter has not been loaded, which is also how preloadChapters avoids
     * duplicate requests.
     */
    var chapterPositions: MutableMap<String, Int> = LinkedHashMap()
    /**
     * True while the top and bottom bars are shown; hideControls and showControls check it so each
     * animation and the fullscreen flag change run once per switch.
     */
    @JvmField var overlayVisible: Boolean = true

    override fun createBinding(): ActivityComicReadBinding {
        return ActivityComicReadBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val extras = intent.extras
        if (extras != null) {
            // Reading the flag before super.onCreate lets the fade transition be set up before the
            // window is created; without the extra the default transition stays.
            fade = extras.getBoolean("fade")
        }
        if (fade) {
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }
        super.onCreate(savedInstanceState)
    }

    override fun finish() {
        super.finish()
        if (fade) {
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only these three request codes go to the Tencent SDK with the app's login listener;
        // every result still reaches super afterwards.
        if (requestCode == 11101 || requestCode == 10103 || requestCode == 10104) {
            Tencent.onActivityResultData(requestCode, resultCode, data, App.loginListener)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    fun hideBrightnessPanel() {
        // The guard stops a second hide call from restarting the animation; translationY 0 puts
        // the panel back where onClick lifted it from.
        if (brightnessPanelVisible) {
            binding.clBrightness.animate().translationY(0f).alpha(0f).start()
            brightnessPanelVisible = false
        }
    }

    fun hideProgressPanel() {
        if (progressPanelVisible) {
            binding.llProgress.animate().translationY(0f).alpha(0f).start()
            progressPanelVisible = false
        }
    }

    /**
     * Returns true when the chapter can be read right away; otherwise asks the user to log in or buy it.
     */
    fun checkChapter(chapter: ChapterList, index: Int): Boolean {
        var readable = true
        // Readable chapters skip everything below, and the method returns true.
        if (!canReadChapter(chapter)) {
            val user = userInfo
            // A logged-out user gets the login dialog. It is built once and reused, and it is
            // shown only when it is not already on screen.
            if (user == null) {
                if (loginDialog == null) {
                    val loginBinding = DialogLoginBinding.inflate(layoutInflater)
                    val dlg = DialogHelper(this, loginBinding.root, Gravity.CENTER)
                    dlg.setOnCancelListener { loginDialog?.dismiss() }
                    dlg.apply()
                    loginDialog = dlg
                    loginBinding.tvLogin.setOnClickListener {
                        loginDialog?.dismiss()
                        ActivityRouter.start(LoginSmsActivity::class.java)
                    }
                }
                val dlg = loginDialog
                if (dlg != null && !dlg.isShowing()) {
                    dlg.show()
                }
            } else if (!autoBuy) {
                showBuyDialog(chapter, index)
                chapter.chapter_id
            } else if (buyAttempts != 0) {
                if (user.score >= chapter.price) {
                    buyChapter(chapter, index, true)
                } else {
                    chapter.chapter_id
                    showBuyDialog(chapter, index)
                }
            } else {
                chapter.chapter_id
                showBuyDialog(chapter, index)
            }
            // Every locked case returns false, even when a purchase was started, so the caller
            // does not open the chapter; a successful buyChapter loads it later.
            readable = false
        }
        return readable
    }

    fun preloadChapters() {
        // Without a visible page there is no neighbouring chapter to preload, so the method
        // returns.
        if (currentContent == null) return
        val prevChapter = chapterManager?.getPreviousChapter()
        if (prevChapter != null) {
            val user = userInfo
            // Preloading only runs for users with isvip above 1 and not 9, only for a readable
            // chapter, and only when the chapter is not already a key in chapterPositions. The
            // previous chapter is requested through onUpdated.
            if (user != null && user.isvip > 1 && user.isvip != 9 && canReadChapter(prevChapter)
                && chapterPositions[prevChapter.chapter_id] == null
            ) {
                readViewModel.onUpdated(prevChapter.work_id!!, prevChapter.chapter_id!!)
            }
        }
        val nextChapter = chapterManager?.getNextChapter()
        if (nextChapter != null) {
            val user = userInfo
            // The same rule applies to the next chapter, which is requested through onAdded with
            // null ids skipped.
            if (user != null && user.isvip > 1 && user.isvip != 9 && canReadChapter(nextChapter)
                && chapterPositions[nextChapter.chapter_id] == null
            ) {
                val workId = nextChapter.work_id
                if (workId != null) {
                    val chapterId = nextChapter.chapter_id
                    if (chapterId != null) {
                        readViewModel.onAdded(workId, chapterId)
                    }
                }
            }
        }
    }

    fun showAdIfNeeded(type: Int) {
        // Resets the new-user flag whatever the result of the throttle check below.
        showNewUserDialog = false
        val now = System.currentTimeMillis()
        val last = ThrottleState.lastClickTime
        val passed: Boolean
        // The first call ever passes and stamps the shared timestamp. Later calls pass only if
        // more than 3000 ms have passed since the last stamp. For example, a call 2500 ms after
        // the last stamp fails and leaves the stamp unchanged.
        if (last == 0L) {
            ThrottleState.lastClickTime = now
            passed = true
        } else {
            passed = now - last > 3000L
            if (passed) {
                ThrottleState.lastClickTime = now
            }
        }
        // Only type 1 reaches the preference read; onPrevChapter passes 3, so that call only
        // updates the throttle.
        if (passed && type == 1) {
            getSharedPreferences("unLockTimes", 0).getInt("unLockTimes", 0)
        }
    }

    fun sendAdBroadcast() {
        // The index comes from the starting chapter id in the intent, not from the chapter
        // currently shown.
        val startChapterId = chapterId
        var currentIndex: Int? = null
        if (startChapterId != null) {
            currentIndex = chapterManager?.indexOfChapter(startChapterId)
        }
        val user = userInfo
        if (user == null) {
            // A logged-out reader triggers the "AdAtion" broadcast only on a comic with free == 0
            // at catalog index 6 or later. Index 5 sends nothing and index 6, the seventh chapter,
            // does.
            if (comic?.free == 0 && currentIndex != null && currentIndex >= 6) {
                sendBroadcast(Intent("AdAtion").putExtra("type", 3))
            }
        } else {
            // Users with isvip above 1 and not 9 never trigger the broadcast.
            if (user.isvip > 1 && user.isvip != 9) {
                return
            }
            // When the comic has free == 0 and GlobalState.userInfo differs from the local
            // userInfo, the broadcast goes out at any index. Otherwise it still needs free == 0
            // and an index of at least 6.
            if (!(comic?.free == 0 && GlobalState.userInfo != userInfo)) {
                val c = comic
                if (c == null || c.free != 0 || currentIndex == null || currentIndex < 6) {
                    return
                }
            }
            sendBroadcast(Intent("AdAtion").putExtra("type", 3))
        }
    }

    fun canReadChapter(chapter: ChapterList?): Boolean {
        var readable = true
        // Only chapters with status 1 are gated. Such a chapter needs a logged-in user, and only
        // an isvip of exactly 1 combined with is_buy() == 0 blocks reading.
        if (chapter != null && chapter.status == 1) {
            if (userInfo == null) return false
            if (userInfo!!.isvip == 1 && chapter.is_buy() == 0) {
                readable = false
            }
        }
        return readable
    }

    fun openChapter(chapter: ChapterList, index: Int) {
        // Marks the chapter as current and selects it in the catalog before requesting it, and
        // closes the catalog popup if it is open.
        currentChapter = chapter
        chapterManager?.adapter?.setSelected(index)
        val manager = chapterManager
        if (manager != null) {
            if (manager.popup!!.isShowing()) {
                manager.popup!!.dismiss()
            }
        }
        val workId = chapter.work_id
        if (workId != null) {
            val chapterId = chapter.chapter_id
            if (chapterId != null) {
                // The same readViewModel.onRemoved request that initReader issues for the first
                // chapter; null ids skip the request.
                readViewModel.onRemoved(workId, chapterId)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun showBuyDialog(chapter: ChapterList?, index: Int) {
        // Stores the chapter and index so the user-info observer can reopen this dialog for the
        // same chapter after a refresh.
        currentChapter = chapter
        chapterIndex = index
        // The dialog and its binding are built once. The later calls only rebind the texts and
        // click listeners, so each listener refers to the latest chapter.
        if (buyDialog == null) {
            buyBinding = DialogBuyChapterV4Binding.inflate(layoutInflater)
            val dlg = DialogHelper(this, buyBinding.root, Gravity.BOTTOM)
            dlg.setOnCancelListener { buyDialog!!.dismiss() }
            // However the dialog closes, the overlay bars are hidden and paging is enabled again,
            // undoing what the show step below disables.
            dlg.setOnDismissListener {
                hideControls()
                binding.rvContent.setRefreshEnabled(true)
                binding.rvContent.setLoadMoreEnabled(true)
            }
            dlg.setSize(true, false)
            dlg.cancelOnTouchOutside = false
            dlg.apply()
            buyDialog = dlg
            // The listener set here is overwritten at every call by the btnCancel listener below,
            // so that later one is the listener in effect.
            buyBinding.btnCancel.setOnClickListener { buyDialog?.dismiss() }
        }
        buyBinding.tvPrice.text = StringBuilder()
            .append(ScrambledStringDecoder.decodeWithSalt(getString(R.string.pay_price_prefix), ""))
            .append(chapter!!.price.toString())
            .append(ScrambledStringDecoder.decodeWithSalt(getString(R.string.of_coins), ""))
            .toString()
        buyBinding.tvBalance.text = StringBuilder()
            .append(ScrambledStringDecoder.decodeWithSalt(getString(R.string.total_balance), ""))
            .append(userInfo?.score)
            .toString()
        // The balance is computed when the dialog is bound, not when the button is pressed, so a
        // refreshed score only applies after this method runs again, as the user-info observer
        // does.
        val balance = userInfo!!.score - chapter.price
        buyBinding.btnConfirm.setOnClickListener {
            // With enough score the purchase runs as a manual buy. Otherwise the wallet screen
            // opens, with "readPage" as its source and the comic id.
            if (balance >= 0) {
                buyChapter(chapter, index, false)
            } else {
                val id = comicId
                val bundle = Bundle()
                bundle.putString("form", "readPage")
                bundle.putString("comicId", id)
                ActivityRouter.startWithBundle(WalletActivity::class.java, bundle)
            }
        }
        buyBinding.btnCancel.setOnClickListener {
            buyDialog!!.dismiss()
            binding.rvContent.setRefreshEnabled(true)
            binding.rvContent.setLoadMoreEnabled(true)
        }
        // The icon reflects autoBuy at show time; the toggle below flips the field at once but
        // sends it to the server only after a successful manual purchase.
        buyBinding.ivAutoBuy.setImageResource(if (autoBuy) R.mipmap.ic_checkbox_checked else R.mipmap.ic_unchecked)
        buyBinding.llAutoBuy.setOnClickListener {
            autoBuy = !autoBuy
            autoBuyPending = true
            buyBinding.ivAutoBuy.setImageResource(if (autoBuy) R.mipmap.ic_checkbox_checked else R.mipmap.ic_unchecked)
        }
        buyBinding.ivClose.setOnClickListener {
            buyDialog!!.dismiss()
            hideControls()
            binding.rvContent.setRefreshEnabled(true)
            binding.rvContent.setLoadMoreEnabled(true)
        }
        // Showing happens only when the dialog is not already open. Paging is disabled while it is
        // open, the bars are shown, and buyAttempts is counted so checkChapter can allow auto-buy
        // later.
        val showing = buyDialog?.isShowing()
        if (!showing!!) {
            binding.rvContent.setRefreshEnabled(false)
            binding.rvContent.setLoadMoreEnabled(false)
            buyDialog!!.show()
            showControls()
            buyAttempts++
        }
    }

    fun buyChapter(chapter: ChapterList, index: Int, isAutoBuy: Boolean) {
        val api = BaseApplication.retrofit.create(ComicApi::class.java)
        // Both ids are dereferenced with !!, so a chapter without a work id or chapter id fails
        // before any request is made.
        val workId = chapter.work_id!!
        val chapterId = chapter.chapter_id!!
        val observable = api.buyChapter(workId, chapterId)
        val receiver = object : ResultCallback<Bean<Any>>() {
            override fun onSuccess(bean: Bean<Any>) {
                if (bean.code == 200) {
                    val activity = this@ComicReadActivityV2
                    // The index tells which way to load after a purchase. -1 shows a banner at the
                    // top and loads the chapter through ChapterLoadRunnable(0) after 2 s, 0 loads
                    // it at once through onRemoved, and 1 shows a bottom toast and loads through
                    // ChapterLoadRunnable(1) after 2 s. Other values load nothing.
                    when (index) {
                        -1 -> {
                            // Uses the same 3000 ms throttle as showAdIfNeeded, sharing
                            // ThrottleState.lastClickTime, so a banner appears at most once every
                            // 3 s across these paths.
                            val now = System.currentTimeMillis()
                            val last = ThrottleState.lastClickTime
                            val passed: Boolean
                            if (last == 0L) {
                                ThrottleState.lastClickTime = now
                                passed = true
                            } else {
                                passed = now - last > 3000L
                                if (passed) {
                                    ThrottleState.lastClickTime = now
                                }
                            }
                            val text = "正在加载上一话"
                            if (passed && text != "") {
                                val toastBinding = FrameItemBinding.inflate(LayoutInflater.from(activity))
                                toastBinding.emptyText.text = text
                                try {
                                    val group = activity.window.decorView.rootView as ViewGroup
                                    // The banner view is added only while the decor root holds
                                    // fewer than four children, which caps how many banners can be
                                    // stacked at once.
                                    if (group.childCount < 4) {
                                        val params = toastBinding.contentFrame.layoutParams as FrameLayout.LayoutParams
                                        val height = (42 * activity.resources.displayMetrics.density).toInt()
                                        val identifier = activity.resources
                                            .getIdentifier("status_bar_height", "dimen", "android")
                                        // start above the status bar and slide down into view
                                        val offset = height +
                                                if (identifier > 0) activity.resources.getDimensionPixelSize(identifier) else -1
                                        params.topMargin = -offset
                                        group.addView(toastBinding.root)
                                        toastBinding.contentFrame.animate().translationY(offset.toFloat())
                                            .setListener(AutoHideAnimatorListener(toastBinding, group))
                                            .start()
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                            // The delay leaves the banner on screen before ChapterLoadRunnable
                            // loads the chapter, with this activity and chapter passed in the
                            // pair.
                            Handler().postDelayed(ChapterLoadRunnable(0, Pair(activity, chapter)), 2000L)
                        }

                        0 -> {
                            readViewModel.onRemoved(chapter.work_id!!, chapter.chapter_id!!)
                        }

                        1 -> {
                            val now = System.currentTimeMillis()
                            val last = ThrottleState.lastClickTime
                            val passed: Boolean
                            if (last == 0L) {
                                ThrottleState.lastClickTime = now
                                passed = true
                            } else {
                                passed = now - last > 3000L
                                if (passed) {
                                    ThrottleState.lastClickTime = now
                                }
                            }
                            if (passed) {
                                val text = "正在加载下一话"
                                // A Toast with a custom full-width view 42 dp high at the bottom
                                // replaces the top banner for forward loading.
                                val toast = Toast.makeText(activity, text, Toast.LENGTH_LONG)
                                toast.setGravity(Gravity.BOTTOM, 0, 0)
                                val toastBinding = FrameItemBinding.inflate(LayoutInflater.from(activity))
                                val widthPixels = activity.resources.displayMetrics.widthPixels
                                val height = (42 * activity.resources.displayMetrics.density).toInt()
                                val params = FrameLayout.LayoutParams(widthPixels, height)
                                params.setMargins(0, 0, 0, 0)
                                toastBinding.contentFrame.layoutParams = params
                                toast.view = toastBinding.root
                                if (text != "") {
                                    toastBinding.emptyText.text = text
                                    toast.show()
                                }
                            }
                            Handler().postDelayed(ChapterLoadRunnable(1, Pair(activity, chapter)), 2000L)
                        }
                    }
                    // Only manual purchases close the dialog and, if the checkbox changed, send
                    // the new auto-buy setting as "1" or "0"; an auto-buy never had a dialog open.
                    if (!isAutoBuy) {
                        if (buyDialog != null) {
                            if (autoBuyPending) {
                                autoBuyViewModel.setAutoBuy(if (autoBuy) "1" else "0")
                                autoBuyPending = false
                            }
                            buyDialog?.dismiss()
                        }
                    }
                    // Marks the chapter as bought locally so canReadChapter passes from now on,
                    // and redraws its catalog row.
                    chapter.set_buy(1)
                    val manager = chapterManager
                    if (manager != null) {
                        val boughtId = chapter.chapter_id
                        if (boughtId != null) {
                            chapterManager?.getAdapter()?.notifyItemChanged(manager.indexOfChapter(boughtId))
                        }
                    }
                    // Sends event 114 with "workId/chapterId" to other subscribers.
                    EventBus.getDefault().post(
                        IndexedValue<Any?>(114, chapter.work_id + "/" + chapter.chapter_id)
                    )
                    ToastUtil.showShort(activity, ScrambledStringDecoder.decodeWithSalt(activity.getString(R.string.paid_chapter_success), ""))
                } else {
                    ToastUtil.showMessage(bean.msg)
                }
            }

            override fun onError(e: Throwable) {
            }
        }
        val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = manager.activeNetworkInfo
        // Without an available network, no request is made. The receiver's empty onError runs and
        // event 99 is posted instead.
        if (networkInfo?.isAvailable == true) {
            // The request runs on the io scheduler and delivers its result on the main thread, so
            // the UI work in onSuccess runs on the UI thread.
            observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(BeanCallbackAdapter(receiver))
        } else {
            receiver.onError(Throwable())
            EventBus.getDefault().post(IndexedValue<Any?>(99, null))
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initData() {
        binding.llBack.setOnClickListener(this)
        binding.ivDetails.setOnClickListener(this)
        binding.flMenu.setOnClickListener(this)
        binding.ivCatalog.setOnClickListener(this)
        binding.ivPrev.setOnClickListener(this)
        binding.ivNext.setOnClickListener(this)
        binding.ivForward.setOnClickListener(this)
        binding.ivDownload.setOnClickListener(this)
        binding.ivMask.setOnClickListener(this)
        binding.sbProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Shows a one-based count against the chapter's page count. For example, progress 4 in
            // a 10-page chapter shows "5/10".
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                seekProgress = progress
                if (currentContent != null) {
                    val nowIndex = progress + 1
                    val max = currentContent?.count
                    binding.tvProgress.text = "$nowIndex/$max"
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            // Seeking is relative to the chapter's start in the shared adapter. For example, a
            // chapter that starts at position 20 with seekProgress 3 scrolls to 23. A chapter with
            // no entry in chapterPositions does not scroll.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                val content = currentContent
                if (content != null) {
                    val position = chapterPositions[content.id]
                    if (position != null) {
                        layoutManager?.scrollToPosition(position + seekProgress)
                    }
                }
            }
        })
        binding.ivBack.setOnClickListener(this)
        binding.ivMenu.setOnClickListener(this)
        // While the keyboard is open, a touch on binding.rl only closes it; returning true keeps
        // that tap from reaching the reader.
        binding.rl.setOnTouchListener { v: View?, e: MotionEvent ->
            if (e.action == MotionEvent.ACTION_DOWN && keyboardVisible) {
                val view: View = binding.etComment
                val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                if (imm.isActive) {
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                }
                return@setOnTouchListener true
            }
            false
        }
        val keyboardProvider = KeyboardHeightProvider(this, binding.rl)
        keyboardProvider.addListener(object : KeyboardHeightProvider.KeyboardListener {
            // The comment bar slides into view with the keyboard and the mask fades in. On close,
            // the bar slides down by its own height, out of view.
            override fun onKeyboardOpened(keyboardHeight: Int) {
                binding.flBottom.animate().translationY(0f).setDuration(300).start()
                binding.vCommentMask.animate().alpha(1f).start()
                keyboardVisible = true
            }

            override fun onKeyboardClosed() {
                binding.flBottom.animate()
                    .translationY(binding.flBottom.height.toFloat()).setDuration(300).start()
                binding.vCommentMask.animate().alpha(0f).start()
                keyboardVisible = false
            }
        })
        binding.ivSend.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // The overlay panels only open once a chapter list exists. The bars are hidden first,
            // and the brightness panel rises by its own height; hideBrightnessPanel returns it to
            // 0.
            R.id.ivMenu -> if (chapterList != null) {
                hideControls()
                if (!brightnessPanelVisible) {
                    brightnessPanelVisible = true
                    binding.clBrightness.animate().translationY(
                        -binding.clBrightness.height.toFloat()
                    ).alpha(1f).start()
                }
            }

            R.id.ivCatalog -> if (chapterList != null) {
                hideControls()
                chapterManager?.showCatalog()
            }

            R.id.ivDownload -> {
                ToastUtil.showShort(this, ScrambledStringDecoder.decodeWithSalt(getString(R.string.cadr_z_l), ""))
            }

            // ivBack opens the page-progress panel, using the same rising animation as the
            // brightness panel.
            R.id.ivBack -> if (chapterList != null) {
                hideControls()
                if (!progressPanelVisible) {
                    progressPanelVisible = true
                    binding.llProgress.animate().translationY(
                        -binding.llProgress.height.toFloat()
                    ).alpha(1f).start()
                }
            }

            // Previous and next use the catalog's neighbours of the selected chapter. When there
            // is no neighbour, a toast is shown instead; a neighbour with a null id does nothing.
            R.id.ivPrev -> {
                val chapter = chapterManager?.getPreviousChapter()
                if (chapter != null) {
                    val id = chapter.chapter_id
                    if (id != null) {
                        val manager = chapterManager
                        if (manager != null) {
                            openChapter(chapter, manager.indexOfChapter(id))
                        }
                    }
                } else {
                    ToastUtil.showShort(this, ScrambledStringDecoder.decodeWithSalt(getString(R.string.toast_cadr_t017), ""))
                }
            }

            R.id.ivNext -> {
                val chapter = chapterManager?.getNextChapter()
                if (chapter != null) {
                    val id = chapter.chapter_id
                    if (id != null) {
                        val manager = chapterManager
                        if (manager != null) {
                            openChapter(chapter, manager.indexOfChapter(id))
                        }
                    }
                } else {
                    ToastUtil.showShort(this, ScrambledStringDecoder.decodeWithSalt(getString(R.string.toast_cadr_t016), ""))
                }
            }

            R.id.ivDetails -> {
                val bundle = Bundle()
                bundle.putString("id", comicId)
                ActivityRouter.startWithBundle(ComicDetailsActivity::class.java, bundle)
            }

            R.id.ivMask -> {
                // Dismissing the first-run mask stores true under a key built from the class name
                // plus "mask", so initView does not show it again.
                binding.ivMask.visibility = View.GONE
                val maskName = ComicReadActivityV2::class.java.name + "mask"
                val editor = getSharedPreferences(maskName, Context.MODE_PRIVATE).edit()
                editor.putBoolean(maskName, true)
                editor.apply()
                if (chapterList != null) {
                    hideControls()
                }
            }

            R.id.flMenu -> {
                if (chapterList != null) {
                    hideControls()
                    readerHelper?.dialog?.show()
                }
            }

            R.id.llBack -> {
                // Leaving shows the follow prompt only for a logged-in user, on a comic with
                // isFollow == 0, when followPromptEnabled is set; in every other case the activity
                // just finishes.
                if (userInfo != null && comic != null && comic!!.isFollow == 0 && followPromptEnabled) {
                    showTipsDialog()
                } else {
                    finish()
                }
            }

            // Logged-in users get focus and the soft keyboard on the comment field; others are
            // sent to the SMS login screen.
            R.id.ivForward -> if (userInfo != null) {
                val view = binding.etComment
                val imm =
                    view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                view.requestFocus()
                imm.showSoftInput(view, 0)
            } else {
                ActivityRouter.start(LoginSmsActivity::class.java)
            }

            R.id.ivSend -> {
                // The trimmed text is kept in commentText so onComment can restore it if sending
                // fails. Sending needs comicId and currentContent, which are dereferenced with !!.
                commentText = binding.etComment.text.toString().trim()
                if (commentText!!.isNotEmpty()) {
                    commentViewModel.sendComment(
                        comicId!!, currentContent!!.id!!, commentText!!
                    )
                    binding.etComment.setText("")
                    val view = binding.etComment
                    val imm =
                        view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    if (imm.isActive) {
                        imm.hideSoftInputFromWindow(view.windowToken, 0)
                    }
                } else {
                    ToastUtil.showMessage(ScrambledStringDecoder.decodeWithSalt(getString(R.string.hint_forum_send), ""))
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: IndexedValue<Any>) {
        when (event.index) {
            103 -> {
                // Event 103 repeats the onProgress("2", 1) request that initView makes, and queues
                // the new-user dialog for onResume when the global user has isNewUser == 1.
                readViewModel.onProgress("2", 1)
                val info = GlobalState.userInfo
                if (info != null && info.isNewUser == 1) {
                    showNewUserDialog = true
                }
            }

            108 -> {
                // Events 108 and 109 carry a comic id. When it matches this comic, isFollow is set
                // to 1 or 0, which decides whether leaving shows the follow prompt.
                val id = event.value as String
                if (id == comic?.id) {
                    comic?.isFollow = 1
                }
            }

            109 -> {
                val id = event.value as String
                if (id == comic?.id) {
                    comic?.isFollow = 0
                }
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only the first back press of a key repeat, and only for a logged-in user, can be
        // intercepted. Returning true then keeps the activity open while the prompt is shown.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0 && userInfo != null) {
            val current = comic
            if (current != null) {
                if (current.isFollow == 0 && followPromptEnabled) {
                    showTipsDialog()
                    return true
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onJsonString(data: Bean<String>) {
        if (data.code == 200 && data.data != null) {
            // The chapter list arrives as a scrambled string; it is decoded, parsed into
            // chapterList, and the reader is then built from it.
            val json = ScrambledStringDecoder.decodeScrambled(data.data!!)
            chapterList = CacheSerializer.fromJson(json, object : TypeToken<List<ChapterList>>() {})
            initReader()
        }
    }

    override fun onTask(data: Bean<Task>) {
    }

    override fun onUpdated(data: Bean<Any>) {
        // Refreshes the user so the observer in initView receives the new score and VIP state.
        userRefreshViewModel.refreshUserInfo()
    }

    override fun onComment(data: Bean<Any>) {
        if (data.code == 200) {
            ToastUtil.showShort(this, ScrambledStringDecoder.decodeWithSalt(getString(R.string.comment_success), ""))
        } else {
            // On failure the sent text goes back into the field with the cursor at its end, so the
            // user can retry.
            binding.etComment.setText(commentText)
            binding.etComment.setSelection(commentText!!.length)
            ToastUtil.showMessage(data.msg)
        }
    }

    override fun onUserInfo(data: Bean<UserInfo>) {
    }

    override fun onUserInfoLoaded(data: Bean<Any>) {
    }

    override fun onComic(data: Bean<Comic>) {
        if (data.code == 200 && data.data != null) {
            comic = data.data
            // Once the comic is known, the chapter list for comicId is requested; the reader is
            // not built until that list arrives.
            if (comicId != null) detailsViewModel.getChapterList(comicId!!)
        }
    }

    override fun onChapter(data: Bean<ChapterDetails>) {
        if (data.code == 200 && data.data != null) {
            val list = buildContentList(data.data!!) ?: return
            // A chapter that is already loaded is ignored, so it never appears twice.
            if (chapterPositions[data.data!!.chapter_id] == null) {
                //在最前面插入 chapterCount + count
                for (entry in chapterPositions.entries) {
                    entry.setValue(entry.value + list.size)
                }
                chapterPositions[data.data!!.chapter_id!!] = 0
                val adapter = contentAdapter
                if (adapter != null) {
                    adapter.items.addAll(0, list)
                    adapter.notifyItemRangeInserted(0, list.size)
                    // After the insert, every existing row is refreshed as well.
                    adapter.notifyItemRangeChanged(0, adapter.itemCount - 0)
                }
            }
        }
    }

    override fun onString(data: Bean<String>) {
    }

    override fun onFirstString(data: Bean<String>) {
    }

    override fun onSecondString(data: Bean<String>) {
    }

    override fun onPrevChapter(data: Bean<ChapterDetails>) {
        if (data.code == 200 && data.data != null) {
            // Each successful load counts as one page turn for the ad schedule below.
            pageTurnCount++
            val currentTimes =
                getSharedPreferences("unLockTimes", 0).getInt("unLockTimes", 0)
            var currentIndex: Int? = null
            val details = data.data
            if (details != null) {
                val loadedId = details.chapter_id
                if (loadedId != null) {
                    currentIndex = chapterManager?.indexOfChapter(loadedId)
                }
            }
            // The "AdAtion" broadcast here needs a user who is not premium, a comic with free ==
            // 0, a loaded chapter at catalog index 6 or later, and a positive stored unlock count.
            if ((userInfo == null || userInfo!!.isvip <= 1 || userInfo!!.isvip == 9) && comic?.free == 0 && currentIndex != null && currentIndex >= 6 && currentTimes > 0) {
                sendBroadcast(Intent("AdAtion").putExtra("type", 3))
            }
            val list = buildContentList(data.data!!)
            // Adds the chapter at the end of the adapter, and only when the adapter already has
            // pages. Its start is the old item count: with 30 items and 12 new pages, the chapter
            // starts at 30.
            if (list != null && contentAdapter != null && contentAdapter!!.itemCount > 0) {
                if (chapterPositions[data.data!!.chapter_id] == null) {
                    chapterPositions[data.data!!.chapter_id!!] = contentAdapter!!.itemCount
                    contentAdapter!!.appendAll(list)
                }
            }
            if (userInfo == null || userInfo!!.isvip <= 1 || userInfo!!.isvip == 9) {
                if (isFreeComic) {
                    // For users who are not premium on a free comic, odd turn counts from 3 to 13
                    // call showAdIfNeeded(3).
                    when (pageTurnCount) {
                        3,
                        5,
                        7,
                        9,
                        11,
                        13 -> {
                            showAdIfNeeded(3)
                        }
                        else->{}
                    }
                }
            }
        }
    }

    override fun onNextChapter(data: Bean<Int>) {
        CacheSerializer.printJson(data)
        // Stores the count sent by the server under "unLockTimes", or 0 when none is sent.
        // onPrevChapter and initReader read it to decide on the ad broadcast.
        if (data.code == 200) {
            if (data.data != null) {
                val times = data.data!!
                val editor = getSharedPreferences("unLockTimes", 0).edit()
                editor.putInt("unLockTimes", times)
                editor.apply()
            } else {
                val editor = getSharedPreferences("unLockTimes", 0).edit()
                editor.putInt("unLockTimes", 0)
                editor.apply()
            }
        }
    }

    /**
     * Loads the first chapter. Earlier positions are discarded, the adapter's contents are
     * replaced, and this chapter starts at 0.
     */
    override fun onChapterCount(data: Bean<ChapterDetails>) {
        if (data.code == 200 && data.data != null) {
            val list = buildContentList(data.data!!) ?: return
            chapterPositions.clear()
            chapterPositions[data.data?.chapter_id!!] = 0
            contentAdapter?.replaceAll(list)
            val history = comicHistory
            val i: Int
            if (history != null) {
                val historyChapterId = history.chapterId
                // Saved history is restored only when it points at this same chapter. Otherwise
                // reading starts at page 0, and the scroll is skipped when the saved position lies
                // outside the new list.
                i = if (historyChapterId == data.data?.chapter_id) {
                    comicHistory?.chapterPosition!!
                } else {
                    0
                }
            } else {
                i = 0
            }
            if (i >= 0 && i < list.size) {
                layoutManager?.scrollToPosition(i)
            }
            // Only users with isvip above 1 and not 9 get their restored page tracked and the
            // neighbouring chapters preloaded. Everyone else is recorded at page 0.
            if (userInfo == null || userInfo!!.isvip <= 1 || userInfo!!.isvip == 9) {
                updateCurrentPage(0, false)
            } else {
                updateCurrentPage(i, true)
            }
        } else if (data.code == 301 && data.data != null) {
            val list = buildContentList(data.data!!) ?: return
            chapterPositions.clear()
            chapterPositions[data.data!!.chapter_id!!] = 0
            contentAdapter?.replaceAll(list)
            layoutManager?.scrollToPosition(0)
            updateCurrentPage(0, false)
            if (userInfo == null) {
                ActivityRouter.start(LoginSmsActivity::class.java)
            } else {
                showBuyDialog(currentChapter, 0)
            }
        }
    }

    override fun onCount(data: Bean<Int>) {
        // On success the user is refreshed and a toast with an icon is shown.
        if (data.code == 200) {
            userRefreshViewModel.refreshUserInfo()
            val info = ScrambledStringDecoder.decodeWithSalt(getString(R.string.toast_cadr_t0118), "")
            ToastUtil.showWithIcon(this, R.mipmap.wdt, info)
        }
    }

    override fun onError(e: Throwable) {
    }

    override fun onFinishTask(data: Bean<FinishTaskBean>) {
        // The task list is fetched only while finishTaskPending is set.
        if (data.code == 200 && finishTaskPending) {
            taskViewModel.getTaskList("22", "0")
        }
    }

    fun buildContentList(details: ChapterDetails): List<ChapterDetails.Content>? {
        val contentList = details.content ?: return null
        // Stamps every page with its chapter id, title, index and page count. updateCurrentPage
        // and the seek bar rely on these stamps.
        for (i in contentList.indices) {
            contentList[i].id = details.chapter_id
            contentList[i].title = details.title
            contentList[i].position = i
            contentList[i].count = contentList.size
        }
        // When the global ad config and its flag are both 1, a copy of the last page with type 1
        // is added. This happens for logged-out users and for users with isvip 1 or 6; other users
        // get the pages unchanged.
        if (GlobalState.config.adStatus == 1) {
            val adDisplay = GlobalState.config.adDisplay
            if (adDisplay != null && adDisplay.ad945684964 == 1 && contentList.isNotEmpty()) {
                if (userInfo != null && userInfo!!.isvip != 1 && userInfo!!.isvip != 6) {
                    return contentList
                }
                val option: ChapterDetails.Content? =
                    CacheSerializer.convert(contentList[contentList.size - 1], ChapterDetails.Content::class.java)
                if (option != null) {
                    option.type = 1
                }
                if (option != null) {
                    // The extra entry is appended after count was stamped. For example, 10 pages
                    // become 11 entries that still report a count of 10, so the progress display
                    // never goes past "10/10".
                    contentList.add(option)
                }
            }
        }
        return contentList
    }

    fun showTipsDialog() {
        // A new dialog is built on each call. Cancel closes it and leaves the reader; confirm is
        // handled by ComicReadDialogListener.
        val tipsBinding = DialogButtonsBinding.inflate(layoutInflater)
        val dlg = DialogHelper(this, tipsBinding.root, Gravity.CENTER)
        dlg.apply()
        tipsBinding.messageText.text = ScrambledStringDecoder.decodeWithSalt(getString(R.string.comic_details_task_tips), "")
        tipsBinding.cancelButton.text = ScrambledStringDecoder.decodeWithSalt(getString(R.string.cancel), "")
        tipsBinding.cancelButton.setOnClickListener {
            dlg.dismiss()
            finish()
        }
        tipsBinding.confirmButton.text = ScrambledStringDecoder.decodeWithSalt(getString(R.string.follow), "")
        tipsBinding.confirmButton.setOnClickListener(ComicReadDialogListener(0, this, dlg))
        dlg.show()
    }

    override fun initView() {
        val topView = binding.topFl
        val identifier = resources.getIdentifier("status_bar_height", "dimen", "android")
        // Pads the top bar by the status bar height so its content sits below the status bar;
        // without that dimension, -1 is used.
        topView.setPadding(0, if (identifier > 0) resources.getDimensionPixelSize(identifier) else -1, 0, 0)
        setLightStatusBar(true)

        //销毁上一次退出的ComicReadActivity
        for (activity in ActivityRouter.activities) {
            // Only one reader stays open: other unfinished instances of this activity in
            // ActivityRouter's list are closed.
            if (!activity.isFinishing && activity != this && activity.javaClass == ComicReadActivityV2::class.java) {
                activity.finish()
            }
        }
        // Gives this reading session an empty chapter-details cache.
        GlobalState.chapterDetailsCache = HashMap()
        GlobalState.userInfoLiveData.observe(this, Observer<Bean<UserInfo>> { bean ->
            userInfo = bean.data
            // A change between the global user and the delivered one triggers the ad broadcast
            // check.
            if (GlobalState.userInfo != userInfo) {
                sendAdBroadcast()
            }
            // Handles a user refresh while the buy dialog is open. A user with isvip above 1
            // clears lastReadChapterId, so the next page update saves history again, preloads
            // neighbours and closes the dialog. Otherwise the dialog is rebuilt, so the balance is
            // shown again with the new score.
            if (userInfo != null && buyDialog != null && buyDialog!!.isShowing()) {
                if (userInfo!!.isvip > 1) {
                    binding.rvContent.setFlingLoadMoreEnable(true)
                    lastReadChapterId = ""
                    preloadChapters()
                    chapterManager?.getAdapter()?.notifyDataSetChanged()
                    buyDialog?.dismiss()
                } else {
                    binding.rvContent.setFlingLoadMoreEnable(false)
                    showBuyDialog(currentChapter, chapterIndex)
                }
            }
            // Logging out turns auto-buy off; a logged-in user's auto_buy of 1 turns it on.
            if (userInfo == null) {
                autoBuy = false
                val event = HashMap<String, Any?>()
                event["comicsId"] = comicId
                event["userId"] = "Unknow"
                val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                event["time"] = format.format(Date(System.currentTimeMillis()))
            } else {
                autoBuy = userInfo!!.auto_buy == 1
                if (userInfo!!.isvip > 1) {
                    val userId: String? = userInfo!!.id
                    val vipLevel: Int = userInfo!!.isvip
                    val event = HashMap<String, Any?>()
                    event["comicsId"] = comicId
                    event["userId"] = userId
                    event["VipLevel"] = vipLevel
                    val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    event["time"] = format.format(Date(System.currentTimeMillis()))
                } else {
                    val userId: String = userInfo!!.id ?: "Unknow"
                    val event = HashMap<String, Any?>()
                    event["comicsId"] = comicId
                    event["userId"] = userId
                    val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    event["time"] = format.format(Date(System.currentTimeMillis()))
                }
            }
            chapterManager?.getAdapter()?.notifyDataSetChanged()
            // With ads on, users with isvip above 1 other than 6 and 9 have the ad container
            // cleared. Others start a 51-second repeating ComicReadDelayAction, but only while
            // lyAd is empty, and only when the ad945684934 flag is 1.
            if (GlobalState.config.adStatus == 1) {
                val user = userInfo
                if (user != null && user.isvip > 1 && user.isvip != 6 && user.isvip != 9) {
                    binding.flAd.removeAllViews()
                } else if (binding.lyAd.childCount == 0) {
                    if (GlobalState.config.adStatus == 1) {
                        if (GlobalState.config.adDisplay!!.ad945684934 == 1) {
                            Observable.interval(0, 51, TimeUnit.SECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(ComicReadDelayAction(this, tag))
                        } else {
                            binding.flAd.removeAllViews()
                        }
                    } else {
                        binding.flAd.removeAllViews()
                    }
                }
            }
            // Runs on every user update, so the close button always finishes the activity.
            binding.ivClose.setOnClickListener { finish() }
        })
        val extras = intent.extras
        if (extras != null) {
            comicId = extras.getString("comicId")
            chapterId = extras.getString("chapterId")
            val comicJson = extras.getString("comic")
            if (comicJson != null) {
                comic = CacheSerializer.fromJson(comicJson, object : TypeToken<Comic>() {})
            }
            // A chapter list handed over through GlobalState is taken once and cleared, so a later
            // reader cannot reuse it.
            val list = GlobalState.chapterList
            if (list != null) {
                chapterList = list
                GlobalState.chapterList = null
            }
        }
        detailsViewModel = getViewModel(this, ComicDetailsViewModel::class.java)
        readViewModel = getViewModel(this, ChapterReaderViewModel::class.java)
        mainViewModel = getViewModel(this, MainViewModel::class.java)
        followViewModel = getViewModel(this, FollowViewModel::class.java)
        commentViewModel = getViewModel(this, CommentViewModel::class.java)
        autoBuyViewModel = getViewModel(this, AutoBuyViewModel::class.java)
        userRefreshViewModel = getViewModel(this, UserRefreshViewModel::class.java)
        finishTaskViewModel = getViewModel(this, FinishTaskViewModel::class.java)
        taskViewModel = getViewModel(this, TaskViewModel::class.java)
        // Loading starts where the data is missing. Without a comic, the details are fetched
        // first; without a chapter list, only the list is fetched; with both, the reader is built
        // at once and the details button is hidden.
        if (comic == null) {
            binding.ivDetails.visibility = View.VISIBLE
            if (comicId != null) {
                detailsViewModel.getComicDetails(comicId!!)
            }
        } else if (chapterList == null) {
            binding.ivDetails.visibility = View.VISIBLE
            if (comic?.id != null) {
                detailsViewModel.getChapterList(comic!!.id!!)
            }
        } else {
            binding.ivDetails.visibility = View.GONE
            readViewModel.onProgress("2", 1)
            initReader()
        }
        if (GlobalState.userInfo != null) {
            val tasks = CacheStore.get(this, "taskList", object : TypeToken<List<Task.Item>>() {})
            if (tasks != null) {
                for (i in tasks.indices) {
                    val item = tasks[i]
                    // Logged-in users with an unfinished cached task "1" report it as finished.
                    if (item.task_id == "1" && item.complete_status == 0) {
                        finishTaskViewModel.finishTask("1")
                    }
                }
            }
        }
        readerHelper = ComicReadHelper(this)
        if (comic != null) isFreeComic = comic!!.free == 1
        val maskName = ComicReadActivityV2::class.java.name + "mask"
        // The first-run mask is shown until its preference has been set by the ivMask click.
        if (!getSharedPreferences(maskName, Context.MODE_PRIVATE).getBoolean(maskName, false)) binding.ivMask.visibility = View.VISIBLE
    }

    override fun onResume() {
        super.onResume()
        // The flag set by event 103 is checked here, so the dialog appears when the reader comes
        // back to the front. The icon replaces characters 4 to 6 of the tip text.
        if (showNewUserDialog) {
            val newUserBinding = DialogNewUserBinding.inflate(layoutInflater)
            val newUserDialog = DialogHelper(this, newUserBinding.root, Gravity.CENTER)
            newUserDialog.setCancelable(true)
            newUserDialog.setSize(false, false)
            newUserDialog.setOnDismissListener { showNewUserDialog = false }
            newUserDialog.dialog.listener = OutsideTouchDialog.OutsideTouchListener { newUserDialog.dismiss() }
            val tips = ScrambledStringDecoder.decodeWithSalt(getString(R.string.bottom_txt5), "")
            val spannableString = SpannableString(tips)
            val drawable = getDrawable(R.mipmap.fth)
            if (drawable != null) drawable.setBounds(
                0, 0,
                (34 * resources.displayMetrics.density).toInt(),
                (29 * resources.displayMetrics.density).toInt()
            )
            spannableString.setSpan(CenterImageSpan(drawable), 4, 6, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            newUserBinding.tvDouble.text = spannableString
            newUserBinding.tvDouble.setOnClickListener { newUserDialog.dismiss() }
            newUserBinding.tvConfirm.setOnClickListener { newUserDialog.dismiss() }
            newUserDialog.show()
        }
        // Animators started here are paused in onPause and cancelled in onDestroy, which keeps
        // them tied to the visible lifecycle.
        primaryAnimator?.start()
        secondaryAnimator?.start()
    }

    override fun onPause() {
        super.onPause()
        primaryAnimator?.pause()
        secondaryAnimator?.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        primaryAnimator?.cancel()
        secondaryAnimator?.cancel()
        // On exit, event 102 is posted and readStatus is reset to false; initReader set it to
        // true.
        EventBus.getDefault().post(IndexedValue<Any?>(102, null))
        val editor = getSharedPreferences("readStatus", Context.MODE_PRIVATE).edit()
        editor.putBoolean("readStatus", false)
        editor.apply()
    }

    fun initReader() {
        val comicId = comic?.id
        var history: DtoComicHistory?
        try {
            val session = DaoSessionHolder.daoSession!!
            val qb = session.getDtoComicHistoryDao().queryBuilder()
            // Looks for the history row with this comic id that belongs to the current user or has
            // an empty uid. When the query fails, for example when unique() finds more than one
            // row, the error is caught and a fresh history is used.
            qb.where(
                DtoComicHistoryDao.Properties.Id.eq(comicId),
                qb.or(
                    DtoComicHistoryDao.Properties.Uid.eq(GlobalState.userId),
                    DtoComicHistoryDao.Properties.Uid.eq("")
                )
            )
            history = qb.build().unique()
        } catch (e: Exception) {
            e.printStackTrace()
            history = null
        }
        comicHistory = history
        if (history == null) {
            comicHistory = DtoComicHistory()
        }

        chapterManager = ChapterCatalogView(this)
        chapterManager!!.bindComic(comic)
        val chapters = chapterList
        if (chapters != null) {
            chapterManager?.setChapters(chapters)
        }
        // In the catalog, a chapter with status 1 tapped by a logged-out user opens login; any
        // other tap opens the chapter.
        chapterManager?.getAdapter()?.itemClickListener = object : BaseAdapter.OnItemClickListener<CardItemBinding, ChapterList> {
            override fun onItemClick(view: View, itemBinding: CardItemBinding, data: ChapterList, position: Int) {
                val chapter = data as ChapterList
                if (chapter.status == 1 && userInfo == null) {
                    ActivityRouter.start(LoginSmsActivity::class.java)
                } else {
                    openChapter(chapter, position)
                }
            }
        }
        val startChapterId = chapterId
        // Starts from the chapter given in the intent. An id that is missing, or an index below 0,
        // falls back to the first chapter.
        var index: Int? = if (startChapterId != null) chapterManager?.indexOfChapter(startChapterId) else null
        if (index == null) {
            index = 0
        }
        if (index < 0) {
            index = 0
        }
        chapterManager?.adapter?.setSelected(index)

        //建立适配器
        contentAdapter = ComicImageAdapter(this)
        layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.crrv.setLayoutManager(layoutManager)
        binding.crrv.setAdapter(contentAdapter)
        binding.crrv.setEnableScale(true)
        binding.crrv.setOnEventListener(ComicReadGestureListener(this))
        binding.crrv.addOnScrollListener(ComicScrollListener(this))
        binding.rvContent.setRefreshEnabled(true)
        binding.rvContent.setLoadMoreEnabled(true)
        binding.rvContent.setOnRefreshLoadMoreListener(ChapterNavigationListener(this))

        //亮度设置
        brightnessMode = getSharedPreferences("brightnessMode", Context.MODE_PRIVATE).getInt("brightnessMode", 0)
        updateBrightnessIcon()
        binding.ivBrightnessMode.setOnClickListener { v: View? ->
            brightnessMode = if (brightnessMode == 0) 1 else 0
            val editor = getSharedPreferences("brightnessMode", Context.MODE_PRIVATE).edit()
            editor.putInt("brightnessMode", brightnessMode)
            editor.apply()
            updateBrightnessIcon()
        }
        brightnessValue = getSharedPreferences("brightness", Context.MODE_PRIVATE).getInt(
            "brightness", 0
        )
        val progress = brightnessValue
        // In mode 1 the saved brightness is applied to the window as a fraction of 255. For
        // example, 128 gives about 0.502.
        if (brightnessMode == 1) {
            val window = this.window
            val attrs = window.attributes
            attrs.screenBrightness = progress / 255f
            window.attributes = attrs
        }
        binding.sbBrightness.max = 255
        binding.sbBrightness.progress = brightnessValue
        binding.sbBrightness.setOnSeekBarChangeListener(BrightnessSeekListener(this))
        nightMode = getSharedPreferences("night", Context.MODE_PRIVATE).getBoolean("night", false)
        updateNightMode()
        binding.ivNight.setOnClickListener { v: View? ->
            nightMode = !nightMode
            val editor = getSharedPreferences("night", Context.MODE_PRIVATE).edit()
            editor.putBoolean("night", nightMode)
            editor.apply()
            updateNightMode()
        }
        chapterIndex = 0
        // Indexes chapterList with !!, so this needs a non-empty list. The chosen chapter is then
        // requested through onRemoved.
        val chapter = chapterList!![index]
        currentChapter = chapter
        val workId = chapter?.work_id
        val firstChapterId = currentChapter?.chapter_id
        readViewModel.onRemoved(workId!!, firstChapterId!!)
        // Marks that a reading session is open; onDestroy clears the flag.
        val editor = getSharedPreferences("readStatus", Context.MODE_PRIVATE).edit()
        editor.putBoolean("readStatus", true)
        editor.apply()
        val times = getSharedPreferences("unLockTimes", 0).getInt("unLockTimes", 0)
        // A positive stored unlock count runs the ad broadcast check for the starting chapter.
        if (times > 0) {
            sendAdBroadcast()
        }
    }

    fun updateBrightnessIcon() {
        if (brightnessMode == 0) {
            binding.ivBrightnessMode.setImageResource(R.mipmap.intc)
        } else {
            binding.ivBrightnessMode.setImageResource(R.mipmap.intb)
        }
    }

    fun hideControls() {
        if (overlayVisible) {
            // Slides each bar off screen by its own height and enters fullscreen; showControls
            // reverses both and clears the flag.
            binding.topFl.animate().translationY(
                -binding.topFl.height.toFloat()
            ).alpha(0f).start()
            binding.bottomLl.animate().translationY(
                binding.bottomLl.height.toFloat()
            ).alpha(0f).start()
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            overlayVisible = false
        }
    }

    fun showControls() {
        if (!overlayVisible) {
            overlayVisible = true
            binding.topFl.animate().translationY(0f).alpha(1f).start()
            binding.bottomLl.animate().translationY(0f).alpha(1f).start()
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

    fun updateNightMode() {
        if (nightMode) {
            binding.ivNight.setImageResource(R.mipmap.heioz)
            binding.vShadow.animate().alpha(1f).start()
        } else {
            binding.ivNight.setImageResource(R.mipmap.bais)
            binding.vShadow.animate().alpha(0f).start()
        }
    }

    fun updateCurrentPage(position: Int, needPreload: Boolean) {
        // Takes the adapter entry at the given position as the visible page; a null entry clears
        // currentContent and stops here.
        val content: ChapterDetails.Content? = contentAdapter?.items?.get(position) as ChapterDetails.Content?
        currentContent = content
        if (content == null) return
        binding.topTvName.text = content.title
        val nowIndex = content.position + 1
        val max = content.count
        binding.tvProgress.text = "$nowIndex/$max"
        // The seek bar runs from 0 to count - 1, matching the zero-based page positions stamped by
        // buildContentList.
        binding.sbProgress.max = content.count - 1
        binding.sbProgress.progress = content.position
        val contentChapterId = content.id
        if (contentChapterId != null) {
            val manager = chapterManager
            if (manager != null) {
                manager.adapter.setSelected(manager.indexOfChapter(contentChapterId))
            }
        }
        // History is written and neighbours preloaded only when the chapter changes, not on every
        // page within it.
        if (!lastReadChapterId.equals(content.id, ignoreCase = false)) {
            if (needPreload) {
                preloadChapters()
            }
            val history = comicHistory
            if (history != null) {
                // Each save overwrites the single history row for this comic and user with the
                // latest chapter and page, through insertOrReplace.
                history.id = comic?.id
                history.name = comic?.title
                history.cover = comic?.getvThumb()
                history.uid = GlobalState.userId.toString()
                history.chapterId = content.id
                history.chapterName = content.title
                history.chapterPosition = content.position
                history.chapterCount = content.count
                history.updateTime = System.currentTimeMillis()

                val session = DaoSessionHolder.daoSession
                val dao = session?.getDtoComicHistoryDao()
                try {
                    dao!!.insertOrReplace(history)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Saves "comicId/chapterId" as the last-read pair in its own preference.
                val currentRead = comic?.id + "/" + content.id
                val editor = getSharedPreferences("lastRead", Context.MODE_PRIVATE).edit()
                editor.putString("lastRead", currentRead)
                editor.apply()
            }
            lastReadChapterId = content.id
        }
    }

    companion object {
        /**
         * Not read anywhere in this file.
         */
        const val DEFAULT_INDEX: Int = 0

        // The reader's Java helpers reach it through these.
        @JvmStatic fun getBinding(activity: ComicReadActivityV2) = activity.binding
        @JvmStatic fun getReadViewModel(activity: ComicReadActivityV2) = activity.readViewModel
        /**
         * Returns checkChapter's result, so Java callers open a chapter only on true and otherwise
         * rely on the dialog or purchase that checkChapter started.
         */
        @JvmStatic fun tryUnlockChapter(activity: ComicReadActivityV2, chapter: ChapterList, index: Int) = activity.checkChapter(chapter, index)
        @JvmStatic fun hideProgressPanel(activity: ComicReadActivityV2) = activity.hideProgressPanel()
        @JvmStatic fun hideBrightnessPanel(activity: ComicReadActivityV2) = activity.hideBrightnessPanel()
    }
}
