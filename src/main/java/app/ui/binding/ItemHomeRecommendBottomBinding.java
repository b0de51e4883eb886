/*
 * Wraps a layout whose top view is itself a TextView, keeping it as root beside a second TextView
 * supplied by the caller, and getRoot returns the first.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ItemHomeRecommendBottomBinding implements ViewBinding {

    public final TextView root;

    public final TextView second;

    public ItemHomeRecommendBottomBinding(TextView root, TextView second) {
        this.root = root;
        this.second = second;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
