/*
 * Binds a titled recommendation section whose entries appear in a three-column grid. init resets
 * click handling left from an earlier bind, fills the header icon and title and makes the header
 * open RecommendListActivity. It then builds a fresh RecommendChildAdapter, loads the entries into
 * it and installs the listener that opens a tapped entry through AdNavigator. Each grid cell gets
 * a ChildItemClickHandler that looks up that adapter listener when tapped, which is why clearing
 * the listener on the previous adapter is enough to silence its cells.
 */
package app.home.recommend;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorbelio.seelm.R;
import com.dorbelio.seelm.mvvm.model.bean.BannerInfo;
import com.dorbelio.seelm.mvvm.model.bean.Recommend;
import com.dorbelio.seelm.mvvm.view.activity.RecommendListActivity;

import java.util.List;

import app.fragment.ActivityRouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableTypeRequest;
import app.pay.bridge.AdNavigator;
import app.ui.BaseAdapter;
import app.ui.ItemBinder;
import app.ui.binding.RatioImageCardBinding;
import app.ui.binding.RecyclerPanelBinding;
import app.ui.util.LayoutInflaters;
import kotlin.jvm.internal.Intrinsics;

public final class RecommendGridItem extends ItemBinder {
    /**
     * Adapter created by the latest init; it is kept so the next bind can clear its click listener
     * before replacing it.
     */
    public RecommendChildAdapter childAdapter;
    public int layoutId;

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public void init() {
        ((RecyclerPanelBinding) getBinding()).listContainer.setOnClickListener(null);
        BaseAdapter baseAdapter = this.childAdapter;
        // This runs before the null-data return, so a bind with no data leaves no live entry
        // clicks from the previous bind.
        if (baseAdapter != null) {
            baseAdapter.itemClickListener = null;
        }
        Recommend recommend = (Recommend) this.data;
        if (recommend == null) {
            return;
        }
        // Only an icon exactly equal to the empty string hides the icon view; any other value,
        // null included, goes to Glide and the view is shown.
        if (!kotlin.text.StringsKt.equals(recommend.getIcon(), "", false)) {
            Glide.with(getContext()).load(recommend.getIcon()).into(((RecyclerPanelBinding) getBinding()).iconView);
            ImageView ivVar = ((RecyclerPanelBinding) getBinding()).iconView;
            Intrinsics.checkNotNullExpressionValue(ivVar, "binding.iv");
            ivVar.setVisibility(View.VISIBLE);
        } else {
            ImageView ivVar2 = ((RecyclerPanelBinding) getBinding()).iconView;
            Intrinsics.checkNotNullExpressionValue(ivVar2, "binding.iv");
            ivVar2.setVisibility(View.GONE);
        }
        TextView textView = ((RecyclerPanelBinding) getBinding()).emptyView;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tv");
        textView.setText(recommend.getTitle());
        ((RecyclerPanelBinding) getBinding()).listContainer.setOnClickListener(new View.OnClickListener() {

            // The section title and id go to the list screen as the "title" and "id" extras.
            public final void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("title", recommend.getTitle());
                bundle.putString("id", recommend.getId());
                ActivityRouter.instance.start(RecommendListActivity.class, bundle);
            }
        });
        // A new adapter per bind replaces the previous one on the RecyclerView, so the grid holds
        // no entries until replaceAll below.
        this.childAdapter = new RecommendChildAdapter(getContext());
        RecyclerView recyclerView = ((RecyclerPanelBinding) getBinding()).listView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rv");
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        RecyclerView recyclerView2 = ((RecyclerPanelBinding) getBinding()).listView;
        Intrinsics.checkNotNullExpressionValue(recyclerView2, "binding.rv");
        // Nested scrolling is turned off so the grid does not take part in nested scroll dispatch
        // with the list that contains it.
        recyclerView2.setNestedScrollingEnabled(false);
        RecyclerView recyclerView3 = ((RecyclerPanelBinding) getBinding()).listView;
        Intrinsics.checkNotNullExpressionValue(recyclerView3, "binding.rv");
        recyclerView3.setAdapter(this.childAdapter);
        // With a null list the grid stays empty, but the header still shows.
        List<BannerInfo> list = recommend.getList();
        if (list != null) {
            BaseAdapter baseAdapter2 = this.childAdapter;
            if (baseAdapter2 != null) {
                baseAdapter2.replaceAll(list);
            }
        }
        BaseAdapter baseAdapter3 = this.childAdapter;
        if (baseAdapter3 != null) {
            // Set after the entries are loaded; cells look the listener up only when tapped, so it
            // only has to be in place before a tap.
            baseAdapter3.itemClickListener = new BaseAdapter.OnItemClickListener<RatioImageCardBinding, BannerInfo>() {

                @Override
                public void onItemClick(View view, RatioImageCardBinding ratioImageCardBinding, BannerInfo bannerInfo, int i) {
                    Intrinsics.checkNotNullParameter(ratioImageCardBinding, "binding");
                    Intrinsics.checkNotNullParameter(bannerInfo, "data");
                    AdNavigator.openBanner(bannerInfo);
                }
            };
        }
    }

    @Override
    public ViewBinding createBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Binds from the given view itself, not from its root view.
        RecyclerPanelBinding bind = RecyclerPanelBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemHomeRecommendListBinding.bind(view.rootView)");
        return bind;
    }

    /**
     * Inner class so that bindItem can load images with the enclosing item's context; each cell
     * binds a RatioImageCardBinding to one BannerInfo.
     */
    public final class RecommendChildAdapter extends BaseAdapter<RatioImageCardBinding, BannerInfo> {

        public RecommendChildAdapter(Context context) {
            super(context, null, 2);
            Intrinsics.checkNotNullParameter(context, "context");
        }

        @Override
        public RatioImageCardBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
            View inflate = LayoutInflaters.inflate(layoutInflater, "inflater", viewGroup, "parent", R.layout.item_home_recommend_child_grid, viewGroup, false);
            if (z) {
                viewGroup.addView(inflate);
            }
            RatioImageCardBinding bind = RatioImageCardBinding.bind(inflate);
            Intrinsics.checkNotNullExpressionValue(bind, "ItemHomeRecommendChild3B\u2026er, parent, attachToRoot)");
            return bind;
        }

        @Override
        public RatioImageCardBinding bindView(View view) {
            Intrinsics.checkNotNullParameter(view, "view");
            RatioImageCardBinding bind = RatioImageCardBinding.bind(view);
            Intrinsics.checkNotNullExpressionValue(bind, "ItemHomeRecommendChild3Binding.bind(view)");
            return bind;
        }

        @Override
        public void bindItem(RatioImageCardBinding binding, BannerInfo bannerInfo, int i) {
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullParameter(bannerInfo, "bannerInfo");
            // The thumbnail loads with the portrait placeholder, unlike the landscape placeholder
            // of the banner row.
            DrawableTypeRequest<String> load = Glide.with(RecommendGridItem.this.getContext()).load(bannerInfo.getThumb());
            load.placeholder(R.mipmap.placeholder_cover_portrait);
            load.into(binding.ratioImageView);
            TextView textView = binding.titleText;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.tvTitle");
            textView.setText(bannerInfo.getTitle());
            List<String> categories = bannerInfo.getCategories();
            if (!(categories == null || bannerInfo.getCategories() == null)) {
                // Categories are joined with single spaces, e.g. [Action, Drama, Comedy] gives
                // "Action Drama Comedy"; with null or no categories the tag text is not set at
                // all.
                if (!categories.isEmpty()) {
                    StringBuilder sb = new StringBuilder(categories.get(0));
                    int size = categories.size();
                    for (int i2 = 1; i2 < size; i2++) {
                        sb.append(" ");
                        sb.append(categories.get(i2));
                    }
                    TextView textView2 = binding.valueText;
                    Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvTag");
                    textView2.setText(sb.toString());
                }
            }
            TextView textView3 = binding.labelText;
            Intrinsics.checkNotNullExpressionValue(textView3, "binding.ivUpdate");
            // The label is GONE (8) when is_new() is 0, and VISIBLE (0) for any other value.
            textView3.setVisibility(bannerInfo.is_new() == 0 ? 8 : 0);
            // Only the footer area of the cell is clickable; the handler keeps this adapter so
            // that the listener is read at tap time.
            binding.footerLayout.setOnClickListener(new ChildItemClickHandler(this, binding, bannerInfo, i));
        }
    }

    public RecommendGridItem(Recommend recommend) {
        super(recommend);
        // Fixes the layout returned by getLayoutId; data must not be null.
        Intrinsics.checkNotNullParameter(recommend, "data");
        this.layoutId = R.layout.item_home_recommend_list;
    }
}
