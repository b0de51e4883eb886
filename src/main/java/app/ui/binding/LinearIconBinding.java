/*
 * Inflates the activity_category layout and keeps its root row, header frame and icon in typed
 * fields. inflate looks up three IDs and passes them by position to the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.dorbelio.seelm.R;

public final class LinearIconBinding implements ViewBinding {

    public final LinearLayout root;

    public final FrameLayout leftLayout;

    public final ImageView iconImage;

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

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * The category page: the header frame with its back icon, and the fragment container.
     */
    public static LinearIconBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached; the caller adds the root.
        View root = inflater.inflate(R.layout.activity_category, null, false);
        // Mapping by position: fl fills leftLayout, fragmentContainer is the third argument and
        // icon_image fills iconImage. The lookups are unchecked, so an absent ID gives null.
        return new LinearIconBinding((LinearLayout) root, root.findViewById(R.id.fl),
                root.findViewById(R.id.fragmentContainer), root.findViewById(R.id.icon_image));
    }
}
