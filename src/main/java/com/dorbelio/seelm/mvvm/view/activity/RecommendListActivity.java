/*
 * Shows a paged list of BannerInfo items for the book id passed in the launching intent. initView
 * reads the title and id, gets the view model as a ChapterProgressCallback, sets up the adapter
 * and requests page 1. initData wires item clicks, pull-to-refresh and load-more, and shows any
 * cached first page. Results come back through onBannersLoaded: page 1 replaces the list and is
 * cached in SharedPreferences, while later pages are appended. The page field is shared by
 * loadPage, onLoadMore, onBannersLoaded and onError, and it decides whether a response replaces or
 * appends.
 */
package com.dorbelio.seelm.mvvm.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.dorbelio.seelm.R;
import com.dorbelio.seelm.mvvm.model.bean.BannerInfo;
import com.dorbelio.seelm.mvvm.model.bean.UserInfo;
import com.dorbelio.seelm.mvvm.view.widget.SpaceRecyclerView;
import com.google.gson.reflect.TypeToken;
import com.melvitix.tools.bean.Bean;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

import java.util.List;

import app.common.GlobalState;
import app.net.api.BannerCallback;
import app.net.api.ChapterProgressCallback;
import app.comic.core.mvvm.model.ComicViewModel;
import app.ui.adapter.RecommendListAdapter;
import app.ui.binding.ListBinding;
import app.ui.BaseActivity;
import app.ui.BaseAdapter;
import app.ui.ViewModelLookupKt;
import app.fragment.ActivityRouter;
import app.fragment.CacheSerializer;
import app.fragment.CacheStore;

public final class RecommendListActivity extends BaseActivity implements BannerCallback {
    public String title;
    public String bookId;

    /**
     * Page requests go through onChapterChanged(id, page, 30). Responses arrive through this
     * activity's onBannersLoaded and onError overrides.
     */
    public ChapterProgressCallback viewModel;
    /**
     * Holds the number of the page last requested, counting from 1. loadPage sets it to 1,
     * onLoadMore increments it and onError steps it back.
     */
    public int page;
    public static final int INITIAL_PAGE = 0;
    public RecommendListAdapter adapter;

