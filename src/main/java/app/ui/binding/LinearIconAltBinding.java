package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Has the same shape as LinearIconBinding but is a separate type, so it can be bound to a
 * different layout.
 */
public final class LinearIconAltBinding implements ViewBinding {

    public final LinearLayout root;

    public final FrameLayout leftLayout;

    public final ImageView iconImage;

    /**
     * The right frame argument is not stored as a field.
     */
    public LinearIconAltBinding(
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
