/*
 * Turns the activity_message_details layout into typed fields for a RelativeLayout root holding a
 * frame, two images, a RoundImageView and three text views. inflate creates the detached tree and
 * resolves each child by id in the constructor's parameter order. getRoot exposes the root for
 * attaching.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitix.tools.widget.RoundImageView;

import androidx.viewbinding.ViewBinding;

import com.dorbelio.seelm.R;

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

    public static AvatarItemBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the returned view is the layout's own top
        // view rather than a parent container.
        View root = inflater.inflate(R.layout.activity_message_details, null, false);
        // Arguments follow the constructor's order, so imgBack lands in background and tvContent
        // in text; findViewById yields null for an id not in the tree, and the field keeps that
        // null.
        return new AvatarItemBinding((RelativeLayout) root, root.findViewById(R.id.fl), root.findViewById(R.id.imgBack),
                root.findViewById(R.id.ivBadge), root.findViewById(R.id.rivAvatar), root.findViewById(R.id.tvName),
                root.findViewById(R.id.tvContent), root.findViewById(R.id.tvTime));
    }
}
