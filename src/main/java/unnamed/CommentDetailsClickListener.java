/*
 * Opens ComicCommentDetailsActivity for the Comment in target, passing its id as the "commentId"
 * extra. Kinds 0, 1 and 2 run the same steps, so kind only matters because any other value throws
 * a NullPointerException.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.dorbelio.seelm.mvvm.model.bean.comment.Comment;
import com.dorbelio.seelm.mvvm.view.activity.ComicCommentDetailsActivity;

import app.fragment.ActivityRouter;

public final class CommentDetailsClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Must be a Comment. Its id goes into the Bundle as it is, so a null id is passed on as null.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        int type = kind;
        if (type != 0) {
            if (type != 1) {
                if (type != 2) throw null;
                Bundle bundle = new Bundle();
                bundle.putString("commentId", ((Comment) target).getId());
                // The activity is started through ActivityRouter rather than a View context, so
                // the clicked view is not used.
                ActivityRouter.startActivityWithExtras(ComicCommentDetailsActivity.class, bundle);
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("commentId", ((Comment) target).getId());
            ActivityRouter.startActivityWithExtras(ComicCommentDetailsActivity.class, bundle);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("commentId", ((Comment) target).getId());
        ActivityRouter.startActivityWithExtras(ComicCommentDetailsActivity.class, bundle);
    }

    public CommentDetailsClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
