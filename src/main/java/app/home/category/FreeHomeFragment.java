/*
 * Shows a pull-to-refresh, load-more list of comics, asking a ComicListViewModelImpl for pages of
 * 30; results arrive through onPageLoaded and failures through onError. initView builds the
 * adapter and list, initData wires clicks and refresh listeners and fills the list from a
 * SharedPreferences cache. The first network load starts in initData when isFullScreen is set,
 * otherwise on the first time the fragment becomes visible. The page field links request and
 * response: page 1 replaces the list and rewrites the cache, higher pages append.
 */
package app.home.category;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorbelio.seelm.mvvm.model.bean.Comic;
import com.dorbelio.seelm.mvvm.model.bean.Page;
import com.dorbelio.seelm.mvvm.view.activity.ComicDetailsActivity;
import com.google.gson.reflect.TypeToken;
import com.melvitix.tools.bean.Bean;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

import java.util.List;

import app.fragment.ActivityRouter;
import app.fragment.CacheSerializer;
import app.fragment.CacheStore;
import app.model.typetoken.ComicListViewModelImpl;
import app.net.api.IntPairCallback;
import app.net.api.FreeComicsCallback;
import app.ui.BaseAdapter;
import app.ui.BaseFragment;
import app.ui.ViewModelLookupKt;
import app.ui.adapter.ComicListAdapter;
import app.ui.binding.ItemComicList1Binding;
import app.ui.binding.SpaceListBinding;
import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings("ALL")
public final class FreeHomeFragment extends BaseFragment implements FreeComicsCallback {

    /**
     * Makes the automatic first load in setUserVisibleHint happen once.
     */
    public boolean firstLoad = true;
    /**
     * Set in initView; reloadData and load-more throw if they run before that.
     */
    public IntPairCallback viewModel;
    /**
     * Stays null if initView found no context; every later use checks for null.
     */
    public ComicListAdapter adapter;

    @Override
    public void initView() {
        final Context context = getContext();
        // Without a context all setup is skipped, leaving viewModel and adapter unset.
        if (context != null) {
            if (!isFullScreen) {
                ((SpaceListBinding) getMBinding()).frame.setVisibility(View.VISIBLE);
                View frame = ((SpaceListBinding) getMBinding()).frame;
                Intrinsics.checkNotNullExpressionValue(context, "context");
                // Push the header below the status bar
                int identifier = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
                // When the resource lookup returns 0, -1 is passed as the top padding.
                frame.setPadding(0, identifier > 0 ? context.getResources().getDimensionPixelSize(identifier) : -1, 0, 0);
            } else {
                ((SpaceListBinding) getMBinding()).frame.setVisibility(View.GONE);
            }
            viewModel = (IntPairCallback) ViewModelLookupKt.getViewModel(this, ComicListViewModelImpl.class);
            Intrinsics.checkNotNullExpressionValue(context, "context");
            adapter = new ComicListAdapter(context);
            adapter.headerCount = 1;
            RecyclerView rv = ((SpaceListBinding) getMBinding()).recyclerView;
            Intrinsics.checkNotNullExpressionValue(rv, "mBinding.rv");
            rv.setLayoutManager(new LinearLayoutManager(getContext()));
            rv = ((SpaceListBinding) getMBinding()).recyclerView;
            Intrinsics.checkNotNullExpressionValue(rv, "mBinding.rv");
            rv.setAdapter(adapter);
            rv = ((SpaceListBinding) getMBinding()).recyclerView;
            Intrinsics.checkNotNullExpressionValue(rv, "mBinding.rv");
            // With no item animator, replaceAll and appendAll update the list without change
            // animations.
            rv.setItemAnimator(null);
        }
    }

    /**
     * Next page to request: reset to 1 on reload, raised on load-more, lowered in onError while
     * above 1.
     */
    public int page;
    /**
     * Last list received or read from the cache; each successful page overwrites it.
     */
    public List<Comic> comics;
    /**
     * When true, the status-bar spacer frame is hidden and the first load starts in initData
     * instead of waiting for visibility.
     */
    public boolean isFullScreen;


