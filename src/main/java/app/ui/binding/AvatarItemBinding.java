package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitix.tools.widget.RoundImageView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of an avatar item; built only through the constructor, which stores every
 * argument unchanged.
 */
public final class AvatarItemBinding implements ViewBinding {

    public final RelativeLayout root;

    public final FrameLayout frame;

    public final ImageView background;

    public final ImageView badge;

    public final RoundImageView avatar;

    public final TextView name;

    public final TextView text;

    public final TextView caption;

    public AvatarItemBinding(RelativeLayout root, FrameLayout frame,
            ImageView background, ImageView badge, RoundImageView avatar,
            TextView name, TextView text, TextView caption) {
        this.root = root;
        this.frame = frame;
        this.background = background;
        this.badge = badge;
        this.avatar = avatar;
        this.name = name;
        this.text = text;
        this.caption = caption;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
