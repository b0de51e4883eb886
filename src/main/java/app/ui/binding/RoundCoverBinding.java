/*
 * Holds the views of a cover card: a LinearLayout root, a card layout, three images, a round
 * avatar, a tag view and five text fields. Instances are built only through the thirteen-argument
 * constructor, which stores its arguments as given. getRoot returns the outer LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melvitix.tools.widget.RoundImageView;
import com.melvitix.tools.widget.tag.TagView;

import androidx.viewbinding.ViewBinding;

public final class RoundCoverBinding implements ViewBinding {

    public final LinearLayout root;

    public final ConstraintLayout cardLayout;

    /**
     * coverImage, badgeImage and vipImage share the ImageView type, so only their position in the
     * constructor separates them.
     */
    public final ImageView coverImage;

    public final ImageView badgeImage;

    public final ImageView vipImage;

    /**
     * Typed as RoundImageView rather than ImageView, so callers can use that widget's members
     * without a cast.
     */
    public final RoundImageView avatarImage;

    public final TagView tagView;

    public final TextView titleText;

    public final TextView authorText;

    public final TextView summaryText;

    public final TextView ratingText;

    public final TextView countText;

    public final TextView timeText;

    /**
     * Five TextView parameters run consecutively, from titleText through timeText; a crossed pair
     * would compile and only show as wrong text at runtime.
     */
    public RoundCoverBinding(
            LinearLayout root,
            ConstraintLayout cardLayout,
            ImageView coverImage,
            ImageView badgeImage,
            ImageView vipImage,
            RoundImageView avatarImage,
            TagView tagView,
            TextView titleText,
            TextView authorText,
            TextView summaryText,
            TextView ratingText,
            TextView countText,
            TextView timeText
    ) {
        this.root = root;
        this.cardLayout = cardLayout;
        this.coverImage = coverImage;
        this.badgeImage = badgeImage;
        this.vipImage = vipImage;
        this.avatarImage = avatarImage;
        this.tagView = tagView;
        this.titleText = titleText;
        this.authorText = authorText;
        this.summaryText = summaryText;
        this.ratingText = ratingText;
        this.countText = countText;
        this.timeText = timeText;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
