/*
 * Binds a row made of an image and a title inside a ConstraintLayout. bind checks that both
 * children exist, first image and then title, and only then builds the binding; otherwise it
 * throws with the name of the first missing ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorbelio.seelm.R;

public final class ProfileItemBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final ConstraintLayout container;
    public final ImageView image;
    public final TextView title;

    public ProfileItemBinding(ConstraintLayout root, ConstraintLayout container, ImageView image,
                               TextView title) {
        this.root = root;
        this.container = container;
        this.image = image;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ProfileItemBinding bind(View view) {
        ConstraintLayout container = (ConstraintLayout) view;
        // id tracks the ID currently being looked up, so the error below names the one that
        // returned null.
        int id = R.id.image;
        ImageView image = (ImageView) view.findViewById(id);
        if (image != null) {
            id = R.id.title;
            TextView title = (TextView) view.findViewById(id);
            if (title != null) {
                // The same view is used for both root and container, so both fields hold one
                // ConstraintLayout object.
                return new ProfileItemBinding((ConstraintLayout) view, container, image, title);
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
