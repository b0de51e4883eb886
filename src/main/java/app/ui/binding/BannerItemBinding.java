/*
 * Holds direct references to the views of a banner list item, so callers can reach them without
 * looking each one up again. The constructor stores each passed view as given. getRoot returns the
 * LinearLayout that the ViewBinding contract treats as the item's top-level view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.widget.banner.Banner;
import com.melvitix.tools.widget.banner.BannerBackdropView;

/**
 * 轮播项绑定
 */
public final class BannerItemBinding implements ViewBinding {

    /**
     * Returned by getRoot, and its declared type means the item's top-level view must be a
     * LinearLayout.
     */
    public final LinearLayout root;
    public final Banner banner;
    public final BannerBackdropView backdrop;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView countView;
    public final TextView actionView;

    public BannerItemBinding(LinearLayout root,
                             Banner banner,
                             BannerBackdropView backdrop,
                             TextView titleView,
                             TextView subtitleView,
                             TextView countView,
                             TextView actionView) {
        this.root = root;
        this.banner = banner;
        this.backdrop = backdrop;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.countView = countView;
        this.actionView = actionView;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
