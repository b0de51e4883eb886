/*
 * Shows a recommendation page with a sliding banner over a blurred backdrop and a list of
 * recommendation cards below it. Both parts are first filled from cached lists and then refreshed
 * from the network. initData wires the taps, pull-to-refresh, scrolling and the banner loaders,
 * restores the cached banners and recommends, builds the views from them and calls loadData. The
 * callbacks onBanners and onRecommends then replace the lists, rebuild the views and save the
 * lists back to the cache. initView must run before initData, because loadData reads the lateinit
 * viewModel that initView assigns.
 */
package app.home.category

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.dorbelio.seelm.R
import app.banner.BannerImageLoader
import app.banner.SubscriptImageLoader
import app.fragment.ActivityRouter
import app.fragment.CacheSerializer
import app.fragment.CacheStore
import app.holder.IndexedValue
import app.home.recommend.BannerItem
import app.home.recommend.RecommendBannerItem
import app.home.recommend.RecommendBottomItem
import app.home.recommend.RecommendGridItem
import app.home.recommend.RecommendItem
import app.home.recommend.RecommendRankingItem
import app.home.recommend.RecommendSectionA
import app.home.recommend.RecommendSectionB
import app.model.typetoken.RecommendViewModel
import app.net.api.IntCallback
import app.net.api.RecommendCallback
import app.pay.bridge.AdNavigator
import app.pay.bridge.ScrambledStringDecoder
import app.ui.BaseFragment
import app.ui.ItemBinder
import app.ui.adapter.EmptyStateAdapter
import app.ui.binding.BannerIndicatorBinding
import app.ui.getViewModel
import com.bumptech.glide.Glide
import com.dorbelio.seelm.mvvm.model.bean.BannerInfo
import com.dorbelio.seelm.mvvm.model.bean.Recommend
import com.dorbelio.seelm.mvvm.view.activity.BookActivity
import com.dorbelio.seelm.mvvm.view.activity.CategoryActivity
import com.dorbelio.seelm.mvvm.view.activity.FreeActivity
import com.dorbelio.seelm.mvvm.view.activity.WelfareActivity
import com.google.gson.reflect.TypeToken
import jp.wasabeef.glide.transformations.BlurTransformation
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.widget.banner.BannerSubscript
import com.melvitix.tools.widget.nestedscrolling.SpringLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.listener.OnSizeChangedListener

class RecommendFragment : BaseFragment<BannerIndicatorBinding>(), RecommendCallback {

    /**
     * Null until a cache or a successful response supplies a list. Entries without a thumb are
     * never shown, so every banner position indexes the thumb-bearing subset, not this list.
     */
    var banners: List<BannerInfo>? = null
    /**
     * Holds the list that setupRecommend renders and onRecommends compares against; it is null
     * until the cache or the network fills it.
     */
    var recommends: List<Recommend>? = null
    /**
     * Assigned in initView; calling loadData before then throws because the lateinit property is
     * uninitialized.
     */
    lateinit var viewModel: IntCallback
    /**
     * Set from outside and told of every scroll; when it is null, scrolling is not reported.
     */
    var scrollCallback: OnSizeChangedListener? = null
    /**
     * Reused across rebuilds: setupRecommend clears it and refills it each time.
     */
    var items: MutableList<ItemBinder<*,*>> = mutableListOf()
    /**
     * Replaced by a new adapter on every setupRecommend call.
     */
    var adapter: EmptyStateAdapter? = null

    override fun createBinding(): BannerIndicatorBinding {
        return BannerIndicatorBinding.inflate(layoutInflater)
    }

