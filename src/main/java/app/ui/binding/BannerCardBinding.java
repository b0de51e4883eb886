/*
 * Wraps a CardView-rooted layout that holds a banner: the constructor stores the three views it is
 * given and getRoot returns the first.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.widget.banner.Banner;

/**
 * View binding helper for a layout rooted in a {@link CardView}.
 */
public final class BannerCardBinding implements ViewBinding {
    @NonNull
    public final CardView root;
    @NonNull
    public final Banner banner;
    /**
     * A separate field from root even though both are CardViews; nothing here requires the two to
     * be different objects.
     */
    @NonNull
    public final CardView cardView;

    public BannerCardBinding(@NonNull CardView root,
                             @NonNull Banner banner,
                             @NonNull CardView cardView) {
        this.root = root;
        this.banner = banner;
        this.cardView = cardView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
