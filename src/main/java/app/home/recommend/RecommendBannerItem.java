/*
 * Binds the auto-scrolling banner row of the recommendation list. When the Recommend has no
 * entries, init hides the card; otherwise it feeds the thumbnails to the Banner widget with a
 * Glide image loader, routes slide taps to AdNavigator, starts the rotation and then sizes the
 * card from its width. createBinding must have produced the BannerCardBinding before init runs,
 * since every step goes through getBinding.
 */
package app.home.recommend;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dorbelio.seelm.R;
import com.dorbelio.seelm.mvvm.model.bean.BannerInfo;
import com.dorbelio.seelm.mvvm.model.bean.Recommend;
import com.melvitix.tools.widget.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import app.banner.BannerImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableTypeRequest;
import app.pay.bridge.AdNavigator;
import app.ui.ItemBinder;
import app.ui.binding.BannerCardBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * 推荐度滚动轮播样式
 */
public final class RecommendBannerItem extends ItemBinder {

    /**
     * Layout resource returned by getLayoutId; set once in the constructor.
     */
    public int layoutId;

    public RecommendBannerItem(Recommend recommend) {
        super(recommend);
        Intrinsics.checkNotNullParameter(recommend, "data");
        this.layoutId = R.layout.item_home_recommend_banner;
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public void init() {
        ((BannerCardBinding) getBinding()).banner.setOnItemClickListener(null);
        // The slide click listener was cleared just above, so when the bind stops early here or at
        // the empty check, no handler from an earlier bind stays attached.
        Recommend recommend = (Recommend) this.data;
        if (recommend == null) {
            return;
        }

        // A null or empty list collapses the whole card with GONE; the next bind that has entries
        // makes it visible again.
        if (recommend.getList() == null || recommend.getList().isEmpty()) {
            ((BannerCardBinding) getBinding()).cardView.setVisibility(View.GONE);
            return;
        }

        ((BannerCardBinding) getBinding()).cardView.setVisibility(View.VISIBLE);
        // Only non-null thumbnails are collected, together with the beans they belong to, so
        // the slide index matches the index used by the click listener below.
        List<Object> arrayList = new ArrayList<>();
        List<BannerInfo> shownList = new ArrayList<>();
        List<BannerInfo> list = recommend.getList();
        if (list != null) {
            // Example: entries A (thumb), B (no thumb) and C (thumb) give slides A and C, and
            // tapping slide 1 opens C.
            for (BannerInfo bean : list) {
                if (bean.getThumb() != null) {
                    arrayList.add(bean.getThumb());
                    shownList.add(bean);
                }
            }
        }
        ((BannerCardBinding) getBinding()).banner.setImageLoader(new BannerImageLoader() {

            @Override
            public void load(Context context, Object obj, ImageView imageView) {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(obj, "path");
                Intrinsics.checkNotNullParameter(imageView, "imageView");
                // Glide receives the thumbnail object exactly as collected above and shows the
                // landscape placeholder until the image loads.
                DrawableTypeRequest<Object> load = Glide.with(context).load(obj);
                load.placeholder(R.mipmap.placeholder_cover_landscape);
                load.into(imageView);
            }
        });
        ((BannerCardBinding) getBinding()).banner.setOnItemClickListener(new Banner.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int i) {
                // Indexes the beans shown as slides by slide position.
                AdNavigator.openBanner(shownList.get(i));
            }
        });
        ((BannerCardBinding) getBinding()).banner.setDuration(3500L);
        ((BannerCardBinding) getBinding()).banner.setSpeed(800);
        ((BannerCardBinding) getBinding()).banner.setImages(arrayList);
        ((BannerCardBinding) getBinding()).banner.start();
        ((BannerCardBinding) getBinding()).cardView.post(new Runnable() {

            // This is posted to the card's queue so that the width is read after the pending
            // layout pass instead of during binding, when it may still be zero.
            @Override
            public final void run() {
                FrameLayout frameLayout = ((BannerCardBinding) getBinding()).cardView;
                Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.cvAd");
                int width = frameLayout.getWidth();
                FrameLayout frameLayout2 = ((BannerCardBinding) getBinding()).cardView;
                Intrinsics.checkNotNullExpressionValue(frameLayout2, "binding.cvAd");
                // Keeps a 3.08 width-to-height ratio: a card 1080 px wide gets a height of 350 px,
                // because the int cast truncates the fraction.
                frameLayout2.getLayoutParams().height = (int) (((float) width) / 3.08f);
            }
        });
    }

    @Override
    public ViewBinding createBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The banner child is required; if it is absent, a NullPointerException naming the missing
        // resource is thrown. The root view, cast to CardView, fills both card slots of the
        // binding.
        Banner banner = view.findViewById(R.id.banner);
        if (banner == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.banner)));
        }
        BannerCardBinding bannerCardBinding = new BannerCardBinding((CardView) view, banner, (CardView) view);
        Intrinsics.checkNotNullExpressionValue(bannerCardBinding, "ItemHomeRecommendBannerBinding.bind(view)");
        return bannerCardBinding;
    }
}
