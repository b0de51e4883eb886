/*
 * Inflates the dialog_promo_image layout, a ConstraintLayout holding one required ImageView, and
 * returns both as a binding. inflate fails with a NullPointerException naming the resource when
 * ivPopup is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorbelio.seelm.R;

public final class ImageOnlyBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView imageView;

    public ImageOnlyBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView imageView) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ImageOnlyBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated with no parent and is not attached, so the caller must add
        // getRoot to a container. The root must be a ConstraintLayout, but that cast only runs
        // after the ivPopup check.
        View rootView = inflater.inflate(R.layout.dialog_promo_image, null, false);
        ImageView imageView = rootView.findViewById(R.id.ivPopup);
        if (imageView == null) {
            int i = R.id.ivPopup;
            // The message uses the full resource name from getResourceName, ending in id/ivPopup.
            String missingId = rootView.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ImageOnlyBinding((ConstraintLayout) rootView, imageView);
    }
}
