package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The pay-success dialog (dialog_vip_success): header image, icon, title and the button that
 * closes it. UserCallbacks finds the views itself and passes them in this order.
 */
public final class DialogVipSuccessBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final ImageView imageView;
    public final ImageView iconView;
    public final TextView tvTitle;
    public final TextView titleText;

    /**
     * Arguments must come in the order UserCallbacks passes them. The two ImageViews and the
     * TextViews can be swapped without any compile error.
     */
    public DialogVipSuccessBinding(ConstraintLayout root, ImageView imageView, ImageView iconView,
            TextView thanksText, TextView tvTitle, TextView titleText) {
        this.root = root;
        this.imageView = imageView;
        this.iconView = iconView;
        this.tvTitle = tvTitle;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
