/*
 * Item binder for an empty-reply row in a comment detail list, with a layout id chosen in the
 * constructor. Its views are bound to a view that already exists rather than inflated here.
 */
package app.comic.comment.detail.view;

import android.view.View;

import app.ui.ItemBinder;
import app.ui.binding.ItemComicCommentDetailsReplyNullBinding;
import com.dorbelio.seelm.R;
import kotlin.jvm.internal.Intrinsics;

public final class CommentReplyItem extends ItemBinder {

    /**
     * The tag argument is not stored, and the layoutId argument is replaced whenever the mask has
     * bit 2 set.
     */
    public CommentReplyItem(String tag, int layoutId, int ignore) {
        super(null);
        // bit 2 set in the mask: no layout id was given, use the default layout
        if ((ignore & 2) != 0) {
            layoutId = R.layout.item_comic_comment_details_reply_null;
        }
        this.layoutId = layoutId;
    }

    public int layoutId;

    @Override
    public void init() {
    }

    @Override
    public androidx.viewbinding.ViewBinding createBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // bind only looks up child views inside the given view, so the view must come from this
        // item's layout.
        ItemComicCommentDetailsReplyNullBinding binding =
            ItemComicCommentDetailsReplyNullBinding.bind(view);

        Intrinsics.checkNotNullExpressionValue(binding, "ItemComicCommentDetailsReplyNullBinding.bind(view)");
        return binding;
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }
}
