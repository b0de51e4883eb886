/*
 * Binds a ConstraintLayout-rooted card item from an existing view. bind looks up nine children by
 * id in a fixed order and throws a NullPointerException naming the first one that is absent. It
 * then passes them all to the constructor with the view itself as root, which copies the views
 * into fields, and getRoot returns that view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorbelio.seelm.R;
import com.melvitix.tools.widget.tag.TagView;

/**
 * View binding helper for a layout rooted in a {@link ConstraintLayout}.
 */
public final class TagCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView image;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView label;
    @NonNull
    public final TagView tags;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView footer;

    public TagCardBinding(@NonNull ConstraintLayout root,
                          @NonNull CardView card,
                          @NonNull FrameLayout frame,
                          @NonNull ImageView image,
                          @NonNull ImageView icon,
                          @NonNull TextView label,
                          @NonNull TagView tags,
                          @NonNull TextView title,
                          @NonNull TextView subtitle,
                          @NonNull TextView footer) {
        this.root = root;
        this.image = image;
        this.icon = icon;
        this.label = label;
        this.tags = tags;
        this.title = title;
        this.subtitle = subtitle;
        this.footer = footer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * The view must be the root of the card layout itself, since it is cast to ConstraintLayout
     * after all nine lookups succeed.
     */
    @NonNull
    public static TagCardBinding bind(@NonNull View view) {
        // findViewById returns null when no view with that id exists in the subtree, which is what
        // each check catches; the first absent id in this order is the one reported.
        CardView card = view.findViewById(R.id.cvBook);
        if (card == null) {
            throw missing(view, R.id.cvBook);
        }
        FrameLayout frame = view.findViewById(R.id.flCover);
        if (frame == null) {
            throw missing(view, R.id.flCover);
        }
        ImageView image = view.findViewById(R.id.iv);
        if (image == null) {
            throw missing(view, R.id.iv);
        }
        ImageView icon = view.findViewById(R.id.ivRank);
        if (icon == null) {
            throw missing(view, R.id.ivRank);
        }
        // findViewById's result is cast to the declared variable type, so a view under
        // R.id.ivUpdate that is not a TextView throws ClassCastException here rather than
        // returning null.
        TextView label = view.findViewById(R.id.ivUpdate);
        if (label == null) {
            throw missing(view, R.id.ivUpdate);
        }
        TagView tags = view.findViewById(R.id.tagView);
        if (tags == null) {
            throw missing(view, R.id.tagView);
        }
        // By position, tvDesc fills title, tvRankSubtitle fills subtitle and tvTitle fills footer,
        // so field names do not match the ids behind them.
        TextView title = view.findViewById(R.id.tvDesc);
        if (title == null) {
            throw missing(view, R.id.tvDesc);
        }
        TextView subtitle = view.findViewById(R.id.tvRankSubtitle);
        if (subtitle == null) {
            throw missing(view, R.id.tvRankSubtitle);
        }
        TextView footer = view.findViewById(R.id.tvTitle);
        if (footer == null) {
            throw missing(view, R.id.tvTitle);
        }
        // The cast assumes the bound view is itself a ConstraintLayout; the arguments follow the
        // constructor's parameter order exactly.
        return new TagCardBinding((ConstraintLayout) view, card, frame, image, icon, label, tags, title, subtitle,
                footer);
    }

    private static NullPointerException missing(View view, int id) {
        // getResourceName turns the int id into a package:type/name string for the message and
        // throws Resources.NotFoundException for an id that is not a resource.
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
