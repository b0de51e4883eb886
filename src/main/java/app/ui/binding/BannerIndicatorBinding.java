/*
 * Binds a FrameLayout-rooted feed layout that includes a nested binding for an inner block.
 * inflate is the entry point: it inflates R.layout.fragment_home_feed, looks up each child by id
 * and passes them positionally into the constructor, which stores them unchanged. The nested part
 * is built by handing the view found under R.id.bannerContent to ItemProfileBinding.bind, so its
 * own views are reached through the bannerContent field. getRoot returns the inflated root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorbelio.seelm.R;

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
    public final BannerSubscript b;
    @NonNull
    public final BannerBackdropView bbv;
    @NonNull
    public final ConstraintLayout fl;
    /**
     * bannerContent holds a nested binding rather than a view, so its views are reached through
     * that object.
     */
    @NonNull
    public final ItemProfileBinding bannerContent;
    @NonNull
    public final IndicatorView indicator;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final SpringLayout springLayout;
    @NonNull
    public final SpringScrollView scrollView;
    /**
     * vShadow is typed as a plain View, so any view type can be passed.
     */
    @NonNull
    public final View vShadow;

    /**
     * Several parameter names differ from the fields they fill; the assignments below pair them
     * strictly by position, so keep that pairing when adding or reordering parameters.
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
        this.b = subscript;
        this.bbv = backdrop;
        this.fl = content;
        this.bannerContent = profile;
        this.indicator = indicator;
        this.rv = listView;
        this.springLayout = springLayout;
        this.scrollView = scrollView;
        this.vShadow = divider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * The Recommend tab's page: the same feed layout as the Hot tab's.
     */
    @NonNull
    public static BannerIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the layout's own root, detached from any
        // hierarchy; its layout_ attributes take effect only once a parent adds it.
        View root = inflater.inflate(R.layout.fragment_home_feed, null, false);
        // The cast needs the layout's root element to be a FrameLayout, otherwise a
        // ClassCastException is thrown here; every lookup must follow the constructor's parameter
        // order because all arguments are positional.
        return new BannerIndicatorBinding((FrameLayout) root, root.findViewById(R.id.b), root.findViewById(R.id.bbv),
                root.findViewById(R.id.fl), ItemProfileBinding.bind(root.findViewById(R.id.bannerContent)),
                root.findViewById(R.id.indicator), root.findViewById(R.id.rv), root.findViewById(R.id.springLayout),
                root.findViewById(R.id.scrollView), root.findViewById(R.id.vShadow));
    }
}
