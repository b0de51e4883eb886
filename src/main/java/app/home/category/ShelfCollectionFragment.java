/*
 * Shows the user's comic shelf as a three-column grid loaded page by page, with an edit mode for
 * ticking and deleting entries, plus a recommendation grid and an ad banner. initView creates the
 * view models and both adapters, and initData wires refresh, clicks and the cache restore onto
 * them, so initView has to run first. Page results arrive in onPage, which replaces or appends
 * rows according to the shared page counter and caches the first page; onError rolls that counter
 * back. The adapter's checkedStates list, kept index-aligned with its items, drives the tick-all
 * and delete controls and onPageText's removal of deleted rows.
 */
package app.home.category;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.dorbelio.seelm.R;
import com.dorbelio.seelm.mvvm.model.bean.AD;
import com.dorbelio.seelm.mvvm.model.bean.Comic;
import com.dorbelio.seelm.mvvm.model.bean.Page;
import com.dorbelio.seelm.mvvm.model.bean.UserInfo;
import com.melvitix.tools.bean.Bean;
import com.melvitix.tools.widget.banner.Banner;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.common.GlobalState;
import app.net.api.AdCallback;
import app.net.api.ComicListCallback;
import app.net.api.PageCallback;
import app.net.api.PageDetailCallback;
import app.net.api.ToastCallback;
import app.net.api.DoneCallback;
import app.ui.adapter.ComicGridAdapter;
import app.ui.adapter.ShelfCollectionAdapter;
import ui.listener.VisibilityListener;
import app.pay.bridge.ScrambledStringDecoder;
import app.pay.bridge.ToastUtil;
import app.client.comic.mvvm.viewmodel.LikeViewModel;
import com.app.main.core.viewmodel.PageViewModel;
import app.model.typetoken.AdvertisementViewModel;
import app.ui.binding.DialogButtonsBinding;
import app.ui.binding.HomeBannerBinding;
import app.ui.binding.LinearInfoBinding;
import app.holder.IndexedValue;
import app.ui.BaseAdapter;
import app.ui.BaseFragment;
import app.ui.ViewModelLookupKt;
import app.fragment.CacheStore;
import app.fragment.CacheSerializer;
import app.imagepick.DialogHelper;

public final class ShelfCollectionFragment extends BaseFragment<HomeBannerBinding> implements PageDetailCallback, ComicListCallback, AdCallback {
    public PageCallback viewModel;
    public DoneCallback likeViewModel;
    public ToastCallback statTracker;

    public ShelfCollectionAdapter adapter;
    public ComicGridAdapter likeAdapter;
    public VisibilityListener stateView;

    /**
     * The last first page received or restored from cache; later pages go straight to the adapter
     * without touching this list.
     */
    public List<Comic> comicList;
    /**
     * A 1-based page counter shared by refreshData, onLoadMore and onError.
     */
    public int page;
    /**
     * True only when every row is ticked, as last computed by updateCheckAllState; a click on
     * layoutOne inverts it for all rows.
     */
    public boolean allChecked;
    /**
     * True when at least one row is ticked, as last computed by updateDeleteState; the delete
     * control opens its dialog only while this is set.
     */
    public boolean hasSelection;
    /**
     * Set on each user-info update; a null value switches the empty view to the login prompt.
     */
    public UserInfo userInfo;

