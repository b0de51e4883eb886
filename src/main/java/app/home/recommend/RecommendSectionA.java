/*
 * Builds one home-page recommendation section: a header with an optional icon and a title that
 * opens the full recommendation list, above a vertical list of book cards. init reads the bound
 * Recommend, fills the header, creates a fresh ChildAdapterA, loads it with the section's banners
 * and sets an item listener that opens the tapped banner through AdNavigator. Each card's content
 * view gets a ChildItemClickWrapper, which reaches that listener through the adapter's
 * itemClickListener field when tapped. createBinding supplies the RecyclerPanelBinding that init
 * casts getBinding to throughout.
 */
package app.home.recommend;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.dorbelio.seelm.R;
import com.dorbelio.seelm.mvvm.model.bean.BannerInfo;
import com.dorbelio.seelm.mvvm.model.bean.Recommend;
import com.dorbelio.seelm.mvvm.view.activity.RecommendListActivity;

import java.util.ArrayList;
import java.util.List;

import app.fragment.ActivityRouter;
import app.pay.bridge.AdNavigator;
import app.tagview.TagItem;
import app.ui.BaseAdapter;
import app.ui.ItemBinder;
import app.ui.binding.BookCardBinding;
import app.ui.binding.RecyclerPanelBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * 首页推荐
 */
public final class RecommendSectionA extends ItemBinder {

    /**
     * This is replaced on every init. It is kept as a field so the next init can detach the
     * previous adapter's item listener first.
     */
    public ChildAdapterA childAdapter;
    public int layoutId = R.layout.item_home_recommend_list;

    public RecommendSectionA(Recommend data) {
        super(data);
    }