    /**
     * Each pair of header views opens the same screen. Ids not listed here do nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.arrowImage, R.id.titleText -> {
                ActivityRouter.start<BookActivity>()
            }
            R.id.countText, R.id.iconImage -> { // 免费榜
                ActivityRouter.start<FreeActivity>()
            }
            R.id.badgeImage, R.id.avatarImage -> { // 福利榜
                ActivityRouter.start<WelfareActivity>()
            }
            R.id.authorText, R.id.timeText -> { // 所有分类
                ActivityRouter.start<CategoryActivity>()
            }
        }
    }

    override fun initData() {
        mBinding.bannerContent.iconImage.setOnClickListener(this)
        mBinding.bannerContent.authorText.setOnClickListener(this)
        mBinding.bannerContent.avatarImage.setOnClickListener(this)
        mBinding.bannerContent.titleText.setOnClickListener(this)
        mBinding.bannerContent.badgeImage.setOnClickListener(this)
        mBinding.bannerContent.timeText.setOnClickListener(this)
        mBinding.bannerContent.arrowImage.setOnClickListener(this)
        mBinding.bannerContent.countText.setOnClickListener(this)
        mBinding.springLayout.setRefreshEnabled(true)
        // A pull refresh reloads both feeds, and load-more is a no-op.
        mBinding.springLayout.setOnRefreshLoadMoreListener(object :SpringLayout.OnRefreshLoadMoreListener{
            override fun onRefresh() {
                loadData()
            }
            override fun onLoadMore() {}
        })
        mBinding.springLayout.setOnOutOfBoundsListener(object : SpringLayout.OnOutOfBoundsListener {
            override fun onOutOfBounds(distance: Float) {
                // 越界距离以事件 125 发出
                if (distance >= 0) {
                    EventBus.getDefault().post(IndexedValue(125,distance))
                }
            }
        })
        // The foreground slide loads plainly with a landscape placeholder, while the backdrop
        // below gets its own blurred loader.
        mBinding.b.setImageLoader(object : BannerImageLoader {
            override fun load(
                context: Context,
                path: Any,
                imageView: ImageView
            ) {
                Glide.with(activity)
                    .load(path)
                    .placeholder(R.mipmap.placeholder_cover_landscape)
                    .into(imageView)
            }
        }
        )
        mBinding.b.backdropView = mBinding.bbv
        mBinding.bbv.setImageLoader(object : BannerImageLoader {
            override fun load(
                context: Context,
                path: Any,
                imageView: ImageView
            ) {
                Glide.with(activity)
                    .load(path)
                    .bitmapTransform(BlurTransformation(activity, 3, 5))
                    .into(imageView)
            }
        }
        )
        mBinding.b.setIndicatorView(mBinding.indicator)
        mBinding.b.setOnItemClickListener(object : BannerSubscript.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // The position counts only banners with a thumb, matching setupBanner's image
                // list. For example, with banners [A without thumb, B, C], position 1 opens C.
                AdNavigator.openBanner(banners!!.filter { it.thumb != null }[position])
            }
        })
        mBinding.b.setImageLoaderSubscript(object : SubscriptImageLoader {
            override fun load(context: Context, path: Any, textView: TextView, type: Int) {
                // The type value is the slide's index among the banners that have a thumb. An
                // index past the end returns without touching the text view.
                val shown = banners!!.filter { it.thumb != null }
                // For example, with two thumb-bearing banners, type 2 returns here.
                if (type >= shown.size) return
                val isNew: Int = shown.get(type).is_new()
                textView.setBackgroundResource(R.mipmap.ic_update_badge)
                // The string resource is passed through decodeWithSalt before display; a null
                // result becomes an empty text.
                textView.setText(getString(R.string.text_new_badge)?.let { ScrambledStringDecoder.decodeWithSalt(it, "") } ?: "")
                // The badge shows only when is_new is nonzero.
                textView.visibility = if (isNew != 0) View.VISIBLE else View.GONE
            }
        }
        )
        // The listener receives the banner's bottom edge and the scroll offset, and the backdrop
        // and shadow shift up by the same amount. For example, scrollY 120 sets both translations
        // to -120.
        mBinding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            scrollCallback?.onSizeChanged(mBinding.b.top + mBinding.b.height, scrollY)
            mBinding.bbv.translationY = -scrollY.toFloat()
            mBinding.vShadow.translationY = -scrollY.toFloat()
        })
        // Restoring from the cache before loadData lets the page show the last saved content while
        // the requests run. These keys must match the ones used in CacheStore.save.
        context?.let {
            banners = CacheStore.load(
                it,
                RecommendFragment::class.java.name + "banner",
                object : TypeToken<List<BannerInfo>>() {
                })
            setupBanner()
        }

        context?.let {
            recommends = CacheStore.load(
                it,
                RecommendFragment::class.java.name + "recommend",
                object : TypeToken<List<Recommend>>() {
                })
            setupRecommend()
        }
        loadData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: IndexedValue<Any>) {
        // For index 101 the value is cast to Int and throws if it is anything else. Zero resumes
        // the banner and any other value pauses it.
        if (event.index == 101) {
            if (event.value as Int == 0) {
                mBinding.b.onResume()
            } else {
                mBinding.b.onPause()
            }
        }
    }

    override fun initView() {
        val finalContext = context ?: return  // 如果为空，直接返回，避免后续执行
        // Posting defers the sizing until the banner has a measured width. For example, with width
        // 1080 and density 3: padding 84, (1080-84)/(16/9) gives 560.25, plus 30 is 590. The
        // backdrop is 590+120=710, and the container is 710+36 plus the status bar height.
        mBinding.b.post(object : Runnable {
            override fun run() {
                // Calculate the height of the banner.
                val bannerWidth = mBinding.b.width
                val bannerRadio = 16f / 9
                val bannerPadding = (28 * finalContext.resources.displayMetrics.density).toInt()
                val bannerHeight =
                    ((bannerWidth - bannerPadding) / bannerRadio + (10 * finalContext.getResources().getDisplayMetrics().density)
                        .toInt()).toInt()

                // Get the height of the status bar.
                val resourceId: Int = finalContext.getResources().getIdentifier("status_bar_height", "dimen", "android")
                // When the dimension is missing, -1 is used, so the container ends up one pixel
                // shorter than backdrop plus margin.
                val statusBarHeight = if (resourceId > 0) {
                    finalContext.getResources().getDimensionPixelSize(resourceId)
                } else {
                    -1
                }

                // Adjust the height of the backdrop.
                val backdropHeight = bannerHeight + (40 * finalContext.getResources().getDisplayMetrics().density).toInt()
                mBinding.bbv.layoutParams.height = backdropHeight
                mBinding.vShadow.layoutParams.height = backdropHeight
                val contentHeight = backdropHeight + (12 * finalContext.getResources().getDisplayMetrics().density).toInt() + statusBarHeight
                mBinding.fl.layoutParams.height = contentHeight
            }
        })
        // Registers the banner as a lifecycle observer so it receives the fragment's lifecycle
        // events.
        lifecycle.addObserver(mBinding.b)
        mBinding.rv.setLayoutManager(LinearLayoutManager(context))
        mBinding.rv.setNestedScrollingEnabled(false) // 禁用嵌套滚动
        
        viewModel = getViewModel(
            this,
            RecommendViewModel::class.java
        )
    }

    /**
     * Collects the thumbs in their original order, reapplies the timing and images, and starts the
     * banner only once through its started flag, so a reload just swaps the images. With null
     * banners the view is left untouched.
     */
    private fun setupBanner() {
        if (banners != null) {
            val images: ArrayList<String?> = ArrayList()
            for (item in banners!!) {
                if (item.thumb != null) {
                    images.add(item.thumb)
                }
            }
            mBinding.b.setDuration(3500)
            mBinding.b.setSpeed(800)
            mBinding.b.setImages(images)
            val banner: BannerSubscript = mBinding.b
            if (!banner.started) {
                banner.start()
                banner.started = true
            }
        }
    }

