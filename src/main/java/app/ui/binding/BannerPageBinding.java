package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.melvitix.tools.widget.banner.BannerBackdropView;
import com.melvitix.tools.widget.banner.BannerSubscript;
import com.melvitix.tools.widget.banner.IndicatorView;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;
import com.melvitix.tools.widget.nestedscrolling.SpringScrollView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for a banner page. It combines a subscript, a backdrop, an indicator, a banner list,
 * spring scrolling containers and a nested ItemProfileBinding.
 */
public final class BannerPageBinding implements ViewBinding {

    public final FrameLayout root;

    public final BannerSubscript bannerSubscript;

    public final BannerBackdropView bannerBackdrop;

    public final ConstraintLayout pageLayout;

    /**
     * This field holds a child binding, not a view. Its views are reached through it rather than
     * directly from this class.
     */
    public final ItemProfileBinding innerBinding;

    public final IndicatorView indicator;

    public final RecyclerView bannerRecycler;

    public final SpringLayout springLayout;

    public final SpringScrollView springScrollView;

    public final View dividerView;

    /**
     * Stores every argument unchanged, including the nested binding.
     */
    public BannerPageBinding(
            FrameLayout root,
            BannerSubscript bannerSubscript,
            BannerBackdropView bannerBackdrop,
            ConstraintLayout pageLayout,
            ItemProfileBinding innerBinding,
            IndicatorView indicator,
            RecyclerView bannerRecycler,
            SpringLayout springLayout,
            SpringScrollView springScrollView,
            View dividerView
    ) {
        this.root = root;
        this.bannerSubscript = bannerSubscript;
        this.bannerBackdrop = bannerBackdrop;
        this.pageLayout = pageLayout;
        this.innerBinding = innerBinding;
        this.indicator = indicator;
        this.bannerRecycler = bannerRecycler;
        this.springLayout = springLayout;
        this.springScrollView = springScrollView;
        this.dividerView = dividerView;
    }

    /**
     * Returns the outer FrameLayout, not the root of the nested binding.
     */
    @Override
    public View getRoot() {
        return root;
    }

}
