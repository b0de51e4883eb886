/*
 * Holds a LinearLayout row with an icon, a nested list and three text views, all supplied through
 * the constructor. getRoot returns the row.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerListItemBinding implements ViewBinding {

    public final LinearLayout root;

    public final ImageView iconImage;

    /**
     * A nested RecyclerView inside the row; a caller must give it its own adapter and layout
     * manager before it shows items.
     */
    public final RecyclerView listRecycler;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView actionText;

    /**
     * Three TextView parameters follow one another, so the caller must keep titleText,
     * subtitleText and actionText in that order.
     */
    public RecyclerListItemBinding(
            LinearLayout root,
            ImageView iconImage,
            RecyclerView listRecycler,
            TextView titleText,
            TextView subtitleText,
            TextView actionText
    ) {
        this.root = root;
        this.iconImage = iconImage;
        this.listRecycler = listRecycler;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
