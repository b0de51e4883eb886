package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.dorbelio.seelm.R;

/**
 * Has the same shape as LinearIconBinding but is a separate type, so it can be bound to a
 * different layout.
 */
public final class LinearIconAltBinding implements ViewBinding {

    public final LinearLayout root;

    public final FrameLayout headerLayout;

    public final ImageView iconImage;

    /**
     * The fragment container argument is not stored as a field.
     */
    public LinearIconAltBinding(
            LinearLayout root,
            FrameLayout headerLayout,
            FrameLayout fragmentContainer,
            ImageView iconImage
    ) {
        this.root = root;
        this.headerLayout = headerLayout;
        this.iconImage = iconImage;
    }

    /**
     * Returns the LinearLayout root.
     */
    @Override
    public View getRoot() {
        return root;
    }

    /**
     * The welfare page (ActivityWelfareBinding): the header frame fl with its back image, and the
     * fragment container leftLayout.
     */
    public static LinearIconAltBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_welfare, null, false);
        return new LinearIconAltBinding((LinearLayout) root, root.findViewById(R.id.fl),
                root.findViewById(R.id.leftLayout), root.findViewById(R.id.imgBack));
    }
}
