package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.widget.banner.BannerBackdropView;
import com.melvitix.tools.widget.banner.BannerSubscript;
import com.melvitix.tools.widget.banner.IndicatorView;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;
import com.melvitix.tools.widget.nestedscrolling.SpringScrollView;

/**
 * View binding helper for a layout rooted in a {@link FrameLayout}.
 */
public final class BannerIndicatorBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final BannerSubscript subscript;
    @NonNull
    public final BannerBackdropView backdrop;
    @NonNull
    public final ConstraintLayout content;
    /**
     * profile holds a nested binding rather than a view, so its views are reached through that
     * object.
     */
    @NonNull
    public final ItemProfileBinding profile;
    @NonNull
    public final IndicatorView indicator;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final SpringLayout springLayout;
    @NonNull
    public final SpringScrollView scrollView;
    /**
     * divider is typed as a plain View, so any view type can be passed.
     */
    @NonNull
    public final View divider;

    /**
     * Every parameter is stored; no bind method checks that the views exist, so callers must
     * supply non-null views.
     */
    public BannerIndicatorBinding(@NonNull FrameLayout root,
                                  @NonNull BannerSubscript subscript,
                                  @NonNull BannerBackdropView backdrop,
                                  @NonNull ConstraintLayout content,
                                  @NonNull ItemProfileBinding profile,
                                  @NonNull IndicatorView indicator,
                                  @NonNull RecyclerView listView,
                                  @NonNull SpringLayout springLayout,
                                  @NonNull SpringScrollView scrollView,
                                  @NonNull View divider) {
        this.root = root;
        this.subscript = subscript;
        this.backdrop = backdrop;
        this.content = content;
        this.profile = profile;
        this.indicator = indicator;
        this.listView = listView;
        this.springLayout = springLayout;
        this.scrollView = scrollView;
        this.divider = divider;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the FrameLayout passed in; there is no bind method.
        return root;
    }

}
