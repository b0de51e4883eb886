/*
 * Pairs a TextView that is itself the root with a second TextView. getRoot returns the first one,
 * so the layout's top-level view is a text view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * 双文本项绑定
 */
public final class TwoTextBinding implements ViewBinding {

    public final TextView root;
    public final TextView subtitleView;

    public TwoTextBinding(TextView root, TextView subtitleView) {
        this.root = root;
        this.subtitleView = subtitleView;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
