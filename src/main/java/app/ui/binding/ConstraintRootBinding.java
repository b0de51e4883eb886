package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Only the root is kept as a field; the other views passed in are reachable only through the root.
 */
public final class ConstraintRootBinding implements ViewBinding {

    public final ConstraintLayout root;

    public ConstraintRootBinding(
            ConstraintLayout root,
            FrameLayout iconLayout,
            LinearLayout contentLayout
    ) {
        this.root = root;
    }

    /**
     * Always returns the root given to the constructor.
     */
    @Override
    public View getRoot() {
        return root;
    }

}
