/*
 * Holds views of a FrameLayout-rooted feed item, filled only through the constructor, and getRoot
 * returns the root. The constructor takes two LinearLayout arguments and stores the second of them
 * as container; every other field gets the argument of the same name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding helper for a layout rooted in a {@link FrameLayout}.
 */
public final class FeedItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final ImageView image;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ImageView badge;
    /**
     * Filled from the constructor's layoutTwo parameter, the second of its two LinearLayout
     * arguments.
     */
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView footer;
    @NonNull
    public final ImageView cover;

    /**
     * badge is the third argument and cover the last, while in the fields badge sits before
     * container; match by parameter name, not by field order.
     */
    public FeedItemBinding(@NonNull FrameLayout root,
                           @NonNull ImageView image,
                           @NonNull ImageView icon,
                           @NonNull ImageView badge,
                           @NonNull LinearLayout layoutOne,
                           @NonNull LinearLayout layoutTwo,
                           @NonNull RecyclerView listView,
                           @NonNull TextView titleText,
                           @NonNull TextView subtitle,
                           @NonNull TextView footer,
                           @NonNull ImageView cover) {
        this.root = root;
        this.image = image;
        this.icon = icon;
        this.container = layoutTwo;
        this.listView = listView;
        this.titleText = titleText;
        this.subtitle = subtitle;
        this.footer = footer;
        this.cover = cover;
        this.badge = badge;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
