/*
 * Stores a FrameLayout root with its image, content row and label text, all supplied by the caller
 * through the constructor. getRoot returns the frame.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class FrameLabelBinding implements ViewBinding {

    public final FrameLayout root;

    public final ImageView imageView;

    public final LinearLayout contentLayout;

    public final TextView labelText;

    /**
     * Stores the arguments as given; a null argument leaves the matching field null.
     */
    public FrameLabelBinding(
            FrameLayout root,
            ImageView imageView,
            LinearLayout contentLayout,
            TextView labelText
    ) {
        this.root = root;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.labelText = labelText;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
