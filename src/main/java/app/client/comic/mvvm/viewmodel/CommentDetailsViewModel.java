package app.client.comic.mvvm.viewmodel;

import app.api.CommentRepositoryImpl;
import app.net.api.CommentCallback;
import app.net.api.CommentRepository;
import app.ui.BaseObserver;
import app.ui.BasePresenter;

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
        // The result and any failure both go straight to the view; nothing is kept here.
        request(model.fetchCommentDetails(commentId), view::onCommentDetails, view::onError);
    }

    /**
     * anchor is the reply to show first, or null.
     */
    public void loadReplies(String commentId, String anchor, int page, int limit) {
        // page and limit pass through unchanged, so the view has to track which page comes next.
        request(model.fetchReplyList(commentId, anchor, page, limit), view::onReplies, view::onError);
    }

    /**
     * replyId is the reply answered, or null when the reply answers the comment itself.
     */
    public void postReply(String commentId, String replyId, String content) {
        // The third argument is always null here; only the comment id, reply id and content come
        // from the caller.
        request(model.postReply(commentId, replyId, null, content), view::onPosted, view::onError);
    }
}
