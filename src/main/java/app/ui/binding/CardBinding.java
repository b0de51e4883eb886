/*
 * Wraps a single CardView as a ViewBinding with no child references, and getRoot returns that
 * card.
 */
package app.ui.binding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * 卡片项绑定
 */
public final class CardBinding implements ViewBinding {

    public final CardView root;

    public CardBinding(CardView root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
