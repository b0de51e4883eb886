/*
 * Binds a ConstraintLayout-rooted panel from an existing view. bind looks up four children by id,
 * throws a NullPointerException naming the first one it cannot find, and otherwise builds the
 * binding around the view itself. The constructor stores the image, container and badge views, and
 * getRoot returns the view given to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorbelio.seelm.R;

/**
 * View binding helper for a layout rooted in a {@link ConstraintLayout}.
 */
public final class ImagePanelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView image;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final ImageView badge;

    public ImagePanelBinding(@NonNull ConstraintLayout root,
                             @NonNull ImageView image,
                             @NonNull RelativeLayout container,
                             @NonNull LinearLayout panel,
                             @NonNull ImageView badge) {
        this.root = root;
        this.image = image;
        this.container = container;
        this.badge = badge;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ImagePanelBinding bind(@NonNull View view) {
        // Lookups cover view and its whole subtree; the checks run iv, rlAd, llAd, then ivAdBadge,
        // which is the order in which absences are reported.
        ImageView image = view.findViewById(R.id.iv);
        if (image == null) {
            throw missing(view, R.id.iv);
        }
        RelativeLayout container = view.findViewById(R.id.rlAd);
        if (container == null) {
            throw missing(view, R.id.rlAd);
        }
        LinearLayout panel = view.findViewById(R.id.llAd);
        if (panel == null) {
            throw missing(view, R.id.llAd);
        }
        ImageView badge = view.findViewById(R.id.ivAdBadge);
        if (badge == null) {
            throw missing(view, R.id.ivAdBadge);
        }
        // The cast assumes the bound view is itself a ConstraintLayout, or a ClassCastException is
        // thrown after all four lookups succeed.
        return new ImagePanelBinding((ConstraintLayout) view, image, container, panel, badge);
    }

    private static NullPointerException missing(View view, int id) {
        // getResourceName turns the id into a package:type/name string for the message and throws
        // Resources.NotFoundException for an id that is not a resource.
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