    /**
     * Restarts from page 1 with 30 items, so the response replaces the adapter contents instead of
     * appending.
     */
    public final void reloadData() {
        page = 1;
        IntPairCallback intPairCallback = this.viewModel;
        if (intPairCallback == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        intPairCallback.onPair(page, 30);
    }

    @Override
    public void onPageLoaded(Bean<Page> bean) {
        Intrinsics.checkNotNullParameter(bean, "bean");
        // A response whose code is not 200, or whose page or list is null, is ignored and changes
        // neither page nor the adapter.
        if (bean.getCode() == 200 && bean.getData() != null) {
            Page page = bean.getData();
            if ((page != null ? page.getList() : null) != null) {
                Object o = bean.getData();
                Intrinsics.checkNotNull(o);
                comics = ((Page) o).getList();
                // this.page is the field; the local Page variable above shadows its name in this
                // block.
                if (this.page == 1) {
                    List data = comics;
                    if (data != null) {
                        ComicListAdapter listAdapter = adapter;
                        if (listAdapter != null) {
                            listAdapter.replaceAll(data);
                        }
                    }
                    final Context it = this.getContext();
                    if (it != null) {
                        Intrinsics.checkNotNullExpressionValue(it, "it");
                        // The key is the class name plus "comicList" and serves as both the
                        // SharedPreferences file name and the entry key; initData reads the same
                        // key through CacheStore.
                        final String sign = FreeHomeFragment.class.getName() + "comicList";
                        final List comicList = comics;
                        Intrinsics.checkNotNullParameter(it, "context");
                        Intrinsics.checkNotNullParameter(sign, "title");
                        String content = CacheSerializer.serialize(comicList);
                        // Only the first page is cached, and if serialization yields null the
                        // earlier cache stays.
                        if (content != null) {
                            SharedPreferences.Editor editor = it.getSharedPreferences(sign, Context.MODE_PRIVATE).edit();
                            editor.putString(sign, content);
                            editor.apply();
                        }
                    }
                } else {
                    List page1 = comics;
                    if (page1 != null) {
                        ComicListAdapter listAdapter = adapter;
                        if (listAdapter != null) {
                            // Later pages are appended, e.g. after two load-mores the adapter
                            // holds pages 1, 2 and 3 in order.
                            listAdapter.appendAll(page1);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the first visible hint starts a load; invisible hints and any after firstLoad is
        // cleared just reach the base class.
        if (firstLoad) {
            if (isVisibleToUser) {
                reloadData();
                firstLoad = false;
            }
        }
    }

    @Override
    public ViewBinding createBinding() {
        final SpaceListBinding inflate = SpaceListBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "FragmentHomeFreeBinding.inflate(layoutInflater)");
        return inflate;
    }

    @Override
    public void initData() {
        // Full-screen mode loads at once because it does not wait for a visibility hint.
        if (isFullScreen) {
            reloadData();
        }
        // If initView had no context the adapter is null and items get no click handler.
        if (adapter != null) {
            adapter.itemClickListener = new BaseAdapter.OnItemClickListener<ItemComicList1Binding, Comic>() {
                @Override
                public void onItemClick(View view, ItemComicList1Binding binding, Comic data, int position) {
                    Intrinsics.checkNotNullParameter(binding, "binding");
                    Intrinsics.checkNotNullParameter(data, "data");
                    Bundle bundle = new Bundle();
                    // The comic id reaches ComicDetailsActivity under the key "id".
                    bundle.putString("id", data.getId());
                    ActivityRouter.start(ComicDetailsActivity.class, bundle);
                }
            };
        }

        ((SpaceListBinding) getMBinding()).refresh.setRefreshEnabled(true);
        ((SpaceListBinding) getMBinding()).refresh.setLoadMoreEnabled(true);
        ((SpaceListBinding) getMBinding()).refresh.setOnRefreshLoadMoreListener(new SpringLayout.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh() {
                reloadData();
            }

            @Override
            public void onLoadMore() {
                // The counter is raised before the request and is rolled back in onError if the
                // request fails.
                ++page;
                IntPairCallback intPairCallback = viewModel;
                if (intPairCallback == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                }
                // E.g. after page 2 has loaded, this requests page 3 with 30 items.
                intPairCallback.onPair(page, 30);
            }
        });
        // Show the cached first page until fresh data arrives
        final Context it = this.getContext();
        List cached = null;
        if (it != null) {
            Intrinsics.checkNotNullExpressionValue(it, "it");
            // The anonymous TypeToken keeps the generic List<Comic> type so the cached data can be
            // read back as a typed list.
            cached = CacheStore.load(it, FreeHomeFragment.class.getName() + "comicList", new TypeToken<List<? extends Comic>>() {
            });
        }
        comics = cached;
        boolean isEmpty = comics == null ? true : comics.isEmpty();
        // An empty or absent cache leaves the adapter as it is.
        if (!isEmpty) {
            ComicListAdapter listAdapter = adapter;
            if (listAdapter != null) {
                listAdapter.replaceAll(comics);
            }
        }
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
    }

    @Override
    public void onError(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        // Undoes the increment from onLoadMore; page 1 is never lowered, so a failed reload keeps
        // the counter at 1.
        if (page > 1) {
            --page;
        }
    }

}