    /**
     * Holds whichever list was shown last, either a network page or the cached copy read in
     * initData.
     */
    public List<BannerInfo> bannerList;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            this.finish();
        }
    }

    @Override
    public void initView() {
        var fl = ((ListBinding)this.getBinding()).headerFrame;
        // pad the header below the status bar
        int statusBarId = this.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int defaultPadding = -1;
        // The top padding equals the system status bar height whenever the platform's
        // status_bar_height dimen is found.
        fl.setPadding(0, statusBarId > 0 ? this.getResources().getDimensionPixelSize(statusBarId) : defaultPadding, 0, 0);
        this.setLightStatusBar(true);
        Intent intent = this.getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            title = bundle.getString("title");
            bookId = bundle.getString("id");
            TextView textView = ((ListBinding)this.getBinding()).hintText;
            textView.setText(title);
        }


        this.viewModel =  ViewModelLookupKt.getViewModel(this, ComicViewModel.class);
        this.adapter = new RecommendListAdapter(this);
        // previousCount is set before the adapter is attached to the RecyclerView.
        this.adapter.previousCount = 1;
        var recyclerView = ((ListBinding)this.getBinding()).recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView = ((ListBinding)this.getBinding()).recyclerView;
        recyclerView.setAdapter(this.adapter);
        recyclerView = ((ListBinding)this.getBinding()).recyclerView;
        recyclerView.setItemAnimator(null);
        this.loadPage();
    }

    @Override
    public ViewBinding createBinding() {
        // Each required view is looked up in turn. missingId always holds the ID being looked up,
        // so the exception below names the first view that is absent. For example, if fl is found
        // but iv_back is not, the message names iv_back.
        var root = this.getLayoutInflater().inflate(R.layout.activity_comic_list, null, false);
        int missingId = R.id.fl;
        FrameLayout fl = root.findViewById(R.id.fl);
        if (fl != null) {
            missingId = R.id.iv_back;
            ImageView backImage = root.findViewById(R.id.iv_back);
            if (backImage != null) {
                missingId = R.id.recycler_view;
                SpaceRecyclerView recyclerView = root.findViewById(R.id.recycler_view);
                if (recyclerView != null) {
                    missingId = R.id.refresh_layout;
                    SpringLayout refreshLayout = root.findViewById(R.id.refresh_layout);
                    if (refreshLayout != null) {
                        missingId = R.id.tv_title;
                        TextView titleText = root.findViewById(R.id.tv_title);
                        if (titleText != null) {
                            // The binding casts the inflated root to LinearLayout, so the layout's
                            // root must be one.
                            ListBinding binding = new ListBinding((LinearLayout)root, fl, backImage, recyclerView, refreshLayout, titleText);
                            return binding;
                        }
                    }
                }
            }
        }

        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public  void onBannersLoaded(Bean<List<BannerInfo>> bean) {
        // Only a response with code 200 and non-null data is applied. Any other response leaves
        // the list and the cache as they were.
        if (bean.getCode() == 200 && bean.getData() != null) {
            bannerList = bean.getData();
            // Whether the data replaces or appends depends on page. After a refresh, page is 1 and
            // the list is replaced and cached. After one load-more, page is 2 and the items are
            // appended.
            if (this.page == 1) {

                if (bannerList!=null) {
                    adapter.replaceAll(bannerList);
                }
                // The same key initData reads the cached list back from.
                String s = this.getClass().getName() + "comicList";
                // When serialize returns null, nothing is written and the previously cached list
                // stays.
                String result = CacheSerializer.INSTANCE.serialize(bannerList);
                if (result != null) {
                    SharedPreferences.Editor editor = getSharedPreferences(s, Context.MODE_PRIVATE).edit();
                    editor.putString(s, result);
                    // apply queues the write without blocking the UI thread.
                    editor.apply();
                }

            } else if (bannerList!=null) {
                adapter.appendAll(bannerList);
            }


        }
    }


    public final void loadPage() {
        // page is reset to 1 even when bookId is null, in which case no request is sent.
        page = 1;
        if (bookId != null ) {
            ChapterProgressCallback it = this.viewModel;
            it.onChapterChanged(bookId, page, 30);
        }
    }

    @Override
    public  void initData() {
        UserInfo userInfo = GlobalState.userInfo;
        if (userInfo != null) {
          if (userInfo.getIsvip() >1) {
              GlobalState.userInfo.getIsvip();
          }
        }


        ImageView emptyImage = ((ListBinding)this.getBinding()).emptyImage;

        emptyImage.setOnClickListener( this);

        // A tapped row's data is cast to BannerInfo, and its book id is sent to
        // ComicDetailsActivity under the "id" key, the same key this activity reads from its own
        // extras.
        this.adapter.itemClickListener = new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object binding, Object data, int index) {
                BannerInfo info = (BannerInfo) data;
                Bundle bundle = new Bundle();
                bundle.putString("id",info.getBookId());
                ActivityRouter.INSTANCE.start(ComicDetailsActivity.class,bundle);

            }
        };


        SpringLayout refreshLayout = ((ListBinding)this.getBinding()).refreshLayout;

        refreshLayout.setRefreshEnabled(true);
        refreshLayout.setLoadMoreEnabled(true);
        refreshLayout.setOnRefreshLoadMoreListener((new SpringLayout.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh() {
                // A refresh goes back to page 1, so its response replaces the list instead of
                // appending to it.
                RecommendListActivity.this.loadPage();
            }

            @Override
            public void onLoadMore() {
                RecommendListActivity activity = RecommendListActivity.this;
                // page is increased before the request; onError rolls it back, so a failed
                // load-more asks for the same page on the next attempt.
                int nextPage = activity.page + 1;
                // For example, with page at 1 this requests page 2. If that request fails, onError
                // sets page back to 1.
                activity.page = nextPage;
                int requestPage = activity.page;
                String id = bookId;
                if (id != null) {
                    ChapterProgressCallback it = RecommendListActivity.this.viewModel;
                    it.onChapterChanged(id, requestPage, 30);
                }

            }
        }));

        String cacheKey = this.getClass().getName()+"comicList";
        // The cached first page is shown at once under the same key onBannersLoaded writes, until
        // a network page replaces it.
        List cached = CacheStore.get(this,cacheKey,new TypeToken<List<? extends BannerInfo>>(){});
        bannerList = cached;

        // The cached list is null when nothing has been cached yet, and the adapter then stays
        // empty.
        if (bannerList!=null) {
            adapter.replaceAll(bannerList);
        }

    }

    @Override
    public  void onError(Throwable e) {
        // page never drops below 1. For example, a failed request for page 3 leaves page at 2, and
        // a failed refresh leaves it at 1.
        if (page > 1) {
            page--;
        }
    }
}
