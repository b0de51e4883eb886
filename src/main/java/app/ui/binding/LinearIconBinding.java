package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for a LinearLayout row with a left frame and an icon.
 */
public final class LinearIconBinding implements ViewBinding {

    public final LinearLayout root;

    public final FrameLayout leftLayout;

    public final ImageView iconImage;

    /**
     * Only the left frame and the icon are kept from the child arguments.
     */
    public LinearIconBinding(
            LinearLayout root,
            FrameLayout leftLayout,
            FrameLayout rightLayout,
            ImageView iconImage
    ) {
        this.root = root;
        this.leftLayout = leftLayout;
        this.iconImage = iconImage;
    }

    /**
     * Returns the LinearLayout root.
     */
    @Override
    public View getRoot() {
        return root;
    }

}
