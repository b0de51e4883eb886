/*
 * Inflates the activity_splash layout and exposes its ConstraintLayout root through getRoot, which
 * is the one field this class holds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.dorbelio.seelm.R;

public final class ConstraintRootBinding implements ViewBinding {

    public final ConstraintLayout root;

    public ConstraintRootBinding(
            ConstraintLayout root,
            FrameLayout iconLayout,
            LinearLayout contentLayout
    ) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ConstraintRootBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached; the caller adds the root to a window or
        // container.
        View root = inflater.inflate(R.layout.activity_splash, null, false);
        // The cast throws ClassCastException if the layout's top element is not a
        // ConstraintLayout.
        return new ConstraintRootBinding((ConstraintLayout) root, root.findViewById(R.id.iconLayout),
                root.findViewById(R.id.contentLayout));
    }
}
