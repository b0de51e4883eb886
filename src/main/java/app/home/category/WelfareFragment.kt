/*
 * Renders a sign-in and task screen: it observes the shared user LiveData, asks the sign-in and
 * task view models for data, and draws the replies that come back through the SignInCallback,
 * TaskCallback and FinishTaskCallback methods. The field loginState moves from 0 (no user) to 1
 * (user known) to 2 (sign-in history loaded), and refreshLoginState redraws the header from it.
 * The adapters and presenters built in initView must exist before initData attaches its listeners.
 * Task taps open other activities or a reward dialog, and EventBus events with integer indexes
 * trigger task reloads or a login reset. Scrolling cross-fades two header frames and flips the
 * host activity's light status bar.
 */
package app.home.category

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import app.common.GlobalState
import app.fragment.ActivityRouter
import app.fragment.CacheSerializer
import app.pay.bridge.ToastUtil
import app.holder.IndexedValue
import app.imagepick.DialogHelper
import app.model.typetoken.SignInViewModel
import app.model.typetoken.TaskPresenter
import com.dorbelio.seelm.mvvm.viewmodel.FinishTaskViewModel
import app.net.api.FinishTaskCallback
import app.net.api.NameCallback
import app.net.api.RetryCallback
import app.net.api.SignInCallback
import app.net.api.StatusCallback
import app.net.api.TaskCallback
import app.pay.bridge.ScrambledStringDecoder
import app.ui.BaseFragment
import app.ui.adapter.TaskAdapter
import app.ui.binding.HomeDetailBinding
import app.ui.binding.ShakeHeaderBinding
import app.ui.getViewModel

import com.dorbelio.seelm.R
import com.dorbelio.seelm.mvvm.model.bean.FinishTaskBean
import com.dorbelio.seelm.mvvm.model.bean.SignIn
import com.dorbelio.seelm.mvvm.model.bean.Task
import com.dorbelio.seelm.mvvm.model.bean.UserInfo
import com.dorbelio.seelm.mvvm.view.activity.CategoryActivity
import com.dorbelio.seelm.mvvm.view.activity.LoginSmsActivity
import com.dorbelio.seelm.mvvm.view.activity.MainActivity
import com.dorbelio.seelm.mvvm.view.activity.SafeActivity
import com.dorbelio.seelm.mvvm.view.activity.SetUpEditActivity
import com.dorbelio.seelm.mvvm.view.activity.WalletActivity
import com.dorbelio.seelm.mvvm.view.activity.WelfareActivity
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.widget.nestedscrolling.SpringLayout

import java.text.SimpleDateFormat
import java.util.Date

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.ChapterReportClickListener
import unnamed.EventReportClickListener

/**
 * Acts as the receiver for sign-in, task and finish-task replies, and as the click listener for
 * its own header views.
 */
