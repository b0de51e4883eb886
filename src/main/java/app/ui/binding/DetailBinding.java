/*
 * Gives typed access to a layout rooted in a ConstraintLayout: an image, a badge, an info row, and
 * text views for title, rating, price and status. Instances exist only through the constructor,
 * which is given views that were already found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DetailBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final ImageView imageView;
    public final ImageView badgeView;
    public final LinearLayout infoLayout;
    public final TextView titleView;
    public final TextView ratingView;
    public final TextView priceView;
    public final TextView statusView;

    /**
     * Arguments are matched only by position, and several neighbouring parameters share a type
     * (ImageView, TextView), so swapping two of them still compiles but binds the wrong view to a
     * field.
     */
    public DetailBinding(ConstraintLayout root,
                         ImageView bgView,
                         ImageView imageView,
                         ImageView badgeView,
                         ImageView moreView,
                         LinearLayout infoLayout,
                         TextView ratingBadge,
                         ImageView starIcon,
                         ImageView categoryIcon,
                         ImageView statusIcon,
                         TextView titleView,
                         TextView ratingView,
                         TextView priceView,
                         TextView statusView) {
        this.root = root;
        this.imageView = imageView;
        this.badgeView = badgeView;
        this.infoLayout = infoLayout;
        this.titleView = titleView;
        this.ratingView = ratingView;
        this.priceView = priceView;
        this.statusView = statusView;
    }

    /**
     * Returns the ConstraintLayout from the first constructor argument, which the ViewBinding
     * contract uses as the layout's top-level view.
     */
    @Override
    public View getRoot() {
        return root;
    }

}