    /**
     * Only code 200 with a non-empty list is considered. The view is rebuilt and cached only if
     * the size differs or any element serializes differently. For example, a cache of 3 and a
     * response of 4 count as changed at the size check, and an identical refresh keeps the
     * existing adapter.
     */
    override fun onRecommends(bean: Bean<List<Recommend>>) {
        if (bean.code == 200 && bean.data != null && !bean.data!!.isEmpty()) {
            val isDataChanged = recommends == null || bean.data == null || 
                (recommends!!.size != bean.data!!.size) ||
                (0 until recommends!!.size).any { i ->
                    CacheSerializer.serialize(recommends!![i]) != CacheSerializer.serialize(bean.data!![i])
                }

            if (isDataChanged) {
                recommends = bean.data
                setupRecommend()
                // activity!! requires the fragment to still be attached when the response arrives.
                CacheStore.save(
                    activity!!,
                    RecommendFragment::class.java.name + "recommend",
                    recommends
                )
            }
        }
    }

    /**
     * Unlike onRecommends, there is no comparison: every non-empty 200 response resets the images
     * and rewrites the cache.
     */
    override fun onBanners(bean: Bean<List<BannerInfo>>) {
        if (bean.code == 200 && bean.data != null && !bean.data!!.isEmpty()) {
            banners = bean.data
            setupBanner()
            CacheStore.save(activity!!, RecommendFragment::class.java.name + "banner", banners)
        }
    }

    /**
     * Errors are ignored, so whatever was last shown stays on screen.
     */
    override fun onError(e: Throwable) {
    }

    /**
     * Both requests pass 1. This runs at startup and on every pull refresh.
     */
    fun loadData() {
        viewModel.onSecondInt(1)
        viewModel.onFirstInt(1)
    }

    /**
     * Builds a new adapter and a new binder list from recommends. Each styleType maps to one
     * binder class, and unlisted types such as 6 are skipped. The bottom item is always appended,
     * so styles [1, 6, 2] yield grid, item and bottom.
     */
    fun setupRecommend() {
        if (recommends != null) {
            // 初始化适配器
            adapter = EmptyStateAdapter(activity!!)
            mBinding.rv.setAdapter(adapter)
            
            items.clear()
            for (item in recommends!!) {
                when (item.styleType) {
                    1 -> items.add(RecommendGridItem(item))
                    2 -> items.add(RecommendItem(item))
                    3 -> items.add(RecommendSectionB(item))
                    4 -> items.add(RecommendSectionA(item))
                    5 -> items.add(RecommendBannerItem(item))
                    // Type 7 gets a copy produced through CacheSerializer.convert rather than the
                    // element itself.
                    7 -> items.add(RecommendRankingItem(CacheSerializer.convert(item, Recommend::class.java)))
                    8 -> items.add(BannerItem(item,0, 2))
                }
            }
            // The footer text passes through decodeWithSalt and falls back to an empty text.
            items.add(RecommendBottomItem(getString(R.string.you_reached_bottom)?.let { ScrambledStringDecoder.decodeWithSalt(it, "") } ?: ""))
            adapter!!.setItems(items)
        }
    }
}
