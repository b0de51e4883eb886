package app.client.comic.mvvm.viewmodel;

import com.dorbelio.seelm.mvvm.model.bean.comment.CommentDetails;
import com.dorbelio.seelm.mvvm.model.bean.comment.ReplyList;
import com.melvitix.tools.bean.Bean;

import app.api.CommentRepositoryImpl;
import app.net.api.CommentCallback;
import app.net.api.CommentRepository;
import app.ui.BaseObserver;
import app.ui.BasePresenter;
import app.ui.ResultCallback;

/**
 * One comment's details screen: the comment with its comic (comment/comment_detail), a page of
 * its replies (comment/replies_list) and a new reply (comment/post_reply).
 */
public final class CommentDetailsViewModel extends BasePresenter<CommentCallback, CommentRepository> {

    @Override
    public BaseObserver createObserver() {
        return new CommentRepositoryImpl();
    }

    public void loadDetails(String commentId) {
        request(model.fetchCommentDetails(commentId), new ResultCallback<Bean<CommentDetails>>() {
            @Override
            public void onSuccess(Bean<CommentDetails> bean) {
                view.onCommentDetails(bean);
            }

            @Override
            public void onError(Throwable e) {
                view.onError(e);
            }
        });
    }

    /**
     * anchor is the reply to show first, or null.
     */
    public void loadReplies(String commentId, String anchor, int page, int limit) {
        request(model.fetchReplyList(commentId, anchor, page, limit), new ResultCallback<Bean<ReplyList>>() {
            @Override
            public void onSuccess(Bean<ReplyList> bean) {
                view.onReplies(bean);
            }

            @Override
            public void onError(Throwable e) {
                view.onError(e);
            }
        });
    }

    /**
     * replyId is the reply answered, or null when the reply answers the comment itself.
     */
    public void postReply(String commentId, String replyId, String content) {
        request(model.postReply(commentId, replyId, null, content), new ResultCallback<Bean<Object>>() {
            @Override
            public void onSuccess(Bean<Object> bean) {
                view.onPosted(bean);
            }

            @Override
            public void onError(Throwable e) {
                view.onError(e);
            }
        });
    }
}