    @Override
    public HomeBannerBinding createBinding() {
        return HomeBannerBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {

        // Everything below needs a context; without one, no view models or adapters are created.
        Context context = getContext();
        if (context != null) {
            // Each user-info change swaps the empty-view text and picture: a logged-in user sees
            // the empty-shelf message, otherwise a prompt to log in.
            GlobalState.userInfoLiveData.observe(this, new Observer<Object>() {
                @Override
                public void onChanged(Object obj) {
                    Bean bean = (Bean) obj;
                    userInfo = (UserInfo) bean.getData();

                    if (userInfo != null) {
                        String text = getString(R.string.empty_shelf);
                        // The resource text goes through the decoder before it is shown, and a
                        // null resource string leaves the footer blank.
                        getMBinding().footer.setText(text != null ? ScrambledStringDecoder.decodeWithSalt(text, "") : "");
                        getMBinding().imageOne.setImageResource(R.mipmap.placeholder_shelf_nothing);
                    } else {
                        String text = getString(R.string.login_to_see_shelf);
                        getMBinding().footer.setText(text != null ? ScrambledStringDecoder.decodeWithSalt(text, "") : "");
                        getMBinding().imageOne.setImageResource(R.mipmap.placeholder_shelf_login);
                    }
                }
            });
            // The three view models are held through the callback interfaces the fragment calls:
            // loadPage, onDone and showMessage.
            viewModel = ViewModelLookupKt.getViewModel(this, PageViewModel.class);
            likeViewModel = ViewModelLookupKt.getViewModel(this, LikeViewModel.class);
            statTracker = ViewModelLookupKt.getViewModel(this, AdvertisementViewModel.class);

            adapter = new ShelfCollectionAdapter(context);
            getMBinding().recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            getMBinding().recyclerView.setAdapter(adapter);
            // With no item animator, tick changes and bulk notifyDataSetChanged calls redraw
            // without change animations.
            getMBinding().recyclerView.setItemAnimator(null);

            likeAdapter = new ComicGridAdapter(context);
            getMBinding().list.setLayoutManager(new GridLayoutManager(context, 3));
            getMBinding().list.setAdapter(likeAdapter);
            // With nested scrolling off, the recommendation grid moves with its enclosing scroll
            // view instead of scrolling on its own.
            getMBinding().list.setNestedScrollingEnabled(false);

            // A logged-out user gets no initial request, so the first load waits for a refresh or
            // a matching event.
            if (GlobalState.userInfo != null) {
                refreshData();
            }
        }
    }

    @Override
    public void initData() {
        getMBinding().springLayout.setRefreshEnabled(true);
        getMBinding().springLayout.setLoadMoreEnabled(true);
        getMBinding().springLayout.setOnRefreshLoadMoreListener(new SpringLayout.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request, and onError undoes the step so a failed
                // load retries the same page. Example: page 3 fails, page drops back to 2, and the
                // next pull asks for 3 again.
                page++;
                viewModel.loadPage(page, 30);
            }
        });

        // Each row click recomputes the tick-all and delete controls from the adapter's
        // checkedStates.
        adapter.itemClickListener = new BaseAdapter.OnItemClickListener<LinearInfoBinding, Comic>() {
            @Override
            public void onItemClick(View view, LinearInfoBinding binding, Comic data, int position) {
                updateCheckAllState();
                updateDeleteState();
            }
        };

        likeAdapter.itemClickListener = new ComicClickListener();

        // Both edit-mode controls route to this fragment's onClick, which switches on the view id.
        getMBinding().layoutOne.setOnClickListener(this);
        getMBinding().layoutTwo.setOnClickListener(this);

        Context context = getContext();
        if (context != null) {
            // the first page is cached per class name and the global suffix
            comicList = (List<Comic>) CacheStore.read(context, ShelfCollectionFragment.class.getName() + GlobalState.cacheSuffix, new ComicListType());
        }
        // Restored rows appear before any network result, and a successful page-1 result in onPage
        // later replaces them.
        if (comicList != null && !comicList.isEmpty()) {
            adapter.replaceAll(comicList);
        }
        updateEmptyView();

