/*
 * Builds a home-page tab with an auto-playing image banner over a blurred backdrop, and a
 * recommendation list whose rows are chosen by style type. initView must run before initData
 * because it assigns viewModel, which refreshData uses. initData wires the listeners, restores
 * both lists from CacheStore, asks the view model for fresh data and renders the cached copies.
 * The RecommendCallback methods onBanners and onRecommends then store new results in the banners
 * and recommends fields, re-render them and rewrite the cache under the same keys. Pull-to-refresh
 * repeats the request, scrolling keeps the backdrop aligned, and EventBus events pause or resume
 * the banner.
 */
package app.home.category

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import jp.wasabeef.glide.transformations.BlurTransformation
import com.dorbelio.seelm.R
import com.dorbelio.seelm.mvvm.model.bean.BannerInfo
import com.dorbelio.seelm.mvvm.model.bean.Recommend
import com.dorbelio.seelm.mvvm.view.activity.BookActivity
import com.dorbelio.seelm.mvvm.view.activity.CategoryActivity
import com.dorbelio.seelm.mvvm.view.activity.FreeActivity
import com.dorbelio.seelm.mvvm.view.activity.WelfareActivity
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.widget.banner.BannerSubscript
import com.melvitix.tools.widget.nestedscrolling.SpringLayout
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.model.typetoken.HotViewModel
import app.net.api.IntCallback
import app.net.api.RecommendCallback
import app.ui.BaseFragment
import app.ui.ItemBinder
import app.ui.getViewModel
import app.ui.adapter.EmptyStateAdapter
import app.ui.binding.BannerPageBinding
import app.holder.IndexedValue
import app.home.recommend.RecommendBannerItem
import app.home.recommend.RecommendBottomItem
import app.home.recommend.RecommendGridItem
import app.home.recommend.RecommendItem
import app.home.recommend.RecommendRankingItem
import app.home.recommend.RecommendSectionA
import app.home.recommend.RecommendSectionB
import app.home.recommend.BannerItem
import app.fragment.ActivityRouter
import app.fragment.CacheSerializer
import app.fragment.CacheStore
import app.pay.bridge.AdNavigator
import app.pay.bridge.ScrambledStringDecoder
import app.pay.bridge.ToastUtil
import app.banner.BannerImageLoader
import app.banner.SubscriptImageLoader
import ui.listener.OnSizeChangedListener

class HotFragment : BaseFragment<BannerPageBinding>(), RecommendCallback {
    /**
     * Obtained from HotViewModel in initView; reading it before then throws an
     * uninitialized-property exception.
     */
    lateinit var viewModel: IntCallback
    /**
     * Current banner list, from the cache or the network; banner click positions and subscript
     * indices are looked up in it, so its order must match the images handed to the banner.
     */
    var banners: List<BannerInfo>? = null
    var adapter: EmptyStateAdapter? = null
    /**
     * Reused row list: updateRecommendList clears and refills it on every rebuild.
     */
    var items: MutableList<ItemBinder<*, *>> = ArrayList()
    var recommends: List<Recommend>? = null
    /**
     * Optional observer that is told the banner's bottom edge and the scroll offset on each
     * scroll; this class never assigns it.
     */
    var scrollListener: OnSizeChangedListener? = null

    override fun createBinding(): BannerPageBinding {
        val inflate = BannerPageBinding.inflate(layoutInflater)
        return inflate
    }

    override fun initView() {
        val context = context ?: return
        // Size the backdrop from the banner's 16:9 image height once the banner is laid out
        mBinding.b.post {
            val width = mBinding.b.width
            // Worked example at 1080 px wide and density 3: maxWidth = 1080 - 84 = 996, maxHeight
            // = 996 / 1.7777778 + 30 = 590.25, and height = (590.25 + 120).toInt() = 710.
            val maxWidth = width - (28 * context.resources.displayMetrics.density).toInt()
            val maxHeight = maxWidth / 1.7777778f + (10 * context.resources.displayMetrics.density).toInt()
            val height = (maxHeight + (40 * context.resources.displayMetrics.density).toInt()).toInt()

            mBinding.bbv.layoutParams.height = height
            mBinding.vShadow.layoutParams.height = height

            // The container height is the backdrop height plus 12 dp plus the platform status bar
            // height. With the example above and a 72 px status bar, that is 710 + 36 + 72 = 818;
            // when the resource id is not found, -1 is added instead.
            val statusBarId = context.resources.getIdentifier(
                "status_bar_height",
                "dimen",
                "android",
            )
            mBinding.fl.layoutParams.height =
                height + (12 * context.resources.displayMetrics.density).toInt() + if (statusBarId > 0) {
                    context.resources.getDimensionPixelSize(statusBarId)
                } else {
                    -1
                }
        }
        BannerHelper.attach(mBinding.b)
        mBinding.rv.layoutManager = LinearLayoutManager(context)
        // Nested scrolling is off so the list moves with the outer springScrollView instead of
        // scrolling on its own.
        mBinding.rv.isNestedScrollingEnabled = false
        viewModel = this.getViewModel(HotViewModel::class.java)
    }

