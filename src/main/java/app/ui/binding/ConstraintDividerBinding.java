/*
 * Binds the activity_service layout and keeps its content frame, left icon and two dividers in
 * typed fields. inflate inflates the layout detached, looks up four IDs and fills the five
 * TextView parameters with null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.dorbelio.seelm.R;

public final class ConstraintDividerBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final FrameLayout contentLayout;

    public final ImageView iconImage;

    public final View topDivider;

    public final View bottomDivider;

    /**
     * The arguments are positional: the five TextView parameters sit between iconImage and
     * topDivider, so both dividers must be the last two arguments.
     */
    public ConstraintDividerBinding(
            ConstraintLayout root,
            FrameLayout contentLayout,
            ImageView iconImage,
            TextView titleText,
            TextView authorText,
            TextView statusText,
            TextView categoryText,
            TextView updateText,
            View topDivider,
            View bottomDivider
    ) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Only the stored views are looked up; the text views the constructor also takes are not in
     * the layout.
     */
    public static ConstraintDividerBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached; the caller adds the returned root.
        View root = inflater.inflate(R.layout.activity_service, null, false);
        // These lookups are unchecked, so a missing ID gives a null field. fl fills contentLayout
        // and left_icon fills iconImage.
        return new ConstraintDividerBinding((ConstraintLayout) root, root.findViewById(R.id.fl),
                root.findViewById(R.id.left_icon), null, null, null, null, null,
                root.findViewById(R.id.top_divider), root.findViewById(R.id.bottom_divider));
    }
}