class WelfareFragment : BaseFragment<HomeDetailBinding>(), SignInCallback, TaskCallback,
    FinishTaskCallback {

    /**
     * Holds a SignInViewModel; onRefresh is called whenever sign-in history should be reloaded:
     * when a user appears, on pull-to-refresh, and after every sign-in reply.
     */
    @JvmField var signInPresenter: StatusCallback? = null
    /**
     * Holds a TaskPresenter; onRetry reloads the task lists, and onResult is used only for task
     * "5" in onFinishTask.
     */
    @JvmField var taskPresenter: RetryCallback? = null
    /**
     * The last sign-in history accepted by onSignInHistory. It is cleared when the user becomes
     * null, so a non-null value implies a logged-in user, which onClick relies on through
     * userInfo!!.
     */
    private var signIn: SignIn? = null
    /**
     * Null means logged out; set only by the GlobalState observer.
     */
    private var userInfo: UserInfo? = null

    //登录状态  0 未登录 1 已登录 2 已获取签到信息
    private var loginState: Int = 0

    /**
     * Feeds secondRecyclerView with the unfiltered task.novice list.
     */
    private var noviceAdapter: TaskAdapter? = null
    /**
     * Feeds recyclerView with task.normal after the ad-based filtering in onTask.
     */
    private var normalAdapter: TaskAdapter? = null

    /**
     * Chooses which host type the activity is cast to (true for WelfareActivity, false for
     * MainActivity); a mismatch makes those casts throw ClassCastException. When true, the tab dot
     * update in onTask is skipped.
     */
    @JvmField var inWelfareActivity = false
    /**
     * Holds a FinishTaskViewModel; it is sent "11" when every normal task is done and "4" on event
     * 118.
     */
    private var taskEventSender: NameCallback? = null

    override fun createBinding(): HomeDetailBinding {
        return HomeDetailBinding.inflate(layoutInflater)
    }

    override fun initView() {
        context?.let {

            // Only the WelfareActivity host starts with a dark status bar and shows the two close
            // images.
            if (inWelfareActivity) {
                (activity as WelfareActivity).setLightStatusBar(false)
                // coverImage and imageView both finish the activity in onClick.
                binding.coverImage.visibility = View.VISIBLE

                binding.imageView.visibility = View.VISIBLE
            } else {
                (activity as MainActivity).setLightStatusBar(true)
            }

            //设置padding
            binding.footerFrame.setPadding(
                0,
                getStatusBarHeight(it),
                0,
                0
            )
            // Both header frames are pushed below the status bar; if the height lookup fails, the
            // padding becomes -1.
            binding.frameLayout.setPadding(
                0,
                getStatusBarHeight(it),
                0,
                0
            )

            // The view models are scoped to this fragment, so each one lives as long as the
            // fragment does.
            signInPresenter = getViewModel(this, SignInViewModel::class.java)
            taskPresenter = getViewModel(this, TaskPresenter::class.java)
            taskEventSender = getViewModel(this, FinishTaskViewModel::class.java)

            //Listen user
            GlobalState.userInfoLiveData.observe(this, object : Observer<Any?> {
                // The cast below assumes every posted value is a Bean; any other type throws here.
                override fun onChanged(t: Any?) {
                    val bean = t as Bean<*>
                    userInfo = bean.data as UserInfo?
                    if (loginState != 2 || userInfo == null) {
                        loginState = if (userInfo == null) 0 else 1
                        if (userInfo != null) {
                            signInPresenter?.onRefresh()
                        } else {
                            signIn = null
                        }
                    }
                    // Redraws on every change, even when the state is unchanged, so the score text
                    // stays current.
                    refreshLoginState()
                }
            })

            // Both lists stay hidden until onTask gets a non-empty list for them.
            binding.contentLayout.visibility = View.GONE
            binding.headerLayout.visibility = View.GONE

            normalAdapter = TaskAdapter(it)
            binding.recyclerView.apply {
                layoutManager = LinearLayoutManager(activity)
                adapter = normalAdapter
                // Nested scrolling is off so the outer NestedScrollView alone scrolls both lists.
                isNestedScrollingEnabled = false
            }

            noviceAdapter = TaskAdapter(it)
            binding.secondRecyclerView.apply {
                layoutManager = LinearLayoutManager(activity)
                adapter = noviceAdapter
                isNestedScrollingEnabled = false
            }

            // Starts the first task load; the reply arrives in onTask.
            taskPresenter?.onRetry()
        }
    }

    // 状态栏高度，取不到时为 -1
    private fun getStatusBarHeight(context: Context): Int {
        // Looks up the platform dimension by name; an identifier of 0 means it was not found.
        val identifier = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (identifier > 0) context.resources.getDimensionPixelSize(identifier) else -1
    }

    /**
     * The fragment itself handles these clicks in onClick.
     */
    override fun initData() {
        binding.priceText.setOnClickListener(this)
        binding.subtitleText.setOnClickListener(this)
        binding.imageView.setOnClickListener(this)
        binding.coverImage.setOnClickListener(this)

        //refresh
        binding.springLayout.setRefreshEnabled(true)
        // Enlarges the avatar while the layout is pulled past the top: scale is 1 + 4 × offset /
        // height, so offset 100 on a height of 1000 gives 1.4. Offsets of 0 or below are ignored,
        // so this listener never resets the scale.
        binding.springLayout.setOnOutOfBoundsListener(object : SpringLayout.OnOutOfBoundsListener {
            override fun onOutOfBounds(offset: Float) {
                if (offset > 0) {
                    val pro = offset / binding.springLayout.height
                    val scale = 1 + pro * 4
                    binding.avatarImage.scaleX = scale
                    binding.avatarImage.scaleY = scale
                }
            }
        })

        binding.scrollView.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(
                v: NestedScrollView,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                // Moves the avatar's content with the scroll so it tracks the page.
                binding.avatarImage.scrollTo(0, scrollY)

                // The fade distance runs from 80 dp down to the avatar's bottom edge less the
                // status bar height.
                val bottom =
                    binding.avatarImage.bottom - getStatusBarHeight(context!!)

                val top = (80 * context!!.resources.displayMetrics.density).toInt()

                // Example: bottom 600 px, top 240 px (density 3) and scrollY 180 give 0.5, so both
                // frames are half visible. Values past 1 are clamped, so the fade is complete once
                // the page scrolls that far.
                var s1 = (1.0f * scrollY) / (bottom - top)
                if (s1 > 1.0f)
                    s1 = 1.0f

                binding.frameLayout.alpha = s1

                binding.footerFrame.alpha = 1 - s1

                // The bar turns light only when fully faded. The current value is checked first so
                // setLightStatusBar runs only on an actual change.
                if (s1 == 1.0f) {
                    if (!inWelfareActivity) {
                        if (!(activity as MainActivity).lightStatusBar) {
                            (activity as MainActivity).setLightStatusBar(true)
                        }
                    } else {
                        if (!(activity as WelfareActivity).lightStatusBar) {
                            (activity as WelfareActivity).setLightStatusBar(true)
                        }
                    }
                } else {
                    if (!inWelfareActivity) {
                        if ((activity as MainActivity).lightStatusBar) {
                            (activity as MainActivity).setLightStatusBar(false)
                        }
                    } else {
                        if ((activity as WelfareActivity).lightStatusBar) {
                            (activity as WelfareActivity).setLightStatusBar(false)
                        }
                    }
                }
            }
        })

        // Pull-to-refresh reloads both sign-in history and tasks; load-more is not used.
        binding.springLayout.setOnRefreshLoadMoreListener(object : SpringLayout.OnRefreshLoadMoreListener {
            override fun onRefresh() {
                signInPresenter?.onRefresh()
                taskPresenter?.onRetry()
            }

            override fun onLoadMore() {
            }

        })

        // Logged-out taps go to SMS login. For logged-in users, complete_status 0 opens the task's
        // target screen, 1 opens the reward dialog, and 2 does nothing.
        normalAdapter?.setOnItemClickListener { view, _, data, _ ->
            val item = data as Task.Item
            if (userInfo != null) {
                val additionalParameters = HashMap<String, String?>().apply {
                    put("userId", userInfo!!.id)
                    put("taskID", item.task_id)
                    put("missionName", item.title)
                    put(
                        "time",
                        SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                            .format(Date(System.currentTimeMillis()))
                    )
                }

                when (item.complete_status) {
                    0 -> {
                        when (item.task_id) {
                            "1",
                            "2",
                            "3",
                            "6",
                            "7",
                            "8",
                            "9",
                            "11" -> {
                                // These task ids open CategoryActivity; ids not listed, such as
                                // "4", do nothing in this branch.
                                ActivityRouter.open(CategoryActivity::class.java)
                            }
                            "10" -> {
                                ActivityRouter.open(WalletActivity::class.java)
                            }
                            "5" -> {
                                view?.isEnabled = false
                                // The tapped view is disabled, and a runnable holding it is posted
                                // to run 3000 ms later on a Handler bound to the current thread's
                                // looper.
                                Handler().postDelayed(EnableViewRunnable(view), 3000)
                            }
                        }
                    }

                    1 -> {
                        item.task_id?.let {
                            // A null task_id or a detached fragment (null context) skips the
                            // dialog.
                            context?.showGoldCoinDialog(item.gold, it)
                        }
                    }

                    2 -> {}
                }
            } else {
                val additionalParameters = HashMap<String, String?>().apply {
                    put("userId", null)
                    put("taskID", item.task_id)
                    put("missionName", item.title)
                    put(
                        "time",
                        SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                            .format(Date(System.currentTimeMillis()))
                    )
                }

                ActivityRouter.open(LoginSmsActivity::class.java)
            }
        }



        // Novice tasks open a screen only for ids "20" and "21" with status 0; status 1 opens the
        // reward dialog as in the normal list.
        noviceAdapter?.setOnItemClickListener { view, _, data, _ ->
            val item = data as Task.Item
            if (userInfo != null) {
                when (item.complete_status) {
                    0 -> {
                        when (item.task_id) {
                            "20" -> {
                                ActivityRouter.open(SafeActivity::class.java)
                            }
                            "21" -> {
                                ActivityRouter.open(SetUpEditActivity::class.java)

                            }
                        }
                        val additionalParameters = HashMap<String, String?>().apply {
                            put("userId", userInfo!!.id)
                            put("taskID", item.task_id)
                            put("missionName", item.title)
                            put(
                                "time",
                                SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                                    .format(Date(System.currentTimeMillis()))
                            )
                        }

                    }
                    1 -> {
                        item.task_id?.let {
                            context?.showGoldCoinDialog(item.gold, it)
                        }
                        val additionalParameters = HashMap<String, String?>().apply {
                            put("userId", userInfo!!.id)
                            put("taskID", item.task_id)
                            put("missionName", item.title)
                            put(
                                "time",
                                SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                                    .format(Date(System.currentTimeMillis()))
                            )
                        }
                    }
                    2 -> {}
                }
            } else {
                ActivityRouter.open(LoginSmsActivity::class.java)
            }
        }
    }

    /**
     * Errors are ignored; no view or state is changed.
     */
    override fun onError(error: Throwable) {
    }

    /**
     * History is kept only when the code is 200 and there is data, and keeping it moves the state
     * to 2.
     */
    override fun onSignInHistory(bean: Bean<SignIn>) {
        if (bean.code == 200) {
            bean.data?.let {
                signIn = bean.data
                loginState = 2
                refreshLoginState()
            }
        }
    }

    /**
     * Dispatches the header clicks registered in initData.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.priceText -> {
                // The sign-in dialog opens only when history is loaded and today is not yet signed
                // (todaySign 0); otherwise the tap does nothing.
                if (signIn != null) {
                    if (signIn!!.todaySign == 0) {
                        val id = userInfo!!.id
                        val additionalParameters = HashMap<String, String?>().apply {
                            put("userId", id ?: "Unknow")
                            put(
                                "time",
                                SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                                    .format(Date(System.currentTimeMillis()))
                            )
                        }
                        // A snapshot is taken so the dialog listeners keep this history even if
                        // the field changes later.
                        val signInData = signIn!!
                        //签到弹窗
                        context?.let {
                            val dialogBinding = ShakeHeaderBinding.inflate(layoutInflater)
                            val dialog = DialogHelper(
                                it,
                                dialogBinding.rootLayout,
                                Gravity.CENTER
                            )
                            dialog.apply()
                            // Cancelling is switched off both ways, so the dialog is closed only
                            // through its click listeners.
                            dialog.setCancelable(false)
                            dialog.cancelOnTouchOutside = false

                            dialogBinding.subtitleText.text = "x${signInData.currentScore}"

                            // coverImage and contentLayout get the same listener type, told apart
                            // by the first argument (0 or 1); each holds the dialog, this fragment
                            // and the snapshot.
                            dialogBinding.coverImage
                                .setOnClickListener(
                                    ChapterReportClickListener(
                                        0,
                                        dialog,
                                        this,
                                        signInData
                                    )
                                )

                            dialogBinding.shakeView.startShake()
                            dialogBinding.shakeView.setDrag(true)

                            dialogBinding.contentLayout
                                .setOnClickListener(
                                    ChapterReportClickListener(
                                        1,
                                        dialog,
                                        this,
                                        signInData
                                    )
                                )

                            // The day count gets the 天 suffix, and the next score gets a decoded
                            // suffix string.
                            val days = "${signInData.days}天"
                            val nextScore = signInData.nextScore +
                                    ScrambledStringDecoder.decodeWithSalt(getString(R.string.score_suffix), "")
                            val builder = SpannableStringBuilder()
                            builder.append(ScrambledStringDecoder.decodeWithSalt(getString(R.string.sign_tips_days), ""))
                                .append(days)
                                .append(ScrambledStringDecoder.decodeWithSalt(getString(R.string.sign_tips_next), ""))
                                .append(nextScore)
                                .append(ScrambledStringDecoder.decodeWithSalt(getString(R.string.sign_tips_end), ""))

                            // 高亮天数和下次可得金币
                            val daysStart = builder.toString().indexOf(days)
                            // Each span runs from the first match of its text to match plus
                            // length; for example, "3天" found at index 5 covers 5 to 7.
                            val daysEnd = days.length + daysStart
                            val nextStart = builder.toString().indexOf(nextScore)
                            val nextEnd = nextScore.length + nextStart
                            builder.setSpan(
                                ForegroundColorSpan(ContextCompat.getColor(it, R.color.signHighlightColor)),
                                daysStart,
                                daysEnd,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            builder.setSpan(
                                ForegroundColorSpan(ContextCompat.getColor(it, R.color.signHighlightColor)),
                                nextStart,
                                nextEnd,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            dialogBinding.titleText.text = builder

                            dialog.show()
                        }
                    }
                }
            }
            // Both close images end the host activity.
            R.id.imageView, R.id.coverImage -> {
                activity?.finish()
            }

            // Opens login only when logged out; otherwise the tap does nothing.
            R.id.subtitleText -> {
                if (userInfo == null) {
                    ActivityRouter.open(LoginSmsActivity::class.java)
                }
            }
        }
    }

    /**
     * Sign-in history is refreshed whatever the result, so the header reflects the server after
     * any attempt.
     */
    override fun onSignIn(bean: Bean<SignIn>) {
        signInPresenter?.onRefresh()

        if (bean.code == 200) {
            bean.data?.let {
                val additionalParameters = HashMap<String, String?>().apply {
                    put("userId", userInfo!!.id)
                    put(
                        "time",
                        SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                            .format(Date(System.currentTimeMillis()))
                    )
                }

                toast(activity, ScrambledStringDecoder.decodeWithSalt(getString(R.string.obtain__), ""))

                // Index 112 is not among the indexes this fragment's onEvent handles.
                EventBus.getDefault()
                    .post(IndexedValue<Any?>(112, null))
            }
        }
    }

    /**
     * On success it shows a toast, posts index 122 and reloads tasks; 122 is also one of the
     * indexes onEvent answers with onRetry.
     */
    override fun onCount(bean: Bean<Int>) {
        if (bean.code == 200) {
            bean.data?.let {

                toast(activity, ScrambledStringDecoder.decodeWithSalt(getString(R.string.obtain__), ""))

                EventBus.getDefault()
                    .post(IndexedValue<Any?>(122, null))

                taskPresenter?.onRetry()
            }
        }
    }

    /**
     * Reuses one Toast kept in ToastUtil.toast. It is created with the first context passed in,
     * and later calls only reset its text and duration. Empty text is skipped.
     */
    private fun toast(context: Context?, text: String) {
        if (context != null && text != "") {
            if (ToastUtil.toast == null) {
                ToastUtil.toast = Toast.makeText(context, text, Toast.LENGTH_SHORT)
            }
            ToastUtil.toast?.duration = Toast.LENGTH_SHORT
            ToastUtil.toast?.setText(text)
            ToastUtil.toast?.show()
        }
    }

    /**
     * Only code 200 with data is handled, and each list is processed only when it is non-empty.
     */
    override fun onTask(bean: Bean<Task>) {
        if (bean.code == 200) {
            bean.data?.let { task ->
                if (!task.normal.isNullOrEmpty()) {
                    val list = ArrayList<Task.Item>()
                    task.normal?.forEach {
                        when (it.task_id) {
                            "1" -> {
                                // Tasks "1" and "4" are kept only when ads are on and their own
                                // display flag is 1; every other id is kept.
                                if (GlobalState.config.adStatus == 1 && GlobalState.config.adDisplay
                                        ?.ad946030584 == 1
                                ) {
                                    list.add(it)
                                }
                            }
                            "4" -> {
                                if (GlobalState.config.adStatus == 1 && GlobalState.config.adDisplay
                                        ?.ad945684945 == 1
                                ) {
                                    list.add(it)
                                }
                            }
                            else -> {
                                list.add(it)
                            }
                        }
                    }

                    normalAdapter?.replaceAll(list)

                    // The flag stays true when every kept item is task "11" or has a status other
                    // than 0. For example, [1 with status 1, 11 with status 0] gives true. If
                    // filtering removed every item, the flag also stays true.
                    var iscompleted = true
                    list.forEach {
                        iscompleted = iscompleted && (it.task_id == "11" || it.complete_status != 0)
                    }

                    if (iscompleted) {
                        taskEventSender?.onName("11")
                    }

                    // The tab dot is updated only under MainActivity, because setTaskTabVisible
                    // casts to it.
                    if (!inWelfareActivity) {
                        setTaskTabVisible(list)
                    }

                    context?.let {
                        // 缓存
                        val taskString = CacheSerializer.serialize(list)

                        if (taskString != null) {
                            val sp: SharedPreferences =
                                it.getSharedPreferences("taskList", Context.MODE_PRIVATE)
                            val editor: SharedPreferences.Editor = sp.edit()
                            editor.putString("taskList", taskString)
                            editor.apply()
                        }
                    }

                    // If normal is empty, contentLayout keeps its previous visibility.
                    binding.contentLayout.visibility = View.VISIBLE
                }

                val novice = task.novice
                if (!novice.isNullOrEmpty()) {
                    noviceAdapter?.replaceAll(novice)

                    binding.headerLayout.visibility = View.VISIBLE

                    // Runs after the normal list's update, so a non-empty novice list decides the
                    // dot. For example, a normal item with status 1 followed by novice items all
                    // with status 0 leaves the dot hidden.
                    if (!inWelfareActivity) {
                        setTaskTabVisible(novice)
                    }
                }
            }
        }
    }

    /**
     * On code 200 it reports task "5" through onResult("5", "0") when that task finished, then
     * always reloads the tasks.
     */
    override fun onFinishTask(bean: Bean<FinishTaskBean>) {
        if (bean.code == 200) {
            bean.data?.let {
                if (it.taskId == "5") {
                    taskPresenter?.onResult("5", "0")
                }
            }

            taskPresenter?.onRetry()
        }
    }

    /**
     * Shows dot 2 if any item has status 1 and hides it otherwise. The loop stops at the first
     * status-1 item, and an empty list leaves the dot unchanged.
     */
    private fun setTaskTabVisible(task: List<Task.Item>) {
        for (i in 0 until task.size) {
            if (task.get(i).complete_status == 1) {
                (activity as MainActivity).setDotVisible(2, true)
                break
            } else {
                (activity as MainActivity).setDotVisible(2, false)
            }
        }
    }

    /**
     * Uses the same shaking dialog layout as the sign-in dialog. The coverImage and contentLayout
     * listeners are told apart by 0 or 1 and carry the reward value and the task id.
     */
    private fun Context.showGoldCoinDialog(value: String, eventId: String) {
        val dialogBinding = ShakeHeaderBinding.inflate(layoutInflater)
        val dialog = DialogHelper(
            this,
            dialogBinding.rootLayout,
            Gravity.CENTER
        )
        dialog.apply()
        dialog.setCancelable(false)
        dialog.cancelOnTouchOutside = false

        // The value is shown as received, prefixed with "x".
        dialogBinding.subtitleText.text = "x${value}"

        dialogBinding.coverImage
            .setOnClickListener(
                EventReportClickListener(
                    0,
                    dialog,
                    this@WelfareFragment,
                    value,
                    eventId
                )
            )


        dialogBinding.contentLayout
            .setOnClickListener(
                EventReportClickListener(
                    1,
                    dialog,
                    this@WelfareFragment,
                    value,
                    eventId
                )
            )

        dialogBinding.shakeView.startShake()
        dialogBinding.shakeView.setDrag(true)

        dialogBinding.titleText.text =
            ScrambledStringDecoder.decodeWithSalt(getString(R.string.welfare__), "")

        dialog.show()
    }

    /**
     * Runs on the main thread. Indexes 103, 111, 117, 119 and 122 reload tasks; 107 also resets
     * loginState to 0 without clearing userInfo or signIn; 118 sends "4"; 123 and any other index
     * do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: IndexedValue<Any>) {
        when (event.index) {
            103,
            117, 119, 111, 122 -> {
                taskPresenter?.onRetry()
            }
            107 -> {
                taskPresenter?.onRetry()

                loginState = 0
                refreshLoginState()
            }
            118 -> {
                taskEventSender?.onName("4")
            }
            123 -> {

            }
        }
    }

    /**
     * State 0 shows the action layout. States 1 and 2 show the info layout only when userInfo is
     * non-null, and state 2 also fills it from signIn.
     */
    private fun refreshLoginState() {
        when (loginState) {
            0 -> {
                binding.infoLayout.visibility = View.GONE
                binding.actionLayout.visibility = View.VISIBLE
            }
            1 -> {
                if (userInfo != null) {
                    binding.infoLayout.visibility = View.VISIBLE
                    binding.actionLayout.visibility = View.GONE
                }
            }
            2 -> {
                if (userInfo != null) {
                    binding.infoLayout.visibility = View.VISIBLE
                    binding.actionLayout.visibility = View.GONE

                    signIn?.let {
                        val day =
                            ScrambledStringDecoder.decodeWithSalt(getString(R.string.welfare_color), "") +
                                    "${it.days}天"
                        binding.countText.text = day
                        // The displayed score comes from the user info, not from the sign-in
                        // history.
                        binding.titleText.text = userInfo!!.score.toString()

                        var desc = ScrambledStringDecoder.decodeWithSalt(getString(R.string.welfare_continue_), "")
                        val scoreList = it.scoreList
                        if (scoreList != null && it.todaySign == 1) {
                            if (!scoreList.isEmpty()) {
                                // When today is signed, the days count indexes scoreList and is
                                // clamped to its last entry; size 7 with days 9 reads index 6, and
                                // days 3 reads index 3. Otherwise the default description stays.
                                var indext = it.days
                                if (it.days >= scoreList.size)
                                    indext = scoreList.size - 1
                                desc =
                                    ScrambledStringDecoder.decodeWithSalt(getString(R.string.signed_to_pay), "") + "${scoreList[indext]}" + ScrambledStringDecoder.decodeWithSalt(
                                        getString(R.string.score_suffix), ""
                                    )
                            }
                        }

                        binding.descText.text = desc

                        // Text, color and background all follow todaySign: 1 gives the redeem
                        // text, hint color and the signed drawable, and any other value gives
                        // white text on gradient_3.
                        binding.priceText.text =
                            if (it.todaySign == 1) ScrambledStringDecoder.decodeWithSalt(
                                getString(R.string.sign_redeem), ""
                            ) else ScrambledStringDecoder.decodeWithSalt(getString(R.string.welfare_recharge), "")

                        context?.let { ctx ->
                            binding.priceText.setTextColor(
                                if (signIn!!.todaySign == 1) ContextCompat.getColor(
                                    ctx,
                                    R.color.textHintColor
                                ) else ContextCompat.getColor(ctx, R.color.white)
                            )
                        }

                        binding.priceText?.setBackgroundResource(if (signIn!!.todaySign == 1) R.drawable.signed else R.drawable.gradient_3)
                    }
                }
            }
        }
    }

}