    /**
     * A successful result replaces the banner list, restarts the banner and is cached under the
     * key initData reads. Any other code only shows the message and leaves the current banners in
     * place.
     */
    override fun onBanners(bean: Bean<List<BannerInfo>>) {
        if (bean.code == 200 && bean.data != null) {
            banners = bean.data
            updateBanner()
            CacheStore.write(
                context!!,
                HotFragment::class.java.name + "banner",
                banners,
            )
        } else {
            ToastUtil.show(bean.msg)
        }
    }

    /**
     * Unlike onBanners, a failed result is ignored without a message, and a successful list is
     * applied only when it differs from the current one.
     */
    override fun onRecommends(bean: Bean<List<Recommend>>) {
        if (bean.code == 200 && bean.data != null) {
            var unchanged = false
            val data = bean.data
            // Entries are compared by their JSON form
            if (recommends != null && data != null) {
                // The lists count as unchanged only when both exist, their sizes match and every
                // pair serializes to the same JSON. For example, a first load with recommends
                // still null always rebuilds.
                if (recommends!!.size == data.size) {
                    unchanged = true
                    for (i in recommends!!.indices) {
                        if (CacheSerializer.toJson(recommends!![i]) != CacheSerializer.toJson(data[i])) {
                            unchanged = false
                            break
                        }
                    }
                }
            }
            // The cache is rewritten only on a change, so an identical refresh skips both the list
            // rebuild and the cache write.
            if (!unchanged) {
                recommends = bean.data
                updateRecommendList()
                val context = context
                if (context != null) {
                    CacheStore.write(
                        context,
                        HotFragment::class.java.name + "recommend",
                        recommends,
                    )
                }
            }
        }
    }

    override fun onClick(v: View) {
        // Each pair of header views opens the same activity; clicks from any other id do nothing.
        when (v.id) {
            R.id.arrowImage, R.id.titleText -> ActivityRouter.start(BookActivity::class.java)
            R.id.badgeImage, R.id.avatarImage -> ActivityRouter.start(WelfareActivity::class.java)
            R.id.countText, R.id.iconImage -> ActivityRouter.start(FreeActivity::class.java)
            R.id.authorText, R.id.timeText -> ActivityRouter.start(CategoryActivity::class.java)
            else -> {}
        }
    }

