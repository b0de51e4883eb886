package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Has no bind method; callers must pass every view to the constructor themselves.
 */
public final class SimpleItemBinding implements ViewBinding {

    public final LinearLayout root;

    public final FrameLayout frame;

    public final ImageView icon;

    public final TextView title;

    public final TextView subtitle;

    public final TextView extra;

    public SimpleItemBinding(LinearLayout root, FrameLayout frame, ImageView icon,
            TextView title, TextView subtitle, TextView extra) {
        this.root = root;
        this.frame = frame;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.extra = extra;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
