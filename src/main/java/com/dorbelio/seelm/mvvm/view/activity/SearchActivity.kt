/*
 * Runs the comic search screen: it takes a query from the input box or a history tag, asks
 * SearchActions for page 1 and then later pages, and shows the results in a vertical list. The
 * callback overrides handle the results. onPageLoaded replaces or appends rows. onBannersLoaded
 * fills the two-column hot grid, and onComics fills the three-column "guess you like" grid.
 * showState switches between three layouts: history, results, and empty. In the empty layout,
 * likeViewModel is asked for recommendations. keyword, currentPage and loadingMore are shared
 * between the listeners and the callbacks, so each search or page request must set them before
 * calling onProgress.
 */
package com.dorbelio.seelm.mvvm.view.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorbelio.seelm.R
import com.dorbelio.seelm.mvvm.model.bean.BannerInfo
import com.dorbelio.seelm.mvvm.model.bean.Comic
import com.dorbelio.seelm.mvvm.model.bean.Page
import com.dorbelio.seelm.mvvm.model.bean.UserInfo
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.widget.nestedscrolling.SpringLayout
import com.melvitix.tools.widget.tag.TagView

import app.net.api.DoneCallback
import app.net.api.ComicListCallback
import app.net.api.SearchActions
import app.net.api.PageAndBannerCallback
import app.client.comic.mvvm.viewmodel.LikeViewModel
import app.client.comic.mvvm.viewmodel.SearchViewModel
import app.pay.bridge.ScrambledStringDecoder
import app.ui.listener.SecondaryClickForwarder
import app.ui.listener.SearchHistoryClearListener
import app.ui.adapter.SearchComicAdapter
import app.ui.adapter.ComicGridAdapter
import app.ui.adapter.SearchHotAdapter
import app.ui.binding.RatioItemBinding
import app.ui.binding.CardTagBinding
import app.ui.binding.SearchBinding
import app.ui.binding.DialogButtonsBinding
import app.common.BooleanCache
import app.common.GlobalState
import app.imagepick.DialogHelper
import app.tagview.TagItem
import app.fragment.ActivityRouter
import app.ui.BaseActivity
import app.ui.BaseAdapter
import app.ui.getViewModel

/**
 * 搜索界面
 *
 */
