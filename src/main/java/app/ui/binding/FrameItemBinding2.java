/*
 * Wraps an item whose root is a ConstraintLayout holding a FrameLayout. getRoot returns the
 * ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FrameItemBinding2 implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FrameLayout frameContainer;

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * The class has no bind or inflate factory, so the caller must look up the views itself and
     * pass them in constructor order.
     */
    public FrameItemBinding2(@NonNull ConstraintLayout rootLayout, @NonNull FrameLayout frameContainer, @NonNull TextView titleText, @NonNull ImageView iconImage, @NonNull TextView subtitleText, @NonNull View dividerView, @NonNull View footerView) {
        this.rootLayout = rootLayout;
        this.frameContainer = frameContainer;
    }
}
