package app.home.category

import android.content.Context
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.common.BooleanCache
import app.common.GlobalState
import app.fragment.ActivityRouter
import app.fragment.CacheSerializer
import app.fragment.EventReporter
import app.holder.IndexedValue
import app.model.typetoken.AdvertisementViewModel
import app.net.api.AdCallback
import app.pay.bridge.AdNavigator
import app.ui.BaseFragment
import app.ui.TabPagerAdapter
import app.ui.getViewModel
import app.ui.binding.TabHostBinding
import ui.listener.OnSizeChangedListener
import com.dorbelio.seelm.R
import com.dorbelio.seelm.mvvm.model.bean.AD
import com.dorbelio.seelm.mvvm.model.bean.Config
import com.dorbelio.seelm.mvvm.model.bean.UserInfo
import com.dorbelio.seelm.mvvm.view.activity.SearchActivity
import com.dorbelio.seelm.mvvm.view.widget.DragFloatActionView.OnFloatActionClickListener
import com.google.android.material.tabs.TabLayout
import com.google.gson.reflect.TypeToken
import com.melvitix.tools.bean.Bean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * 首页Fragment 负责展示热门和推荐内容的Tab页;
 */
class HomeFragment : BaseFragment<TabHostBinding>(), AdCallback {
    /**
     * Both child pages are kept so that initData can attach scroll listeners to them after
     * initView has built them.
     */
    private var recommendFragment: RecommendFragment? = null
    private var hotFragment: HotFragment? = null
    /**
     * Holds the first-install counter read from preferences each time the hot tab is selected; it
     * is only written back when it is still 0, so it moves from 0 to 1 and no higher.
     */
    private var hotShowCount = 0
    private lateinit var advertisementViewModel: AdvertisementViewModel
    /**
     * Setting this also toggles views: true shows tabBar and hides contentFrame, false does the
     * reverse, so it must not be set before the binding exists.
     */
    var teenagerMode: Boolean = false
        set(teenagerModeStatus) {
            field = teenagerModeStatus
            binding.tabBar.visibility = if (teenagerMode) View.VISIBLE else View.GONE
            binding.contentFrame.visibility = if (teenagerMode) View.GONE else View.VISIBLE
        }
    /**
     * Titles are positional and must match the order in which fragments are added in initView:
     * index 0 is the hot page, index 1 the recommend page.
     */
    private val tabTitles = arrayOf("热门", "推荐")
    private lateinit var fragments: MutableList<Fragment>

    private var pagerAdapter: TabPagerAdapter? = null
    private val handler = Handler()
    /**
     * Posted from the touch handler in initData; the float button moves back to its resting edge
     * position once the finger has been up for the delay.
     */
    internal val snapDragViewTask: Runnable = Runnable { binding.floatButton.snapToEdge() }
    /**
     * Optional outer listener; each child scroll callback forwards the height minus the page
     * container and the raw offset to it.
     */
    private var scrollCallback: OnSizeChangedListener? = null
    private var userInfo: UserInfo? = null
    /**
     * Last selected tab position, reused when an index-100 event asks for the current tab to be
     * rebroadcast.
     */
    private var currentTab = 0

    override fun createBinding(): TabHostBinding {
        return TabHostBinding.inflate(layoutInflater)
    }

