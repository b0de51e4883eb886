package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * The "no replies yet" row of the comment details screen (layout
 * item_comic_comment_details_reply_null); it binds only its root.
 */
public final class ItemComicCommentDetailsReplyNullBinding implements ViewBinding {

    public final LinearLayout root;

    public ItemComicCommentDetailsReplyNullBinding(LinearLayout root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Only the root is held. A view that is not a LinearLayout throws ClassCastException here.
     */
    public static ItemComicCommentDetailsReplyNullBinding bind(View view) {
        return new ItemComicCommentDetailsReplyNullBinding((LinearLayout) view);
    }
}
