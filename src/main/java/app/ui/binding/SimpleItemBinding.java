/*
 * Binds the activity_teenager layout to typed fields. inflate creates the tree with no parent,
 * finds the frame, back image and three text views by id, and passes them with the LinearLayout
 * root to the constructor. getRoot returns that root for the caller to attach.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dorbelio.seelm.R;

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

    public static SimpleItemBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_teenager, null, false);
        // tv_title, tv_content and tv_open go to title, subtitle and extra in that order; an id
        // missing from the layout leaves its field null.
        return new SimpleItemBinding((LinearLayout) root, root.findViewById(R.id.fl), root.findViewById(R.id.iv_back),
                root.findViewById(R.id.tv_title), root.findViewById(R.id.tv_content), root.findViewById(R.id.tv_open));
    }
}
