package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

import u1fa5.u1b13.u1768;

/**
 * Binding for a layout whose root is a SpringLayout. It exposes the cover image and the title.
 */
public final class SpringCoverBinding implements u1768 {

    public final SpringLayout root;

    public final ImageView coverImage;

    public final TextView titleText;

    public SpringCoverBinding(
            SpringLayout root,
            ImageView coverImage,
            ImageView badgeImage,
            ImageView verifiedImage,
            TextView titleText
    ) {
        this.root = root;
        this.coverImage = coverImage;
        this.titleText = titleText;
    }

    /**
     * Returns the SpringLayout root; it is never replaced after construction.
     */
    @Override
    public View ᝨ() {
        return root;
    }

}