    override fun initData() {
        // All eight header views send their clicks to onClick.
        mBinding.innerBinding.iconImage.setOnClickListener(this)
        mBinding.innerBinding.authorText.setOnClickListener(this)
        mBinding.innerBinding.avatarImage.setOnClickListener(this)
        mBinding.innerBinding.titleText.setOnClickListener(this)
        mBinding.innerBinding.badgeImage.setOnClickListener(this)
        mBinding.innerBinding.timeText.setOnClickListener(this)
        mBinding.innerBinding.arrowImage.setOnClickListener(this)
        mBinding.innerBinding.countText.setOnClickListener(this)
        mBinding.springLayout.isRefreshEnabled = true
        // Pull-to-refresh requests both lists again; load-more has no action.
        mBinding.springLayout.setOnRefreshLoadMoreListener(object :
            SpringLayout.OnRefreshLoadMoreListener {
            override fun onRefresh() {
                refreshData()
            }

            override fun onLoadMore() {

            }
        })
        // Overscroll amounts are passed on over EventBus by OverscrollListener.
        mBinding.springLayout.setOnOutOfBoundsListener(OverscrollListener())
        mBinding.b.setImageLoader(PlaceholderImageLoader())
        // The backdrop gets the same image paths, blurred with BlurTransformation using radius 3
        // and sampling 5.
        mBinding.b.setBackdropView(mBinding.bbv, object : BannerImageLoader {
                override fun load(context: Context, path: Any, imageView: ImageView) {
                    Glide.with(context).load(path).apply {
                        bitmapTransform(BlurTransformation(activity, 3, 5))
                    }.into(imageView)
                }
            }
        )
        mBinding.b.setIndicatorView(mBinding.indicator)
        mBinding.b.setOnItemClickListener(object :
            BannerSubscript.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // The position indexes banners directly, so this relies on updateBanner keeping
                // the image order the same as the list order.
                AdNavigator.openBanner(banners!![position])
            }
        })
        mBinding.b.setImageLoaderSubscript(object : SubscriptImageLoader {
            override fun load(context: Context, path: Any, textView: TextView, type: Int) {
                // The type value is used as a banner index. The guard skips indices past the end,
                // and the new tag is hidden when is_new() returns 0.
                if (type < banners!!.size) {
                    val isNew = banners!![type].is_new()
                    textView.setBackgroundResource(R.drawable.shape_round_rect_dot)
                    textView.text = getString(R.string.txt_new_tag)?.let { ScrambledStringDecoder.decodeWithSalt(it, "") } ?: ""
                    textView.visibility = if (isNew == 0) View.GONE else View.VISIBLE
                }
            }
        })
        mBinding.springScrollView.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener{
        override fun onScrollChange(
            v: NestedScrollView,
            scrollX: Int,
            scrollY: Int,
            oldScrollX: Int,
            oldScrollY: Int
        ) {
            // Reports the banner's bottom edge within its parent, and the current scrollY, to the
            // optional listener.
            if (scrollListener != null) {
                scrollListener!!.onSizeChanged(mBinding.b.top + mBinding.b.height, scrollY)
            }
            // Moving the backdrop and shadow up by scrollY keeps them in step with the scrolled
            // banner; for example, at scrollY 200 both sit at translationY -200.
            mBinding.bbv.translationY = -scrollY.toFloat()
            mBinding.vShadow.translationY = -scrollY.toFloat()
        }
    })
        // Cached lists use the same keys that onBanners and onRecommends write, and may be null
        // when nothing has been cached yet.
        banners = CacheStore.read(
            activity!!,
            HotFragment::class.java.name + "banner",
            BannerListToken(),
        )
        recommends = CacheStore.read(
            activity!!,
            HotFragment::class.java.name + "recommend",
            RecommendListToken(),
        )
        // The requests go out first and then the cached lists are shown; each render method
        // returns early when its list is null.
        refreshData()
        updateBanner()
        updateRecommendList()
    }
    fun refreshData(){
        // Both view-model requests are made with the same argument, 2.
        viewModel.onSecondInt(2)
        viewModel.onFirstInt(2)
    }

    fun updateRecommendList(){
        // Rebuilds from scratch each time: a new adapter, a cleared items list, then one row per
        // recommendation chosen by styleType.
        if (recommends == null) return
        val recommendList = recommends!!
        adapter = EmptyStateAdapter(activity!!)
        mBinding.rv.adapter = adapter
        items.clear()
        for (i in recommendList.indices) {
            val item = recommendList[i]
            // Style types other than 1 to 5, 7 and 8, such as 6, add no row. For example, types
            // [1, 6, 8] give RecommendItem, BannerItem and the footer, which makes three rows.
            when (item.styleType) {
                1 -> items.add(RecommendItem(item))
                2 -> items.add(RecommendBannerItem(item))
                3 -> items.add(RecommendSectionA(item))
                4 -> items.add(RecommendSectionB(item))
                5 -> items.add(RecommendGridItem(item))
                // Ranking rows receive the result of CacheSerializer.convert to Recommend rather
                // than the item itself.
                7 -> items.add(RecommendRankingItem(CacheSerializer.convert(item, Recommend::class.java)))
                8 -> items.add(BannerItem(item, 0, 2))
            }
        }
        // The footer is appended unconditionally, so a non-null list, even an empty one, shows at
        // least one row.
        items.add(RecommendBottomItem(getString(R.string.txt_footer)?.let { ScrambledStringDecoder.decodeWithSalt(it, "") } ?: ""))
        adapter!!.setItems(items)
    }
    override fun onError(e: Throwable) {

    }

    fun updateBanner(){
        if (banners == null) return
        // Thumbnails are collected in list order, so banner position i stays matched to banners[i]
        // for clicks and subscripts.
        val images: MutableList<String> = ArrayList<String>()
        for (i in banners!!.indices) {
            images.add(banners!![i].thumb!!)
        }
        mBinding.b.setDuration(3500)
        mBinding.b.setSpeed(800)
        mBinding.b.setImages(images)
        mBinding.b.start()
    }

    /**
     * Index 101 carries an Int visibility flag: 1 resumes banner auto-play and any other value
     * pauses it, while events with other indices are ignored. ThreadMode.MAIN delivers the event
     * on the main thread, where the banner views may be touched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: IndexedValue<Any?>) {
        if (event.index == 101) {
            val visibility = event.value as Int
            if (visibility == 1){
                mBinding.b.onResume()
            }else{
                mBinding.b.onPause()
            }

        }
    }
}
