/*
 * Binds a ConstraintLayout-rooted card item from an existing view. bind looks up each required
 * child by id in a fixed order and fails fast with a NullPointerException whose message names the
 * first id it cannot find. When all are present, the passed view itself serves as both root and
 * content, and getRoot returns it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorbelio.seelm.R;

/**
 * View binding helper for a layout rooted in a {@link ConstraintLayout}.
 */
public final class CardItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView image;
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ConstraintLayout content;
    @NonNull
    public final TextView title;

    public CardItemBinding(@NonNull ConstraintLayout root,
                           @NonNull CardView frame,
                           @NonNull ImageView image,
                           @NonNull ImageView thumbnail,
                           @NonNull ImageView icon,
                           @NonNull ConstraintLayout content,
                           @NonNull TextView title) {
        this.root = root;
        this.image = image;
        this.thumbnail = thumbnail;
        this.icon = icon;
        this.content = content;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static CardItemBinding bind(@NonNull View view) {
        // findViewById searches the view and its whole subtree and returns null on no match;
        // because the checks run in this order, a layout missing several ids reports cvBook first.
        CardView frame = view.findViewById(R.id.cvBook);
        if (frame == null) {
            throw missing(view, R.id.cvBook);
        }
        ImageView image = view.findViewById(R.id.ivCover);
        if (image == null) {
            throw missing(view, R.id.ivCover);
        }
        ImageView thumbnail = view.findViewById(R.id.ivChapterThumb);
        if (thumbnail == null) {
            throw missing(view, R.id.ivChapterThumb);
        }
        ImageView icon = view.findViewById(R.id.ivLock);
        if (icon == null) {
            throw missing(view, R.id.ivLock);
        }
        // The cast assumes the bound view is itself a ConstraintLayout; it is passed as both the
        // root and the content argument, so binding.root == binding.content.
        ConstraintLayout content = (ConstraintLayout) view;
        TextView title = view.findViewById(R.id.tvChapterTitle);
        if (title == null) {
            throw missing(view, R.id.tvChapterTitle);
        }
        // The same content reference fills the first and sixth parameters, which is how root and
        // content end up as one object.
        return new CardItemBinding(content, frame, image, thumbnail, icon, content, title);
    }

    private static NullPointerException missing(View view, int id) {
        // getResourceName turns the int id into a readable package:type/name string for the
        // message; it throws Resources.NotFoundException if the id is not a valid resource.
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
