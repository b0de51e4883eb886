/*
 * Wraps the header views of the comment details screen. bind takes the already inflated root,
 * looks up each child once by id, and hands them to the constructor in parameter order. Later
 * updates then use the fields instead of repeated findViewById searches. getRoot returns that root
 * LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorbelio.seelm.R;
import com.melvitix.tools.widget.tag.TagView;

/**
 * The head of the comment details screen (layout item_comment_details_layout): the comment with
 * its author, and the card of the comic it was made on (cardLayout) with its follow heart
 * (coverImage).
 */
public final class ItemComicCommentDetailsContentBinding implements ViewBinding {

    public final LinearLayout root;
    public final ImageView avatarImage;
    public final TextView tvNickName;
    public final ImageView ivVip;
    public final TextView tvTime;
    public final TextView tvFrom;
    public final TextView tvContent;
    public final ConstraintLayout cardLayout;
    public final ImageView badgeImage;
    public final TextView tvBookName;
    /**
     * TagView is a library widget; the view declared under R.id.tagView must be of this type, or
     * the generic findViewById result fails its cast with ClassCastException when bind passes it
     * in.
     */
    public final TagView tagView;
    public final TextView tvDesc;
    public final ImageView coverImage;

    /**
     * The parameter order must match the argument order in bind. Two views of the same type, such
     * as tvTime and tvFrom, would swap silently if reordered.
     */
    public ItemComicCommentDetailsContentBinding(LinearLayout root, ImageView avatarImage, TextView tvNickName,
            ImageView ivVip, TextView tvTime, TextView tvFrom, TextView tvContent, ConstraintLayout cardLayout,
            ImageView badgeImage, TextView tvBookName, TagView tagView, TextView tvDesc, ImageView coverImage) {
        this.root = root;
        this.avatarImage = avatarImage;
        this.tvNickName = tvNickName;
        this.ivVip = ivVip;
        this.tvTime = tvTime;
        this.tvFrom = tvFrom;
        this.tvContent = tvContent;
        this.cardLayout = cardLayout;
        this.badgeImage = badgeImage;
        this.tvBookName = tvBookName;
        this.tagView = tagView;
        this.tvDesc = tvDesc;
        this.coverImage = coverImage;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * The given view itself is cast to LinearLayout, so this must be the layout's root and not a
     * child or a parent; any other root type throws ClassCastException. findViewById searches the
     * view and its descendants and returns null for an absent id, and that null is stored
     * unchecked.
     */
    public static ItemComicCommentDetailsContentBinding bind(View view) {
        return new ItemComicCommentDetailsContentBinding((LinearLayout) view, view.findViewById(R.id.avatarImage),
                view.findViewById(R.id.tvNickName), view.findViewById(R.id.ivVip), view.findViewById(R.id.tvTime),
                view.findViewById(R.id.tvFrom), view.findViewById(R.id.tvContent), view.findViewById(R.id.cardLayout),
                view.findViewById(R.id.badgeImage), view.findViewById(R.id.tvBookName), view.findViewById(R.id.tagView),
                view.findViewById(R.id.tvDesc), view.findViewById(R.id.coverImage));
    }
}
