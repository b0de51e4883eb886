package app.client.comic.mvvm.viewmodel;

import com.dorbelio.seelm.mvvm.model.bean.comment.CommentList;
import com.melvitix.tools.bean.Bean;

import java.util.List;

import app.api.CommentRepositoryImpl;
import app.net.api.CommentListCallback;
import app.net.api.CommentRepository;
import app.ui.BaseObserver;
import app.ui.BasePresenter;
import app.ui.ResultCallback;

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
        request(model.fetchCommentList(comicId, page, limit, type), new ResultCallback<Bean<List<CommentList>>>() {
            @Override
            public void onSuccess(Bean<List<CommentList>> bean) {
                view.onCommentsLoaded(bean);
            }

            @Override
            public void onError(Throwable e) {
                view.onError(e);
            }
        });
    }

    public void postComment(String comicId, String chapterId, String content) {
        request(model.postComment(comicId, chapterId, content), new ResultCallback<Bean<Object>>() {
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