        if (statTracker != null) {
            statTracker.showMessage("15");
        }
    }

    /**
     * Toggles the empty-shelf scroll view by the adapter's row count, and calls
     * likeViewModel.onDone each time the shelf is found empty.
     */
    public final void updateEmptyView() {
        if (adapter.getItemCount() == 0) {
            likeViewModel.onDone();
            getMBinding().scrollView.setVisibility(View.VISIBLE);
        } else {
            getMBinding().scrollView.setVisibility(View.GONE);
        }
    }

    /**
     * EventBus delivers this on the main thread, so the adapter and views can be touched directly.
     * Indices 103, 108 and 109 reload from page 1, 107 empties the shelf without a request, and
     * any other index is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(IndexedValue<Object> indexedValue) {

        switch (indexedValue.index) {
            case 103:
            case 108:
            case 109:
                refreshData();
                break;
            case 107:
                adapter.clear();
                updateEmptyView();
                break;
        }

    }

    public final void refreshData() {
        // Always restarts at page 1 with 30 rows per page, so onPage replaces rather than appends
        // and rewrites the cache.
        page = 1;
        viewModel.loadPage(page, 30);
    }

    @Override
    public void onPage(Bean<Page> pageBean) {
        // A response counts as data only with code 200 and a non-empty list. Anything else on page
        // 1 means an empty shelf, while on a later page it changes no rows.
        if (pageBean.getCode() == 200 && pageBean.getData() != null
                && pageBean.getData().getList() != null && !pageBean.getData().getList().isEmpty()) {
            if (page == 1) {
                comicList = pageBean.getData().getList();
                if (comicList != null) {
                    adapter.replaceAll(comicList);
                }
                Context context = getContext();
                if (context != null) {
                    // This is the same key string initData passes to CacheStore.read; here it
                    // names both the preferences file and the entry that holds the JSON.
                    String key = ShelfCollectionFragment.class.getName() + GlobalState.cacheSuffix;
                    String json = CacheSerializer.toJson(comicList);
                    // A null serialization leaves the earlier cache entry in place.
                    if (json != null) {
                        SharedPreferences.Editor editor = context.getSharedPreferences(key, Context.MODE_PRIVATE).edit();
                        editor.putString(key, json);
                        editor.apply();
                    }
                }
            } else {
                // On a later page comicList is not reassigned from the response; the rows just
                // loaded are appended directly.
                adapter.appendAll(pageBean.getData().getList());
            }
        } else if (page == 1) {
            // Clearing both the adapter and the whole preferences file stops a later restore from
            // showing rows the server no longer returns.
            adapter.clear();
            Context context = getContext();
            if (context != null) {
                String key = ShelfCollectionFragment.class.getName() + GlobalState.cacheSuffix;
                SharedPreferences.Editor editor = context.getSharedPreferences(key, Context.MODE_PRIVATE).edit();
                editor.clear();
                editor.apply();
            }
        }
        // Runs for every outcome, so the empty view follows the adapter's final row count.
        updateEmptyView();
        if (stateView != null) {
            stateView.onShow();
        }
    }

    /**
     * Delete is enabled as soon as any row is ticked, and the loop stops at the first ticked one.
     * With no context, the colours and hasSelection keep their last values.
     */
    public final void updateDeleteState() {
        Context context = getContext();
        if (context != null) {
            for (Boolean checkState : adapter.checkedStates) {
                if (checkState.booleanValue()) {
                    getMBinding().subtitle.setTextColor(ContextCompat.getColor(context, R.color.delete_text_enabled));
                    getMBinding().imageTwo.setImageResource(R.mipmap.ic_shelf_delete_active);
                    hasSelection = true;
                    return;
                }
            }
            getMBinding().subtitle.setTextColor(ContextCompat.getColor(context, R.color.delete_text_disabled));
            getMBinding().imageTwo.setImageResource(R.mipmap.ic_shelf_delete_inactive);
            hasSelection = false;
        }
    }

    /**
     * Tick-all reads as checked only when the shelf has rows and none is unticked. Example: ticks
     * [true, false, true] stop at index 1, which shows the tick-all label and sets allChecked to
     * false.
     */
    public final void updateCheckAllState() {
        if (adapter.getItemCount() == 0) {
            String text = getString(R.string.tick_all);
            getMBinding().titleText.setText(text != null ? ScrambledStringDecoder.decodeWithSalt(text, "") : "");
            getMBinding().cover.setImageResource(R.mipmap.ic_shelf_all_unchecked);
            allChecked = false;
        } else {
            for (Boolean checkState : adapter.checkedStates) {
                if (!checkState.booleanValue()) {
                    String text = getString(R.string.tick_all);
                    getMBinding().titleText.setText(text != null ? ScrambledStringDecoder.decodeWithSalt(text, "") : "");
                    getMBinding().cover.setImageResource(R.mipmap.ic_shelf_all_unchecked);
                    allChecked = false;
                    return;
                }
            }
            String text = getString(R.string.untick_all);
            getMBinding().titleText.setText(text != null ? ScrambledStringDecoder.decodeWithSalt(text, "") : "");
            getMBinding().cover.setImageResource(R.mipmap.ic_shelf_select_all_checked);
            allChecked = true;
        }
    }

    /**
     * Recomputes both controls, then shows the edit bar and disables refresh and load-more exactly
     * while editing. Leaving edit mode clears every tick, and notifyDataSetChanged redraws all
     * rows in the new mode.
     */
    public final void setEditMode(boolean editMode) {
        updateCheckAllState();
        updateDeleteState();
        if (editMode) {
            getMBinding().layoutThree.setVisibility(View.VISIBLE);
        } else {
            getMBinding().layoutThree.setVisibility(View.GONE);
        }
        getMBinding().springLayout.setRefreshEnabled(!editMode);
        getMBinding().springLayout.setLoadMoreEnabled(!editMode);
        adapter.editMode = editMode;
        if (!editMode) {
            int i = 0;
            for (int itemCount = adapter.checkedStates.size(); i < itemCount; i++) {
                if (adapter.checkedStates.get(i).booleanValue()) {
                    adapter.checkedStates.set(i, Boolean.FALSE);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layoutOne:
                // Inverts the current all-ticked state for every row. Example: with three rows and
                // one unticked, allChecked is false, so all three become ticked and
                // updateCheckAllState then sets allChecked to true.
                boolean checkState = !allChecked;
                for (int i = 0; i < adapter.checkedStates.size(); i++) {
                    adapter.checkedStates.set(i, Boolean.valueOf(checkState));
                }
                adapter.notifyDataSetChanged();

                updateCheckAllState();
                updateDeleteState();


                break;
            case R.id.layoutTwo:
                // The confirmation dialog opens only when updateDeleteState last found a ticked
                // row.
                if (hasSelection) {
                    Context context = getContext();
                    if (context != null) {
                        DialogButtonsBinding binding = DialogButtonsBinding.inflate(getLayoutInflater());
                        TextView textView = binding.messageText;
                        String content = getString(R.string.prompt_delete);
                        textView.setText(content != null ? ScrambledStringDecoder.decodeWithSalt(content, "") : "");
                        Button button = binding.confirmButton;
                        String confirm = getString(R.string.yes_confirm);
                        button.setText(confirm != null ? ScrambledStringDecoder.decodeWithSalt(confirm, "") : "");

                        DialogHelper dialogHelper = new DialogHelper(context, binding.getRoot(), Gravity.CENTER);
                        dialogHelper.apply();
                        // The confirm button hands the dialog and this fragment to
                        // SelectedIdsClickListener, while cancel gets a listener holding only the
                        // dialog.
                        binding.confirmButton.setOnClickListener(new SelectedIdsClickListener(dialogHelper, this));
                        binding.cancelButton.setOnClickListener(new SimpleClickListener(dialogHelper));
                        dialogHelper.show();
                    }
                }
                break;
        }
    }

    @Override
    public void onComics(Bean<List<Comic>> bean) {
        // Recommendations replace the whole grid and reveal its section only on code 200 with
        // data; otherwise the section keeps its current visibility.
        if (bean.getCode() == 200 && bean.getData() != null) {
            likeAdapter.replaceAll(bean.getData());
            getMBinding().layoutFour.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAds(Bean<List<AD>> bean) {
        if (bean.getCode() == 200 && bean.getData() != null) {
            List<String> images = new ArrayList<>();
            // Only ads with a non-null icon add a banner image.
            for (AD ad : bean.getData()) {
                String icon = ad.getIcon();
                if (icon != null) {
                    images.add(icon);
                }
            }
            // The banner goes into cardOne when the shelf has rows and into cardTwo with
            // secondBanner otherwise, and the other card is hidden.
            if (adapter.getItemCount() > 0) {
                setupBanner(images, bean.getData(), getMBinding().cardOne, getMBinding().banner);
                getMBinding().cardOne.setVisibility(View.VISIBLE);
                getMBinding().cardTwo.setVisibility(View.GONE);
            } else {
                setupBanner(images, bean.getData(), getMBinding().cardTwo, getMBinding().secondBanner);
                getMBinding().cardOne.setVisibility(View.GONE);
                getMBinding().cardTwo.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Binds one banner: images load through BannerImageLoader into the given card, clicks open the
     * ad at the same index of ads, and playback starts with 3500 and 800 as duration and speed.
     */
    public final void setupBanner(List<String> images, List<AD> ads, CardView cardView, Banner view) {
        view.setImageLoader(new BannerImageLoader(cardView, view));
        view.setOnItemClickListener(new BannerClickListener(ads));
        view.setDuration(3500L);
        view.setSpeed(800);
        view.setImages(images);
        view.start();
    }

    @Override
    public void onPageText(Bean<String> bean) {
        // Code 200 is treated as a successful delete of the ticked rows, which are then removed
        // locally instead of reloading the page.
        if (bean.getCode() == 200) {
            // walk backwards so removals don't shift the indices still to visit
            for (int j = adapter.checkedStates.size() - 1; j >= 0; j--) {
                if (adapter.checkedStates.get(j).booleanValue()) {

                    // items and checkedStates are removed at the same index to keep them aligned.
                    // Example: ticks [true, false, true] remove index 2 and then index 0, leaving
                    // the original second row at index 0.
                    adapter.items.remove(j);
                    adapter.notifyItemRangeRemoved(j, 1);
                    // Rows after j shift up by one, so their positions are rebound.
                    adapter.notifyItemRangeChanged(j, adapter.getItemCount() - j);

                    adapter.checkedStates.remove(j);
                }
            }
            updateEmptyView();
            updateCheckAllState();
            updateDeleteState();

            Context context = getContext();
            if (context != null) {
                String message = getString(R.string.delete_success);
                ToastUtil.showToast(context, message != null ? ScrambledStringDecoder.decodeWithSalt(message, "") : "");
            }

            // Once the last row is gone, edit mode is left, which hides the edit bar and
            // re-enables refresh.
            if (adapter.getItemCount() == 0) {
                setEditMode(false);
            }
            if (stateView != null) {
                stateView.onHide();
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        if (page > 1) {
            page--;
        }
    }
}
