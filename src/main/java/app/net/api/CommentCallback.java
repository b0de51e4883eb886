/*
 * Listener for comment operations with one shared error path; detail and reply results arrive
 * typed, while delete, post and generic success carry untyped Object beans.
 */
package app.net.api;

import com.dorbelio.seelm.mvvm.model.bean.comment.CommentDetails;
import com.dorbelio.seelm.mvvm.model.bean.comment.ReplyList;
import com.melvitix.tools.bean.Bean;

public interface CommentCallback {
    void onSuccess(Bean<Object> result);
    void onError(Throwable throwable);

    void onDeleted(Bean<Object> result);
    void onCommentDetails(Bean<CommentDetails> result);
    void onReplies(Bean<ReplyList> result);
    void onPosted(Bean<Object> result);

}
