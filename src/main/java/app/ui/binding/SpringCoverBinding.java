/*
 * Keeps a SpringLayout root with its cover image and title text, supplied by the caller through
 * the constructor. getRoot hands back the SpringLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

import androidx.viewbinding.ViewBinding;

public final class SpringCoverBinding implements ViewBinding {

    public final SpringLayout root;

    public final ImageView coverImage;

    public final TextView titleText;

    /**
     * Three ImageView parameters sit side by side, so coverImage must be the second argument.
     */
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

    @Override
    public View getRoot() {
        return root;
    }

}
