/*
 * Binds a recommend section to a titled panel with an optional icon and a two-column grid of
 * entries. Tapping the panel container opens the full list through RecommendLinker. A tile's
 * footer click goes through RecommendChildClickListener to the adapter's itemClickListener, which
 * init() sets to RecommendChildItemClickListener. init() clears both handlers before reading data
 * and builds a new ChildAdapter on every call, so nothing from an earlier bind carries over.
 */
package app.home.recommend;

import android.content.Context;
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

import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableTypeRequest;
import app.ui.BaseAdapter;
import app.ui.ItemBinder;
import app.ui.binding.RatioImageItemBinding;
import app.ui.binding.RecyclerPanelBinding;
import app.ui.util.LayoutInflaters;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class RecommendItem extends ItemBinder {
    public ChildAdapter childAdapter;
    public int layoutId;

    public RecommendItem(Recommend recommend) {
        super(recommend);
        // Null data is refused here, and the layout is always item_home_recommend_list.
        Intrinsics.checkNotNullParameter(recommend, "data");
        this.layoutId = R.layout.item_home_recommend_list;
    }

    @Override // app.ui.ItemBinder
    public void init() {
        ((RecyclerPanelBinding) getBinding()).listContainer.setOnClickListener(null);
        // The old adapter's listener is dropped, as the container's handler is just above, so a
        // bind with null data keeps no handler from an earlier item.
        ChildAdapter childAdapter2 = this.childAdapter;
        if (childAdapter2 != null) {
            childAdapter2.itemClickListener = null;
        }
        Recommend recommend = (Recommend) this.data;
        if (recommend != null) {
            // Only an icon equal to the empty string hides the view. A null icon does not equal
            // it, so it still takes the load branch and the view is made visible.
            if (!StringsKt.equals(recommend.getIcon(), "", false)) {
                Glide.with(getContext()).load(recommend.getIcon()).into(((RecyclerPanelBinding) getBinding()).iconView);
                ImageView imageView = ((RecyclerPanelBinding) getBinding()).iconView;
                Intrinsics.checkNotNullExpressionValue(imageView, "binding.iv");
                imageView.setVisibility(View.VISIBLE);
            } else {
                ImageView imageView2 = ((RecyclerPanelBinding) getBinding()).iconView;
                Intrinsics.checkNotNullExpressionValue(imageView2, "binding.iv");
                imageView2.setVisibility(View.GONE);
            }
            TextView textView = ((RecyclerPanelBinding) getBinding()).emptyView;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.tv");
            textView.setText(recommend.getTitle());
            ((RecyclerPanelBinding) getBinding()).listContainer.setOnClickListener(new RecommendLinker(recommend));
            // A new adapter replaces the old one on every bind, and the layout manager and adapter
            // are set again to match.
            this.childAdapter = new ChildAdapter(getContext());
            RecyclerView recyclerView = ((RecyclerPanelBinding) getBinding()).listView;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rv");
            // Two columns, so entries fill the grid in pairs.
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
            RecyclerView recyclerView2 = ((RecyclerPanelBinding) getBinding()).listView;
            Intrinsics.checkNotNullExpressionValue(recyclerView2, "binding.rv");
            // With nested scrolling off, scroll gestures go to the enclosing scrolling parent
            // instead of this grid.
            recyclerView2.setNestedScrollingEnabled(false);
            RecyclerView recyclerView3 = ((RecyclerPanelBinding) getBinding()).listView;
            Intrinsics.checkNotNullExpressionValue(recyclerView3, "binding.rv");
            recyclerView3.setAdapter(this.childAdapter);
            // A null entry list skips replaceAll, so the new adapter stays empty.
            List<BannerInfo> list = recommend.getList();
            if (list != null) {
                ChildAdapter childAdapter3 = this.childAdapter;
                if (childAdapter3 != null) {
                    childAdapter3.replaceAll(list);
                }
            }
            // The listener is set after the items are loaded. RecommendChildClickListener reads it
            // at click time, so tiles bound before this line still reach it.
            ChildAdapter childAdapter4 = this.childAdapter;
            if (childAdapter4 != null) {
                childAdapter4.itemClickListener = new RecommendChildItemClickListener();
            }
        }
    }

    @Override // app.ui.ItemBinder
    public ViewBinding createBinding(View view) {
        View view2 = view;
        Intrinsics.checkNotNullParameter(view2, "view");
        // Binds from the given view itself, not from its root view.
        RecyclerPanelBinding bind = RecyclerPanelBinding.bind(view2);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemHomeRecommendListBinding.bind(view.rootView)");
        return bind;
    }

    @Override // app.ui.ItemBinder
    public int getLayoutId() {
        return this.layoutId;
    }

    /**
     * Inner adapter, so each tile's click listener can reach this adapter's itemClickListener.
     * Every row inflates item_home_recommend_child_2.
     */
    public final class ChildAdapter extends BaseAdapter {
        public ChildAdapter(Context context) {
            super(context, null, 2);
            Intrinsics.checkNotNullParameter(context, "context");
        }

        @Override // app.ui.BaseAdapter
        public ViewBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
            LayoutInflater layoutInflater2 = layoutInflater;
            ViewGroup viewGroup2 = viewGroup;
            // The view is always inflated without attaching, and it is added to the parent by hand
            // only when z is true. Together these honour the attach-to-root flag.
            View inflate = LayoutInflaters.inflate(layoutInflater2, "inflater", viewGroup2, "parent", R.layout.item_home_recommend_child_2, viewGroup2, false);
            if (z) {
                viewGroup2.addView(inflate);
            }
            RatioImageItemBinding bind = RatioImageItemBinding.bind(inflate);
            Intrinsics.checkNotNullExpressionValue(bind, "ItemHomeRecommendChild2B…er, parent, attachToRoot)");
            return bind;
        }

        @Override // app.ui.BaseAdapter
        public ViewBinding bindView(View view) {
            View view2 = view;
            Intrinsics.checkNotNullParameter(view2, "view");
            // Binds a view that already exists instead of inflating a new one.
            RatioImageItemBinding bind = RatioImageItemBinding.bind(view2);
            Intrinsics.checkNotNullExpressionValue(bind, "ItemHomeRecommendChild2Binding.bind(view)");
            return bind;
        }

        @Override // app.ui.BaseAdapter
        public void bindItem(ViewBinding viewBinding, Object obj, int i) {
            RatioImageItemBinding ratioImageItemBinding = (RatioImageItemBinding) viewBinding;
            BannerInfo bannerInfo = (BannerInfo) obj;
            Intrinsics.checkNotNullParameter(ratioImageItemBinding, "binding");
            Intrinsics.checkNotNullParameter(bannerInfo, "bannerInfo");
            // While the thumbnail loads, or if it is null, the landscape placeholder is shown.
            DrawableTypeRequest<String> imageRequest = Glide.with(this.context).load(bannerInfo.getThumb());
            imageRequest.placeholder(R.mipmap.placeholder_cover_landscape);
            imageRequest.into(ratioImageItemBinding.ratioImageView);
            TextView textView = ratioImageItemBinding.titleText;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.tvTitle");
            textView.setText(bannerInfo.getTitle());
            TextView textView2 = ratioImageItemBinding.valueText;
            Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvDesc");
            textView2.setText(bannerInfo.getDesc());
            TextView textView3 = ratioImageItemBinding.labelText;
            Intrinsics.checkNotNullExpressionValue(textView3, "binding.ivUpdate");
            int i2 = View.VISIBLE;
            // The update label shows for any non-zero is_new value and is gone when it is
            // zero.
            if (bannerInfo.is_new() == 0) {
                i2 = View.GONE;
            }
            textView3.setVisibility(i2);
            // A new listener is created on each bind, capturing this tile's binding, entry and
            // position i.
            ratioImageItemBinding.footerLayout.setOnClickListener(new RecommendChildClickListener(this, ratioImageItemBinding, bannerInfo, i));
        }
    }
}
