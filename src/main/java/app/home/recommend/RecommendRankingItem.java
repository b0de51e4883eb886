/*
 * Binds a recommendation section shown as swipeable pages of entries. init sets the title, makes
 * the header strip open RecommendListActivity and numbers every entry by its place in the full
 * list. It then splits the list into pages of four and hands the pages to a ViewPager. createPage
 * builds each page as a four-column grid whose taps open the entry through AdNavigator, and
 * createBinding must have succeeded before init, which reads every view through getBinding.
 */
package app.home.recommend;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dorbelio.seelm.R;
import com.dorbelio.seelm.mvvm.model.bean.BannerInfo;
import com.dorbelio.seelm.mvvm.model.bean.Recommend;
import com.dorbelio.seelm.mvvm.view.activity.RecommendListActivity;

import java.util.ArrayList;
import java.util.List;

import app.fragment.ActivityRouter;
import app.pay.bridge.AdNavigator;
import app.ui.BaseAdapter;
import app.ui.ItemBinder;
import app.ui.ViewListPagerAdapter;
import app.ui.adapter.HomeRecommendAdapter;
import app.ui.binding.TabPageBinding;
import app.ui.binding.TagCardBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * 排行榜样式
 */
public final class RecommendRankingItem extends ItemBinder {

    public RecommendRankingItem(Recommend recommend) {
        super(recommend);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_recommend_list_ranking;
    }

    @Override
    public void init() {
        ((TabPageBinding) getBinding()).tabBar.setOnClickListener(null);
        Recommend recommend = (Recommend) this.data;
        // The header click was cleared just above, so returning here on null data leaves no
        // handler from an earlier bind.
        if (recommend == null) {
            return;
        }

        TextView textView = ((TabPageBinding) getBinding()).titleText;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tv");
        textView.setText(recommend.getTitle());
        ((TabPageBinding) getBinding()).tabBar.setOnClickListener(new View.OnClickListener() {

            // Opens the full list screen with the section's title and id as extras.
            public final void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("title", recommend.getTitle());
                bundle.putString("id", recommend.getId());
                ActivityRouter.instance.start(RecommendListActivity.class, bundle);
            }
        });
        List<BannerInfo> list = recommend.getList();
        // With no entries, no pager adapter is set and only the title is filled.
        if (!(list == null || list.isEmpty())) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                // Each bean is stamped with its index in the whole list, so the sixth entry
                // carries 5 even though it sits second on page two.
                list.get(i).setPosition(i);
            }
            List<View> arrayList = new ArrayList<>();
            int size2 = list.size();
            int i2 = 0;
            // one page per full group of four items
            for (int i3 = 0; i3 < size2 / 4; i3++) {
                int i4 = i3 * 4;
                int i5 = i4 + 4;
                // Pages are subList views of the original list; i2 ends at the start of the
                // leftover items.
                arrayList.add(createPage(list.subList(i4, i5)));
                i2 = i5;
            }
            // Leftovers get a shorter last page: 10 entries give pages 0-3, 4-7 and 8-9. 8 entries
            // give just two full pages, since i2 reaches the size, and 3 entries skip the loop and
            // form one page.
            if (i2 < list.size()) {
                arrayList.add(createPage(list.subList(i2, list.size())));
            }
            ViewPager viewPager = ((TabPageBinding) getBinding()).pager;
            Intrinsics.checkNotNullExpressionValue(viewPager, "binding.vp");
            viewPager.setAdapter(new ViewListPagerAdapter(arrayList));
            ViewPager viewPager2 = ((TabPageBinding) getBinding()).pager;
            Intrinsics.checkNotNullExpressionValue(viewPager2, "binding.vp");
            // The pager, like each page grid, has nested scrolling disabled.
            viewPager2.setNestedScrollingEnabled(false);
        }
    }

    @Override
    public ViewBinding createBinding(View view) {
        // All three child views are required; the first missing one raises a NullPointerException
        // naming its resource. The root must be a LinearLayout.
        Intrinsics.checkNotNullParameter(view, "view");
        LinearLayout linearLayout = view.findViewById(R.id.ll);
        if (linearLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.ll)));
        }
        TextView textView = view.findViewById(R.id.tv);
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv)));
        }
        ViewPager viewPager = view.findViewById(R.id.vp);
        if (viewPager == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.vp)));
        }
        TabPageBinding tabPageBinding = new TabPageBinding((LinearLayout) view, linearLayout, textView, viewPager);
        Intrinsics.checkNotNullExpressionValue(tabPageBinding, "ItemHomeRecommendListRankingBinding.bind(view)");
        return tabPageBinding;
    }

    /**
     * Builds one page: a new RecyclerView in a vertical four-column grid, backed by a
     * HomeRecommendAdapter filled with the given sublist, so a page of up to four entries fits in
     * one row.
     */
    public final RecyclerView createPage(List<BannerInfo> list) {
        RecyclerView recyclerView = new RecyclerView(getContext(), null);
        HomeRecommendAdapter homeRecommendAdapter = new HomeRecommendAdapter(getContext());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(homeRecommendAdapter);
        homeRecommendAdapter.replaceAll(list);
        // Each page's adapter gets its own listener; a tap opens the tapped bean, which still
        // carries the position stamped in init.
        homeRecommendAdapter.itemClickListener = new BaseAdapter.OnItemClickListener<TagCardBinding, BannerInfo>() {

            @Override
            public void onItemClick(View view, TagCardBinding tagCardBinding, BannerInfo bannerInfo, int i) {
                Intrinsics.checkNotNullParameter(tagCardBinding, "binding");
                Intrinsics.checkNotNullParameter(bannerInfo, "data");
                AdNavigator.openBanner(bannerInfo);
            }
        };
        return recyclerView;
    }
}
