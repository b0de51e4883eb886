/*
 * Holds typed references to the views of one inflated feed-page layout, so callers reach them
 * without repeated lookups. inflate builds the tree from R.layout.fragment_home_feed, finds each
 * child by ID and passes them to the constructor, which stores them in public final fields.
 * getRoot returns the top FrameLayout, which a host attaches to its window or container. The
 * nested entry row is wrapped in an ItemProfileBinding rather than held as a raw view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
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

import com.dorbelio.seelm.R;

public final class BannerPageBinding implements ViewBinding {

    public final FrameLayout root;

    public final BannerSubscript b;

    public final BannerBackdropView bbv;

    public final ConstraintLayout fl;

    /**
     * A sub-binding built from the bannerContent view, so the row's children are reached through
     * innerBinding rather than through fields of this class.
     */
    public final ItemProfileBinding innerBinding;

    public final IndicatorView indicator;

    public final RecyclerView rv;

    public final SpringLayout springLayout;

    public final SpringScrollView springScrollView;

    public final View vShadow;

    /**
     * Stores each argument as given, with no null checks, so a null argument becomes a null field
     * that fails only when it is used.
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
        this.b = bannerSubscript;
        this.bbv = bannerBackdrop;
        this.fl = pageLayout;
        this.innerBinding = innerBinding;
        this.indicator = indicator;
        this.rv = bannerRecycler;
        this.springLayout = springLayout;
        this.springScrollView = springScrollView;
        this.vShadow = dividerView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * The Hot tab's page: the feed layout, its entry row bound through ItemProfileBinding.
     */
    public static BannerPageBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the tree stays detached and the root's
        // layout_ attributes have no parent to apply them until the caller adds it somewhere.
        View root = inflater.inflate(R.layout.fragment_home_feed, null, false);
        // These lookups are not checked, so an ID absent from the layout leaves its field null,
        // and a layout root that is not a FrameLayout throws ClassCastException at the cast. The
        // scrollView ID fills springScrollView.
        return new BannerPageBinding((FrameLayout) root, root.findViewById(R.id.b), root.findViewById(R.id.bbv),
                root.findViewById(R.id.fl), ItemProfileBinding.bind(root.findViewById(R.id.bannerContent)),
                root.findViewById(R.id.indicator), root.findViewById(R.id.rv), root.findViewById(R.id.springLayout),
                root.findViewById(R.id.scrollView), root.findViewById(R.id.vShadow));
    }
}
