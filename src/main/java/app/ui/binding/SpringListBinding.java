/*
 * Holds views of a RelativeLayout-rooted list screen with a spring scroll container and two lists,
 * filled only through the constructor. The constructor copies its arguments into fields by
 * matching names, and getRoot returns the root. No inflate or bind exists here, so whoever builds
 * it supplies every view in parameter order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorbelio.seelm.mvvm.view.widget.SpaceRecyclerView;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;
import com.melvitix.tools.widget.nestedscrolling.SpringScrollView;

/**
 * View binding helper for a layout rooted in a {@link RelativeLayout}.
 */
public final class SpringListBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final ImageView image;
    @NonNull
    public final LinearLayout layoutOne;
    @NonNull
    public final LinearLayout layoutTwo;
    @NonNull
    public final LinearLayout layoutThree;
    @NonNull
    public final LinearLayout layoutFour;
    /**
     * A SpringScrollView rather than a plain ScrollView, so only that type can be passed.
     */
    @NonNull
    public final SpringScrollView scrollView;
    /**
     * recyclerView takes only the SpaceRecyclerView subclass, while listView below accepts any
     * RecyclerView; the two lists are told apart by type and position.
     */
    @NonNull
    public final SpaceRecyclerView recyclerView;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final SpringLayout springLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final ImageView cover;

    /**
     * Parameters run root, two ImageViews, four LinearLayouts, the scroll view, the two lists, the
     * spring layout, three TextViews and a final ImageView. image is the second ImageView,
     * titleText and subtitle are the second and third TextViews, and cover is the last argument.
     * Same-typed neighbours can be swapped without a compile error.
     */
    public SpringListBinding(@NonNull RelativeLayout root,
                             @NonNull ImageView icon,
                             @NonNull ImageView image,
                             @NonNull LinearLayout layoutOne,
                             @NonNull LinearLayout layoutTwo,
                             @NonNull LinearLayout layoutThree,
                             @NonNull LinearLayout layoutFour,
                             @NonNull SpringScrollView scrollView,
                             @NonNull SpaceRecyclerView recyclerView,
                             @NonNull RecyclerView listView,
                             @NonNull SpringLayout springLayout,
                             @NonNull TextView label,
                             @NonNull TextView titleText,
                             @NonNull TextView subtitle,
                             @NonNull ImageView cover) {
        this.root = root;
        this.image = image;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.layoutFour = layoutFour;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.listView = listView;
        this.springLayout = springLayout;
        this.titleText = titleText;
        this.subtitle = subtitle;
        this.cover = cover;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
