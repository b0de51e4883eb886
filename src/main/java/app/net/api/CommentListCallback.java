/*
 * Listener for a comment list: the loaded lists, post and delete results, and a shared error path.
 */
package app.net.api;

import com.dorbelio.seelm.mvvm.model.bean.comment.CommentList;
import com.melvitix.tools.bean.Bean;

import java.util.List;

public interface CommentListCallback {
    void onCommentsLoaded(Bean<List<CommentList>> bean);

    void onError(Throwable error);

    void onPosted(Bean<Object> bean);

    void onDeleted(Bean<Object> bean);
}
