/*
 * Wraps a LinearLayout as a ViewBinding with no child references, and getRoot returns the layout
 * passed as the first constructor argument.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * 线性布局项绑定
 */
public final class LinearItemBinding implements ViewBinding {

    public final LinearLayout root;

    public LinearItemBinding(LinearLayout root, LinearLayout container) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