    @Override
    public void init() {
        ((RecyclerPanelBinding) getBinding()).listContainer.setOnClickListener(null);
        if (childAdapter != null) {
            childAdapter.itemClickListener = null;
        }

        Recommend recommend = (Recommend) this.data;
        if (recommend == null) return;
        // Only an exactly empty icon string hides the icon view; any other value is loaded with
        // Glide and shown. The comparison is case-sensitive because ignoreCase is false.
        if (!StringsKt.equals(recommend.getIcon(), "", false)) {
            Glide.with(getContext())
                    .load(recommend.getIcon())
                    .into(((RecyclerPanelBinding) getBinding()).iconView);
            ImageView imageView = ((RecyclerPanelBinding) getBinding()).iconView;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.iv");
            imageView.setVisibility(View.VISIBLE);
        } else {
            ImageView imageView = ((RecyclerPanelBinding) getBinding()).iconView;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.iv");
            imageView.setVisibility(View.GONE);
        }

        // The section title goes into the view named emptyView.
        TextView textView = ((RecyclerPanelBinding) getBinding()).emptyView;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tv");
        textView.setText(recommend.getTitle());

        ((RecyclerPanelBinding) getBinding()).listContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("title", recommend.getTitle());
                bundle.putString("id", recommend.getId());
                ActivityRouter.INSTANCE.start(RecommendListActivity.class, bundle);
            }
        });

        // A fresh adapter is made on each init, and setAdapter below swaps out the one from the
        // previous bind.
        childAdapter = new ChildAdapterA(getContext());
        RecyclerView recyclerView = ((RecyclerPanelBinding) getBinding()).listView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rv");
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        RecyclerView recyclerView2 = ((RecyclerPanelBinding) getBinding()).listView;
        Intrinsics.checkNotNullExpressionValue(recyclerView2, "binding.rv");
        // Nested scrolling is off, so this inner list does not scroll on its own inside the
        // enclosing scrolling list.
        recyclerView2.setNestedScrollingEnabled(false);
        RecyclerView recyclerView3 = ((RecyclerPanelBinding) getBinding()).listView;
        Intrinsics.checkNotNullExpressionValue(recyclerView3, "binding.rv");
        recyclerView3.setAdapter(childAdapter);
        // A null banner list skips replaceAll entirely. A non-null list, even an empty one, goes
        // through it.
        List<BannerInfo> list = recommend.getList();
        if (list != null) {
            ChildAdapterA childAdapterA = childAdapter;
            if (childAdapterA != null) {
                childAdapterA.replaceAll(list);
            }
        }
        // The item listener is attached after the data. This order is harmless because each card's
        // wrapper reads itemClickListener only when tapped.
        final ChildAdapterA adapter = childAdapter;
        if (adapter != null) {
            adapter.itemClickListener = new BaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, Object binding, Object data, int position) {
                    final BookCardBinding binding2 = (BookCardBinding) binding;
                    final BannerInfo info = (BannerInfo) data;
                    // Both values are checked for null, but only the banner is used: it is handed
                    // to AdNavigator.openBanner.
                    Intrinsics.checkNotNullParameter(binding2, "binding");
                    Intrinsics.checkNotNullParameter(info, "data");
                    AdNavigator.openBanner(info);
                }
            };
        }
    }

    @Override
    public ViewBinding createBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        RecyclerPanelBinding binding = RecyclerPanelBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(binding, "ItemHomeRecommendListBinding.bind(view)");
        return binding;
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    /**
     * This is an inner, non-static class, so bindItem reaches the section's context through
     * RecommendSectionA.this. Each row is a BookCardBinding over one BannerInfo.
     */
    public final class ChildAdapterA extends BaseAdapter {

        public ChildAdapterA(Context context) {
            super(context, null, 2);
            Intrinsics.checkNotNullParameter(context, "context");
        }

        @Override
        public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            Intrinsics.checkNotNullParameter(parent, "parent");
            // The view is inflated unattached and added by hand only when attachToParent is true,
            // so it is never added twice.
            View inflate = inflater.inflate(R.layout.item_home_recommend_child_1a, parent, false);
            if (attachToParent) parent.addView(inflate);
            BookCardBinding binding = BookCardBinding.bind(inflate);
            Intrinsics.checkNotNullExpressionValue(binding, "ItemHomeRecommendChild1a\u2026er, parent, attachToRoot)");
            return binding;
        }

        @Override
        public ViewBinding bindView(View view) {
            Intrinsics.checkNotNullParameter(view, "view");
            BookCardBinding binding = BookCardBinding.bind(view);
            Intrinsics.checkNotNullExpressionValue(binding, "ItemHomeRecommendChild1aBinding.bind(view)");
            return binding;
        }

        @Override
        public void bindItem(ViewBinding viewBinding, Object data, int position) {
            BookCardBinding binding = (BookCardBinding) viewBinding;
            BannerInfo bannerInfo = (BannerInfo) data;
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullParameter(bannerInfo, "bannerInfo");
            // The banner thumbnail loads into the cover, with the portrait placeholder shown if
            // the load fails.
            DrawableTypeRequest<String> request = Glide.with(RecommendSectionA.this.getContext())
                    .load(bannerInfo.getThumb());
            request.error(R.mipmap.placeholder_cover_portrait);
            request.into(binding.cover);

            // The title text goes into the view named date, and the description goes into
            // subtitle.
            TextView textView = binding.date;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.tvTitle");
            textView.setText(bannerInfo.getTitle());

            TextView textView2 = binding.subtitle;
            Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvDesc");
            textView2.setText(bannerInfo.getDesc());

            // The view named title acts as a new-item marker. It is hidden when is_new is 0 and
            // shown for any other value, such as 1.
            TextView textView3 = binding.title;
            Intrinsics.checkNotNullExpressionValue(textView3, "binding.ivUpdate");
            textView3.setVisibility(bannerInfo.is_new() == 0 ? View.GONE : View.VISIBLE);

            List<String> list = bannerInfo.getCategories();
            if (list != null) {
                List<TagItem> mList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    TagItem item = new TagItem(list.get(i));
                    // 标签背景按位置轮换
                    switch (i % 3) {
                        // lineIndex takes the resolved white text colour and lineCount takes the
                        // background drawable id. With five categories, the backgrounds run
                        // bg_tag_1, 2, 3, 1, 2.
                        case 0:
                            item.lineIndex = ContextCompat.getColor(RecommendSectionA.this.getContext(), R.color.text_white);
                            item.lineCount = R.drawable.bg_tag_1;
                            break;
                        case 1:
                            item.lineIndex = ContextCompat.getColor(RecommendSectionA.this.getContext(), R.color.text_white);
                            item.lineCount = R.drawable.bg_tag_2;
                            break;
                        case 2:
                            item.lineIndex = ContextCompat.getColor(RecommendSectionA.this.getContext(), R.color.text_white);
                            item.lineCount = R.drawable.bg_tag_3;
                            break;
                    }
                    mList.add(item);
                }
                binding.tags.setTags(mList);
            }
            // The whole card content view is the click target, and the wrapper keeps the position
            // passed to this bind.
            binding.content.setOnClickListener(new ChildItemClickWrapper(this, binding, bannerInfo, position));
        }
    }
}