class SearchActivity : BaseActivity<SearchBinding>(), PageAndBannerCallback,
    ComicListCallback {

    /**
     * Every search request goes through onProgress(keyword, page, 30), which asks for up to 30
     * items per page.
     */
    private lateinit var searchViewModel: SearchActions
    private lateinit var likeViewModel: DoneCallback
    /**
     * The three adapters are created in initView, so initData must run after initView or their
     * click listeners are never attached.
     */
    private var searchAdapter: SearchComicAdapter? = null
    private var hotAdapter: SearchHotAdapter? = null
    private var likeAdapter: ComicGridAdapter? = null//猜你喜欢
    /**
     * Holds the last submitted query and stays null until the first search. While it is null,
     * refresh and load-more send no request.
     */
    private var keyword: String? = null
    /**
     * Holds the 1-based page number of the latest request. A new search or a refresh resets it to
     * 1, load-more raises it, and onError lowers it again after a failed load-more.
     */
    private var currentPage = 0
    /**
     * Is true only between a load-more request and its reply, so onError can tell a failed extra
     * page from a failed first page.
     */
    private var loadingMore = false
    private var userInfo: UserInfo? = null

    override fun initView() {
        // On each user-info update, a missing user or an isvip of 1 or less, or of exactly 9, sets
        // the "interstitialAdBySearch" flag to true. This code never sets the flag back to false.
        GlobalState.userInfoLiveData.observe(
            this
        ) { data: Bean<UserInfo?> ->
            userInfo = data.data
            if (userInfo == null || userInfo!!.isvip <= 1 || userInfo!!.isvip == 9) {
                val isAd = BooleanCache.cache["interstitialAdBySearch"]
                if (isAd == null || !isAd) BooleanCache.cache["interstitialAdBySearch"] =
                    true
            }
        }
        setLightStatusBar(true)
        // Reads the system status bar height so the search bar can be padded below a light,
        // transparent status bar.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        var height = -1
        if (resourceId > 0) height = resources.getDimensionPixelSize(resourceId)
        binding!!.searchContainer.setPadding(0, height, 0, 0)
        // The screen starts on the history layout, with results and the empty view hidden.
        showState(STATE_INITIAL)
        searchAdapter = SearchComicAdapter(this@SearchActivity)
        binding!!.searchResultList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding!!.searchResultList.adapter = searchAdapter
        hotAdapter = SearchHotAdapter(this@SearchActivity)
        binding!!.hotList.layoutManager = GridLayoutManager(this, 2)
        binding!!.hotList.adapter = hotAdapter
        likeAdapter = ComicGridAdapter(this)
        binding!!.likeList.layoutManager = GridLayoutManager(this, 3)
        binding!!.likeList.adapter = likeAdapter
        binding!!.likeList.isNestedScrollingEnabled = false
        // The search model is used through its SearchActions interface. onComplete is called once
        // right after it is obtained.
        searchViewModel = getViewModel(this, SearchViewModel::class.java)
        searchViewModel.onComplete()
        likeViewModel = getViewModel(this, LikeViewModel::class.java)
    }

    override fun createBinding(): SearchBinding {
        return SearchBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // Shows the clear icon only while the box holds at least one character.
        binding!!.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                if (s.toString().length > 0) binding!!.clearImage.visibility = View.VISIBLE
                else binding!!.clearImage.visibility = View.GONE
            }
        })
        // Acts only on the keyboard's search action. It returns false, so the editor action is not
        // reported as consumed.
        binding!!.searchInput.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {//搜索
                keyword = v.text.toString()
                // An empty query is ignored, so no tag is added and no request is sent.
                if (keyword != "") {
                    binding!!.historyContainer.visibility = View.GONE
                    // Inserts the query at index 0 so the newest search appears first among the
                    // history tags.
                    binding!!.tagView.addTag(
                        0, TagItem(
                            keyword, ContextCompat.getColor(this, R.color.appTextColorPrimary),
                            R.drawable.bg_tag_text
                        )
                    )
                    // A new query always starts from page 1 so that onPageLoaded replaces the list
                    // instead of appending to it.
                    currentPage = 1
                    searchViewModel.onProgress(keyword!!,currentPage,30)
                    val imm =
                        v.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    if (imm.isActive) imm.hideSoftInputFromWindow(v.windowToken, 0) //强制隐藏键盘
                }
            }
            false
        }
        binding!!.springLayout.setRefreshEnabled(true)
        binding!!.springLayout.setLoadMoreEnabled(true)
        binding!!.springLayout.setOnRefreshLoadMoreListener(object :
            SpringLayout.OnRefreshLoadMoreListener {
            override fun onRefresh() {
                currentPage = 1
                if (keyword != null) {
                    searchViewModel.onProgress(keyword!!,currentPage, 30)
                }
            }

            // Raises the page before asking. For example, after page 2 has loaded, load-more
            // requests page 3, and if that fails, onError sets the page back to 2.
            override fun onLoadMore() {
                currentPage++
                if (keyword != null) {
                    loadingMore = true
                    searchViewModel.onProgress(keyword!!,currentPage,30)
                }
            }
        })
        // Tapping a history tag repeats that search. It fills the input box and moves the cursor
        // to the end of the text.
        binding!!.tagView.setOnItemClickListener(object : TagView.OnItemClickListener {
            override fun onItemClick(view: View, tag: TagItem) {
                binding!!.historyContainer.visibility = View.GONE
                keyword = tag.text
                binding!!.searchInput.setText(keyword)
                binding!!.searchInput.setSelection(keyword!!.length)
                // Re-inserts the tapped tag at index 0 so the reused query moves to the front.
                binding!!.tagView.addTag(0, tag)
                currentPage = 1
                searchViewModel.onProgress(keyword!!,currentPage,30)
                val imm =
                    binding!!.searchInput.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                if (imm.isActive) imm.hideSoftInputFromWindow(binding!!.searchInput.windowToken, 0) //强制隐藏键盘
            }
        })
        // Both result rows and recommendation cells open ComicDetailsActivity, passing the comic's
        // id under the key "id".
        searchAdapter?.itemClickListener = object: BaseAdapter.OnItemClickListener<CardTagBinding, Comic>{
            override fun onItemClick(
                view: View,
                binding: CardTagBinding,
                data: Comic,
                position: Int
            ) {
                val bundle = Bundle()
                bundle.putString("id", data.id)
                ActivityRouter.start(ComicDetailsActivity::class.java, bundle)
            }
        }
        likeAdapter?.itemClickListener = object: BaseAdapter.OnItemClickListener<RatioItemBinding,Comic>{
            override fun onItemClick(
                view: View,
                binding: RatioItemBinding,
                data: Comic,
                position: Int
            ) {
                val bundle = Bundle()
                bundle.putString("id", data.id)
                ActivityRouter.start(ComicDetailsActivity::class.java, bundle)
            }
        }
        // These three views send their clicks to onClick below.
        binding!!.clearImage.setOnClickListener(this)
        binding!!.backImage.setOnClickListener(this)
        binding!!.clearHistoryText.setOnClickListener(this)
    }

    /**
     * The back button finishes the activity. The clear button empties the box and reopens the
     * keyboard. empty_text opens a confirmation dialog.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.back_image -> finish()
            R.id.clear_image -> {
                binding!!.searchInput.setText("")
                // Returns to the history view; showState then shows or hides historyTagContainer
                // depending on whether any tags exist.
                showState(STATE_INITIAL)
                val imm = binding!!.searchInput.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                binding!!.searchInput.requestFocus()
                imm.showSoftInput(binding!!.searchInput, 0)
            }

            R.id.empty_text -> {
                val dialogBinding = DialogButtonsBinding.inflate(
                    layoutInflater
                )
                // The message string is passed through ScrambledStringDecoder.decodeWithSalt. If
                // that returns null, the message is left blank.
                dialogBinding.messageText.text =
                    getString(R.string.dialog_would_you_like_to_delete_all_records)?.let {
                        ScrambledStringDecoder.decodeWithSalt(it, "")
                    } ?: ""
                val dialog = DialogHelper(this, dialogBinding.root, Gravity.CENTER)
                dialog.apply()
                // The confirm button hands the dialog to SearchHistoryClearListener together with
                // this activity. The cancel button hands the dialog to SecondaryClickForwarder.
                dialogBinding.confirmButton.setOnClickListener(SearchHistoryClearListener(this,dialog))
                dialogBinding.cancelButton.setOnClickListener(SecondaryClickForwarder(dialog))
                dialog.show()
            }
        }
    }

    /**
     * The recommendation grid becomes visible only on code 200 with non-null data. Otherwise it
     * keeps its previous visibility and contents.
     */
    override fun onComics(bean: Bean<MutableList<Comic>?>) {
        if (bean.code == 200 && bean.data != null) {
            likeAdapter?.replaceAll(bean.data!!)
            binding!!.likeContainer.visibility = View.VISIBLE
        }
    }

    /**
     * Page 1 picks the layout: 0 items shows the empty view and more items shows the results. A
     * later page is appended only if it has items. A non-200 code or a null list changes nothing
     * except clearing loadingMore.
     */
    override fun onPageLoaded(bean: Bean<Page>) {
        loadingMore = false
        if (bean.code == 200) {
            if (bean.data?.list != null) {
                if (currentPage == 1) {
                    showState(if (bean.data?.list?.size!! <= 0) STATE_EMPTY else STATE_SHOW)
                    if (bean.data?.list?.size!! > 0) {
                        if (searchAdapter != null) {
                            // The adapter gets the keyword before the new rows are bound.
                            searchAdapter?.keyword = keyword
                            searchAdapter?.replaceAll(bean.data?.list!!)
                        }
                    }
                } else {
                    if (bean.data?.list?.size!! > 0) searchAdapter?.appendAll(bean.data?.list!!)
                }
            }
        }
    }

    /**
     * Fills the hot grid only on code 200 with non-null data, and only then makes its container
     * visible.
     */
    override fun onBannersLoaded(bean: Bean<MutableList<BannerInfo>?>) {
        if (bean.code == 200 && bean.data != null) {
            hotAdapter?.replaceAll(bean.data!!)
            binding!!.hotSearchContainer.visibility = View.VISIBLE
        }
    }


    /**
     * The screen keeps whatever state it was in before the failed request; a failed load-more
     * gives back its page number so the same page is requested again.
     */
    override fun onError(e: Throwable) {
        // Only a failed load-more changes the page number, and never below 1. A failed first-page
        // search leaves currentPage at 1.
        if (loadingMore) {
            loadingMore = false
            if (currentPage > 1) currentPage--
        }
    }

    /**
     * Each state shows exactly one of three areas: historyContainer, springLayout (the result
     * list), or scrollView (the empty result area).
     */
    fun showState(state: Int) {
        when (state) {
            STATE_INITIAL -> {
                binding!!.historyContainer.visibility = View.VISIBLE //历史记录容器
                binding!!.springLayout.visibility = View.GONE //加载控件
                binding!!.scrollView.visibility = View.GONE
                // historyTagContainer is shown only when the tag view holds at least one tag.
                if (binding!!.tagView.tags.isNullOrEmpty()) binding!!.historyTagContainer.visibility =
                    View.GONE
                else binding!!.historyTagContainer.visibility = View.VISIBLE
            }

            STATE_SHOW -> {
                binding!!.historyContainer.visibility = View.GONE //历史记录容器
                binding!!.springLayout.visibility = View.VISIBLE //加载控件
                binding!!.scrollView.visibility = View.GONE
            }

            STATE_EMPTY -> {
                binding!!.historyContainer.visibility = View.GONE //历史记录容器
                binding!!.springLayout.visibility = View.GONE //加载控件
                binding!!.scrollView.visibility = View.VISIBLE
                // Every time the empty state is entered, likeViewModel is called again, so
                // repeated empty searches ask again for recommendations.
                likeViewModel.onDone()
            }
        }
    }

    /**
     * State codes for showState. Any other value leaves every view as it was.
     */
    companion object {
        private const val STATE_INITIAL = 0//初始状态
        private const val STATE_SHOW = 1//搜索结果
        private const val STATE_EMPTY = 2//搜索结果为空
    }
}
