/*
 * Binds a RelativeLayout-rooted layout holding two banners, two cards, two lists, a spring scroll
 * container and several text and image views. inflate loads R.layout.fragment_shelf_collection,
 * looks up twenty views by id and passes them in constructor order; the constructor copies them
 * into fields and getRoot returns the root. The mapping is purely positional, so a field's name
 * does not match the id behind it, as traced at inflate.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorbelio.seelm.R;
import com.dorbelio.seelm.mvvm.view.widget.SpaceRecyclerView;
import com.melvitix.tools.widget.banner.Banner;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;
import com.melvitix.tools.widget.nestedscrolling.SpringScrollView;

/**
 * View binding helper for a layout rooted in a {@link RelativeLayout}.
 */
public final class HomeBannerBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final Banner banner;
    @NonNull
    public final Banner secondBanner;
    @NonNull
    public final CardView cardOne;
    @NonNull
    public final CardView cardTwo;
    @NonNull
    public final ImageView imageOne;
    @NonNull
    public final ImageView imageTwo;
    @NonNull
    public final LinearLayout layoutOne;
    @NonNull
    public final LinearLayout layoutTwo;
    @NonNull
    public final LinearLayout layoutThree;
    @NonNull
    public final LinearLayout layoutFour;
    @NonNull
    public final SpringScrollView scrollView;
    @NonNull
    public final SpaceRecyclerView recyclerView;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final SpringLayout springLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView footer;
    @NonNull
    public final ImageView cover;

    /**
     * Many arguments share a type (four ImageViews, four LinearLayouts, four TextViews), so the
     * compiler cannot catch a shifted argument; each assignment below pairs a parameter with the
     * field of the same name.
     */
    public HomeBannerBinding(@NonNull RelativeLayout root,
                             @NonNull Banner banner,
                             @NonNull Banner secondBanner,
                             @NonNull CardView cardOne,
                             @NonNull CardView cardTwo,
                             @NonNull ImageView imageOne,
                             @NonNull ImageView image,
                             @NonNull ImageView imageTwo,
                             @NonNull LinearLayout layoutOne,
                             @NonNull LinearLayout layoutTwo,
                             @NonNull LinearLayout layoutThree,
                             @NonNull LinearLayout layoutFour,
                             @NonNull SpringScrollView scrollView,
                             @NonNull SpaceRecyclerView recyclerView,
                             @NonNull RecyclerView list,
                             @NonNull SpringLayout springLayout,
                             @NonNull TextView label,
                             @NonNull TextView titleText,
                             @NonNull TextView subtitle,
                             @NonNull TextView footer,
                             @NonNull ImageView cover) {
        this.root = root;
        this.banner = banner;
        this.secondBanner = secondBanner;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.layoutFour = layoutFour;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.list = list;
        this.springLayout = springLayout;
        this.titleText = titleText;
        this.subtitle = subtitle;
        this.footer = footer;
        this.cover = cover;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * The inflated layout's root must be a RelativeLayout, or the cast inside throws
     * ClassCastException.
     */
    public static HomeBannerBinding inflate(LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes are not applied until the returned view
        // is attached somewhere.
        View root = inflater.inflate(R.layout.fragment_shelf_collection, null, false);
        // Positional trace: bAd and bAdNull fill banner and secondBanner, cvAd and cvAdNull the
        // two cards, iv fills imageOne, ivDelete imageTwo, llBottom and llLike layoutThree and
        // layoutFour, nsvNull scrollView, rv recyclerView, rvLike list, tvCheckAll titleText,
        // tvDelete subtitle, tvNull footer and ivCheckAll cover.
        return new HomeBannerBinding((RelativeLayout) root, root.findViewById(R.id.bAd), root.findViewById(R.id.bAdNull),
                root.findViewById(R.id.cvAd), root.findViewById(R.id.cvAdNull), root.findViewById(R.id.iv),
                root.findViewById(R.id.ivLike), root.findViewById(R.id.ivDelete), root.findViewById(R.id.layoutOne),
                root.findViewById(R.id.layoutTwo), root.findViewById(R.id.llBottom), root.findViewById(R.id.llLike),
                root.findViewById(R.id.nsvNull), root.findViewById(R.id.rv), root.findViewById(R.id.rvLike),
                root.findViewById(R.id.springLayout), root.findViewById(R.id.tv), root.findViewById(R.id.tvCheckAll),
                root.findViewById(R.id.tvDelete), root.findViewById(R.id.tvNull), root.findViewById(R.id.ivCheckAll));
    }
}
