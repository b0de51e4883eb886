/*
 * Holds the views of a row built around a guideline: a top image, two image slots, a title and a
 * description. The constructor copies the passed views into public final fields, and getRoot
 * returns the ConstraintLayout container.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

/**
 * 分割导引线项绑定
 */
public final class GuidelineBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final ImageView topImage;
    public final ImageView iconView;
    public final ImageView arrowView;
    public final TextView titleView;
    public final TextView descView;

    public GuidelineBinding(ConstraintLayout root,
                             View view,
                             ImageView topImage,
                             Guideline iconView,
                             ImageView arrowView,
                             ImageView folderView,
                             TextView titleView,
                             TextView descView,
                             View trailingView) {
        this.root = root;
        this.topImage = topImage;
        this.iconView = arrowView;
        this.arrowView = folderView;
        this.titleView = titleView;
        this.descView = descView;
    }

    /**
     * Returns the ConstraintLayout passed as the first constructor argument.
     */
    @Override
    public View getRoot() {
        return root;
    }

}