    override fun initView() {
        val activity=this.context?:return
        // The observer reacts only when the VIP level changes. It returns if the new user equals
        // the stored one, or if the new user is null. Otherwise it compares the old level with the
        // new one. For example, old isvip 2 and new isvip 2 is skipped, while old 2 and new 9
        // refreshes the ad. On the first arrival the old level is null, so a non-null user always
        // triggers updateAdVisibility.
        GlobalState.userInfoLiveData.observe(this, Observer<Any>{

            val result=it as Bean<UserInfo>
            val vip=userInfo?.isvip
          if(userInfo == result.data){
              return@Observer
          }
            userInfo=result.data
            if(userInfo==null||(result.data != null && vip == userInfo!!.isvip)){
                return@Observer
            }
            updateAdVisibility(GlobalState.config)

        })
        // Looks up the system status bar height by resource name and falls back to -1 if the
        // platform has no such dimen; both top containers are then padded by it.
        val statusBarId = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeight = if (statusBarId > 0) activity.resources.getDimensionPixelSize(statusBarId) else -1
        binding.pageContainer.setPadding(0, statusBarHeight, 0, 0)
        binding.overlayFrame.setPadding(0, statusBarHeight, 0, 0)

        fragments = ArrayList()
        recommendFragment = RecommendFragment()
        hotFragment = HotFragment()
        // Hot is added before recommend so that adapter positions line up with tabTitles.
        fragments.add(hotFragment!!)
        fragments.add(recommendFragment!!)

        advertisementViewModel = getViewModel(this, AdvertisementViewModel::class.java)
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // For each selection it reports a show event, marks the tab's interstitial key and
            // restyles the top bar from that tab's last scroll progress, then broadcasts the new
            // position as an index-101 event.
            override fun onTabSelected(tab: TabLayout.Tab) {
                currentTab = tab.position
                when (tab.position) {
                    0 -> {
                        val hashMap = LinkedHashMap<String, String>()
                        hashMap["hotShow"] = "showSuccess"
                        val body = JSONObject(hashMap as Map<*, *>)
                        EventReporter.report(body)
                        hotShowCount = activity.getSharedPreferences(GlobalState.firstInstallTag, Context.MODE_PRIVATE).getInt(GlobalState.firstInstallTag, 0)
                        if (hotShowCount == 0) {
                            val editor = activity.getSharedPreferences(GlobalState.firstInstallTag, Context.MODE_PRIVATE).edit()
                            editor.putInt(GlobalState.firstInstallTag, hotShowCount + 1)
                            editor.apply()
                        }
                        markAdShown(0, "interstitialAdByHot")
                        // Progress above 0.5 selects the elevated look, with pink tabs and a blue
                        // gradient. At 0.5 or below the flat white look is used.
                        if (hotProgress > 0.5f) {
                            updateTabColors(true)
                            updateTopBar(true, hotProgress)
                        } else {
                            updateTabColors(false)
                            updateTopBar(false, hotProgress)
                        }
                    }
                    1 -> {
                        val hashmap = LinkedHashMap<String, String>()
                        hashmap["recommendShow"] = "showSuccess"
                        val bodys = JSONObject(hashmap as Map<*, *>)
                        EventReporter.report(bodys)
                        markAdShown(1, "interstitialAdByTanmei")
                        if (recommendProgress > 0.5f) {
                            updateTopBar(true, recommendProgress)
                            updateTabColors(true)
                        } else {
                            updateTopBar(false, recommendProgress)
                            updateTabColors(false)
                        }
                    }
                }
                EventBus.getDefault().post(IndexedValue(101, currentTab))
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })


