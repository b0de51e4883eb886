/*
 * Binds a LinearLayout-rooted page layout: inflate loads R.layout.activity_book and passes the
 * views found under R.id.fl, R.id.fl_content and R.id.image to the constructor in that order. The
 * constructor keeps fl as frame and image as image, and getRoot returns the inflated root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorbelio.seelm.R;

/**
 * View binding helper for a layout rooted in a {@link LinearLayout}.
 */
public final class FrameHolderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final ImageView image;

    public FrameHolderBinding(@NonNull LinearLayout root,
                              @NonNull FrameLayout frame,
                              @NonNull FrameLayout empty,
                              @NonNull ImageView image) {
        this.root = root;
        this.frame = frame;
        this.image = image;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * The book page: the header frame and the image that fills the rest.
     */
    public static FrameHolderBinding inflate(LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes are ignored until the caller attaches
        // the returned view somewhere.
        View root = inflater.inflate(R.layout.activity_book, null, false);
        // The cast requires the layout's root element to be a LinearLayout; the three lookups must
        // stay in parameter order because the FrameLayout arguments are told apart only by
        // position.
        return new FrameHolderBinding((LinearLayout) root, root.findViewById(R.id.fl),
                root.findViewById(R.id.fl_content), root.findViewById(R.id.image));
    }
}
