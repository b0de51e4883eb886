/*
 * Holds a ConstraintLayout root, a title TextView and a divider view, set once through the
 * constructor. getRoot returns the root so the whole layout can be shown.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ToolbarBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final TextView titleView;
    public final View divider;

    public ToolbarBinding(ConstraintLayout root, TextView titleView, View divider) {
        this.root = root;
        this.titleView = titleView;
        this.divider = divider;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
