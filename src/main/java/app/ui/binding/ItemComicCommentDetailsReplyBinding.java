/*
 * Wraps one reply row's views. bind receives the inflated row root and resolves each child once by
 * id. The constructor stores the views in a fixed parameter order, and getRoot returns the row's
 * LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dorbelio.seelm.R;

/**
 * One reply on the comment details screen (layout item_comic_comment_details_reply): the author,
 * the time, the text (layoutOne, tapped to answer it) and the like button (layoutTwo).
 */
public final class ItemComicCommentDetailsReplyBinding implements ViewBinding {

    public final LinearLayout root;
    public final ImageView avatar;
    public final TextView tvNickName;
    public final ImageView ivVip;
    public final TextView tvTime;
    public final LinearLayout layoutOne;
    public final TextView tvContent;
    public final LinearLayout layoutTwo;
    public final ImageView image;
    public final TextView tvLikeCount;

    /**
     * Four TextViews and two LinearLayouts sit among the parameters, so a reordering here or in
     * bind compiles yet wires text into the wrong view.
     */
    public ItemComicCommentDetailsReplyBinding(LinearLayout root, ImageView avatar, TextView tvNickName,
            ImageView ivVip, TextView tvTime, LinearLayout layoutOne, TextView tvContent,
            LinearLayout layoutTwo, ImageView image, TextView tvLikeCount) {
        this.root = root;
        this.avatar = avatar;
        this.tvNickName = tvNickName;
        this.ivVip = ivVip;
        this.tvTime = tvTime;
        this.layoutOne = layoutOne;
        this.tvContent = tvContent;
        this.layoutTwo = layoutTwo;
        this.image = image;
        this.tvLikeCount = tvLikeCount;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * The row root is cast to LinearLayout and must be the view inflated from this layout. A
     * missing id yields a null field rather than an exception.
     */
    public static ItemComicCommentDetailsReplyBinding bind(View view) {
        return new ItemComicCommentDetailsReplyBinding((LinearLayout) view, view.findViewById(R.id.avatar),
                view.findViewById(R.id.tvNickName), view.findViewById(R.id.ivVip), view.findViewById(R.id.tvTime),
                view.findViewById(R.id.layoutOne), view.findViewById(R.id.tvContent), view.findViewById(R.id.layoutTwo),
                view.findViewById(R.id.image), view.findViewById(R.id.tvLikeCount));
    }
}
