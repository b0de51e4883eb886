package app.client.comic.mvvm.viewmodel;

import app.api.CommentRepositoryImpl;
import app.net.api.CommentListCallback;
import app.net.api.CommentRepository;
import app.ui.BaseObserver;
import app.ui.BasePresenter;

/**
 * A comic's comments on its details screen: one page of the list (comment/comment_list; type 1 is
 * the newest first) and a new comment (comment/post_comment).
 */
public final class CommentListViewModel extends BasePresenter<CommentListCallback, CommentRepository> {

    @Override
    public BaseObserver createObserver() {
        return new CommentRepositoryImpl();
    }

    public void loadComments(String comicId, int page, int limit, int type) {
        // type picks the order and passes through unchecked; 1 gives the newest first.
        request(model.fetchCommentList(comicId, page, limit, type), view::onCommentsLoaded, view::onError);
    }

    public void postComment(String comicId, String chapterId, String content) {
        // A posted comment is not added to any list here; the view decides whether to reload.
        request(model.postComment(comicId, chapterId, content), view::onPosted, view::onError);
    }
}
