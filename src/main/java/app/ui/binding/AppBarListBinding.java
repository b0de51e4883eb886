/*
 * Holds fourteen views of one layout whose root is a LinearLayout, so callers reach each view
 * through a final field instead of looking it up by id. The single constructor takes every view
 * and stores each one unchanged in the field of the same name. Nothing here inflates, finds or
 * checks views, so whoever builds the object decides which view lands in which field. getRoot
 * returns the view passed first, which is what the ViewBinding interface exposes to its host.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorbelio.seelm.mvvm.view.widget.SpaceRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

/**
 * View binding helper for a layout rooted in a {@link LinearLayout}.
 */
public final class AppBarListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ConstraintLayout content;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final LinearLayout layoutOne;
    @NonNull
    public final LinearLayout layoutTwo;
    /**
     * Typed as SpaceRecyclerView rather than RecyclerView, so only that subclass can be passed
     * here, while the four list fields below accept any RecyclerView.
     */
    @NonNull
    public final SpaceRecyclerView recyclerView;
    @NonNull
    public final RecyclerView listViewOne;
    @NonNull
    public final RecyclerView listViewTwo;
    @NonNull
    public final RecyclerView listViewThree;
    @NonNull
    public final RecyclerView listViewFour;
    @NonNull
    public final SpringLayout springLayout;
    @NonNull
    public final TextView titleText;

    /**
     * Arguments are positional and several share a type (two LinearLayouts, four RecyclerViews),
     * so swapping two of them still compiles and binds the wrong views without any error.
     */
    public AppBarListBinding(@NonNull LinearLayout root,
                             @NonNull AppBarLayout appBar,
                             @NonNull ConstraintLayout content,
                             @NonNull FrameLayout container,
                             @NonNull ImageView icon,
                             @NonNull LinearLayout layoutOne,
                             @NonNull LinearLayout layoutTwo,
                             @NonNull SpaceRecyclerView recyclerView,
                             @NonNull RecyclerView listViewOne,
                             @NonNull RecyclerView listViewTwo,
                             @NonNull RecyclerView listViewThree,
                             @NonNull RecyclerView listViewFour,
                             @NonNull SpringLayout springLayout,
                             @NonNull TextView titleText) {
        this.root = root;
        this.appBar = appBar;
        this.content = content;
        this.container = container;
        this.icon = icon;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.recyclerView = recyclerView;
        this.listViewOne = listViewOne;
        this.listViewTwo = listViewTwo;
        this.listViewThree = listViewThree;
        this.listViewFour = listViewFour;
        this.springLayout = springLayout;
        this.titleText = titleText;
    }

    /**
     * Returns the same object as the root field, widened to View as the interface requires.
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