        pagerAdapter = TabPagerAdapter(childFragmentManager, tabTitles, fragments)
        binding.viewPager.adapter = pagerAdapter
        // With two pages this limit is 1, so neither child fragment is destroyed when swiping
        // between them.
        binding.viewPager.offscreenPageLimit = fragments.size - 1
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // Assigning through the setter applies the saved teenager mode to the views immediately.
        teenagerMode = activity.getSharedPreferences("teenagerStatus", Context.MODE_PRIVATE).getBoolean("teenagerStatus", false)


    }

    /**
     * The last clamped scroll progress of each page is remembered so a tab switch can restore the
     * matching bar state without waiting for a new scroll.
     */
    private var hotProgress: Float = 0f
    private var recommendProgress: Float = 0f
    private var isElevated = false

    /**
     * The background image and elevation change only when the elevated state actually flips,
     * tracked by isElevated. The container alpha follows progress on every call.
     */
    private fun updateTopBar(elevated: Boolean, progress: Float) {
        if (elevated) {
            if (!isElevated) {
                binding.backgroundImage.setImageResource(R.mipmap.shape_gradient_blue)
                binding.pageContainer.elevation = 2f
                binding.overlayFrame.elevation = 2f
            }
        } else {
            if (isElevated) {
                binding.backgroundImage.setImageResource(R.mipmap.shape_gradient_white)
                binding.pageContainer.elevation = 0f
                binding.overlayFrame.elevation = 0f
            }
        }
        binding.pageContainer.alpha = progress
        isElevated = elevated
    }

    /**
     * The parameter shadows the isElevated field; only the argument decides the colour, pink_red
     * when true and white when false.
     */
    private fun updateTabColors(isElevated: Boolean) {
        if (isElevated) {
            binding.tabLayout.setSelectedTabIndicatorColor(resources.getColor(R.color.pink_red))
            binding.tabLayout.setTabTextColors(resources.getColor(R.color.pink_red), resources.getColor(R.color.pink_red))
        } else {
            binding.tabLayout.setTabTextColors(resources.getColor(R.color.white), resources.getColor(R.color.white))
            binding.tabLayout.setSelectedTabIndicatorColor(resources.getColor(R.color.white))
        }
    }

    /**
     * Users with isvip above 1 are exempt unless isvip is 9. For everyone else the given key is
     * set to true in BooleanCache, and a key already true stays true.
     */
    private fun markAdShown(adId: Int, key: String) {
        if (GlobalState.userInfo != null && GlobalState.userInfo!!.isvip!! > 1 && GlobalState.userInfo?.isvip != 9) return
        if (BooleanCache.cache[key] == null || !BooleanCache.cache[key]!!) {
            BooleanCache.cache[key] = true
        }
    }

    override fun initData() {
        // Tuck the float button half behind the screen edge on touch down; snapDragViewTask runs shortly after release
        binding.contentFrame.disTouchEvent = { event: MotionEvent ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        val view = binding.floatButton
                        // Only an idle button resting flush against the left edge (x 0) or the
                        // right edge (parentWidth minus width) is tucked away.
                        if (view.isIdle && (view.x == 0f || view.x == (view.parentWidth - view.width).toFloat())) {
                            val x = view.x + view.width / 2f
                            val mid = view.parentWidth / 2f
                            if (x != 0f && mid != 0f) {
                                // Half the button width is pushed off screen. With width 100, a
                                // left-side button animates to x -50, and a right-side one to
                                // parentWidth minus 50. It is also faded to half alpha and marked
                                // not idle.
                                val snapx: Float = view.width * 0.5f
                                if (x < mid) {
                                    view.animate().x(-snapx).setDuration(200).setInterpolator(LinearInterpolator()).start()
                                } else {
                                    view.animate().x(view.parentWidth - snapx).setDuration(200).setInterpolator(LinearInterpolator()).start()
                                }
                                view.animate().alpha(0.5f).start()
                                view.isIdle = false
                            }
                        }
                    }
                    MotionEvent.ACTION_UP -> {
                        // Removing the pending task first means rapid taps restart the 500 ms
                        // delay, so the button snaps back only once after the last release.
                        handler.removeCallbacks(snapDragViewTask)
                        handler.postDelayed(snapDragViewTask, 500)
                    }
                }
        }
        recommendFragment?.scrollCallback = object : OnSizeChangedListener {
            override fun onSizeChanged(scrollRange: Int, offset: Int) {
                // Progress is offset over the scrollable distance beyond the page container,
                // capped at 1. For example, scrollRange 600, container 200 and offset 100 give
                // 100/400 = 0.25, which is the flat state. The threshold test uses the uncapped
                // value, which gives the same result because any value above 1 is also above 0.5.
                val height = scrollRange - binding.pageContainer.height
                var progress = (offset * 1f) / height
                val temp = progress
                progress = if (progress > 1.0f) 1.0f else progress
                this@HomeFragment.recommendProgress = progress
                if (temp > 0.5) {
                    updateTopBar(true, progress)
                } else {
                    updateTopBar(false, progress)
                }
                scrollCallback?.onSizeChanged(height, offset)
            }
        }
        hotFragment?.scrollListener = object : OnSizeChangedListener {
            override fun onSizeChanged(scrollRange: Int, offset: Int) {
                // Same calculation as the recommend page, but stored in hotProgress so each tab
                // restores its own state on selection.
                val height = scrollRange - binding.pageContainer.height
                var progress = (offset * 1f) / height
                val temp = progress
                progress = if (progress > 1.0f) 1.0f else progress
                this@HomeFragment.hotProgress = progress
                if (temp > 0.5) {
                    updateTopBar(true, progress)
                } else {
                    updateTopBar(false, progress)
                }
                scrollCallback?.onSizeChanged(height, offset)
            }
        }
        // Clicks on the background image arrive in onClick below, which opens the search screen.
        binding.backgroundImage.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.background_image) {
            ActivityRouter.startActivity(SearchActivity::class.java)
        }
    }

    private fun updateAdVisibility(config: Config) {
        // The button is hidden for isvip above 1 except 9. Otherwise it is hidden only when the
        // config reports floatingAd 0.
        if (userInfo != null && userInfo!!.isvip > 1 && userInfo!!.isvip != 9) {
            binding.floatButton.visibility = View.GONE
        } else {
            if (config.getAdDisplay() != null && config.getAdDisplay().getFloatingAd() == 0) {
                binding.floatButton.visibility = View.GONE
            } else {
                binding.floatButton.visibility = View.VISIBLE
            }
        }

        val adDisplay = config.getAdDisplay()
        val status = adDisplay?.getFloatingAd()
        // A floating-ad request is made unless the flag is exactly 0. A null flag is passed on as
        // the text "null" through toString.
        if (status == null || status != 0) {
            advertisementViewModel.updateFloatingAd(status.toString())
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: IndexedValue<Any>) {
        when (event.index) {
            125 -> {
                // Index 125 carries a scroll amount. It is divided by 200 and capped at 1, and the
                // overlay fades by that amount, so a value of 100 gives alpha 0.5 and 200 or more
                // hides it fully.
                val progress = event.value as Float /200
                val temp = if (progress > 1) 1f else progress
                binding.overlayFrame.alpha = 1 - temp
            }
            100 -> {
                // Index 100 with value 0 rebroadcasts the current tab as index 101. Any other
                // value broadcasts -1 instead.
                if ((event.value as Int) == 0) {
                    EventBus.getDefault().post(IndexedValue(101, currentTab))
                } else {
                    EventBus.getDefault().post(IndexedValue(101, -1))
                }
            }
            124 -> {
                // Index 124 switches teenager mode through the setter, which swaps the visible
                // containers.
                teenagerMode = event.value as Boolean

            }

        }
    }

    override fun onAds(msg: Bean<List<AD>>) {
        // Only the first ad of a successful, non-empty response is used; it supplies the icon and
        // the click target of the float button.
        if (msg.code == 200 && msg.data != null && !msg.data!!.isEmpty()) {
            if (msg.data != null) {
              var  ad = msg.data!![0]
                if (ad.icon!=null) {
                    binding.floatButton.setImageResource(ad.icon)
                }
                binding.floatButton.setOnClickListener(object : OnFloatActionClickListener {
                    override fun onClick() {
                        // The click opens the ad in the floating slot, then reads the cached user
                        // from local storage and reports the ad click whether or not a user is
                        // found.
                        AdNavigator.openAdAt(ad, "floating")
                        val activity = context ?: return
                        val userInfo = CacheSerializer.get(activity, "userInfo", object : TypeToken<UserInfo>() {

                        })
                        if (userInfo != null) {
                            reportAdClick()
                            val hashMap = HashMap<String, String>()
                            hashMap["userId"] = userInfo.id ?: "Unknow"

                        } else {
                            reportAdClick()
                            val hashMap = HashMap<String, String>()
                            hashMap["userId"] = "Unknow"
                        }
                    }

                    override fun onDoubleTap() {

                    }
                })
            }
        }
    }

    /**
     * Ad load errors are ignored, so the float button keeps whatever icon and click handler it
     * already had.
     */
    override fun onError(error: Throwable) {

    }


}
