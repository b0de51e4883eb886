/*
 * Gives typed access to the views of a screen rooted in a FrameLayout: an app bar, a search input,
 * content, empty and loading frames, four image buttons, a bottom bar, a header, a RecyclerView, a
 * SpringLayout, a TagView, seven text views and two plain views. Instances come only from the
 * single constructor, which expects every view to be located beforehand, and the fields are public
 * and final, so the references cannot change after construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;
import com.melvitix.tools.widget.tag.TagView;

import androidx.viewbinding.ViewBinding;

public final class MainScreenBinding implements ViewBinding {

    /**
     * Returned by getRoot, so this FrameLayout is the top-level view that shows the whole screen.
     */
    public final FrameLayout root;
    public final AppBarLayout appBar;
    public final ConstraintLayout contentLayout;
    public final EditText searchInput;
    public final FrameLayout contentFrame;
    public final FrameLayout emptyFrame;
    public final FrameLayout loadingFrame;
    public final ImageView backButton;
    public final ImageView moreButton;
    public final ImageView shareButton;
    public final ImageView closeButton;
    public final LinearLayout bottomBar;
    public final RelativeLayout headerLayout;
    /**
     * Only the reference is held here, and a RecyclerView shows no items until the caller gives it
     * a layout manager and an adapter.
     */
    public final RecyclerView listView;
    public final SpringLayout springLayout;
    public final TagView tagView;

    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView priceView;
    public final TextView countView;
    public final TextView dateView;
    public final TextView authorView;
    public final TextView statusView;

    /**
     * divider and shadowView are typed only as View, so callers can change visibility, size or
     * background but need a cast for anything more specific.
     */
    public final View divider;
    public final View shadowView;

    /**
     * Arguments are matched only by position, and many share a type (four FrameLayouts, four
     * ImageViews, seven TextViews, two plain Views), so swapping two of the same type still
     * compiles but silently binds the wrong view to a field.
     */
    public MainScreenBinding(FrameLayout root,
                              AppBarLayout appBar,
                              ConstraintLayout contentLayout,
                              ConstraintLayout tipLayout,
                              EditText searchInput,
                              FrameLayout contentFrame,
                              FrameLayout errorFrame,
                              FrameLayout emptyFrame,
                              FrameLayout loadingFrame,
                              ImageView backButton,
                              ImageView moreButton,
                              ImageView shareButton,
                              ImageView closeButton,
                              LinearLayout bottomBar,
                              LinearLayout detailLayout,
                              RelativeLayout headerLayout,
                              RecyclerView listView,
                              SpringLayout springLayout,
                              TagView tagView,
                              TextView titleView,
                              TextView subtitleView,
                              TextView priceView,
                              TextView countView,
                              TextView dateView,
                              TextView authorView,
                              TextView statusView,
                              View divider,
                              View shadowView) {
        this.root = root;
        this.appBar = appBar;
        this.contentLayout = contentLayout;
        this.searchInput = searchInput;
        this.contentFrame = contentFrame;
        this.emptyFrame = emptyFrame;
        this.loadingFrame = loadingFrame;
        this.backButton = backButton;
        this.moreButton = moreButton;
        this.shareButton = shareButton;
        this.closeButton = closeButton;
        this.bottomBar = bottomBar;
        this.headerLayout = headerLayout;
        this.listView = listView;
        this.springLayout = springLayout;
        this.tagView = tagView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
        this.countView = countView;
        this.dateView = dateView;
        this.authorView = authorView;
        this.statusView = statusView;
        this.divider = divider;
        this.shadowView = shadowView;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
