/*
 * Exposes book comments to the rest of the app by forwarding each repository call to a
 * Retrofit-generated CommentApi proxy. Every method passes its arguments through and returns the
 * proxy's RxJava Observable unchanged, with no caching, mapping or thread switching, so the
 * request runs only when a caller subscribes and any error reaches that subscriber.
 */
package app.api;

import com.dorbelio.seelm.mvvm.model.bean.comment.CommentDetails;
import com.dorbelio.seelm.mvvm.model.bean.comment.CommentList;
import com.dorbelio.seelm.mvvm.model.bean.comment.ReplyList;
import com.melvitix.tools.bean.Bean;

import java.util.List;

import app.bootstrap.BaseApplication;
import app.net.api.CommentRepository;
import app.ui.BaseHost;
import io.reactivex.Observable;

public final class CommentRepositoryImpl extends BaseHost implements CommentRepository {
    /**
     * Created once per repository from BaseApplication.getRetrofit() during construction, so that
     * Retrofit must exist before any instance is made.
     */
    public final CommentApi commentApi= BaseApplication.getRetrofit().create(CommentApi.class);
    @Override
    public Observable<Bean<Object>> postComment(String bookId, String title, String content) {
        return commentApi.postComment(bookId, title, content);
    }

    @Override
    public Observable<Bean<Object>> postReply(String commentId, String name, String usid, String content) {
        return commentApi.postReply(commentId, name, usid, content);
    }

    @Override
    public Observable<Bean<List<CommentList>>> fetchCommentList(String bookId, int page, int pageSize, int type) {
        // Argument order differs between the layers: type moves from last to first, ahead of page
        // and pageSize.
        return commentApi.getComments(bookId, type, page, pageSize);
    }

    @Override
    public Observable<Bean<CommentDetails>> fetchCommentDetails(String commentId) {
        return commentApi.getCommentDetail(commentId);
    }
    @Override
    public Observable<Bean<ReplyList>> fetchReplyList(String id, String name, int page, int book_card) {
        return commentApi.getReplies(id,name,page,book_card);
    }
    @Override
    public Observable<Bean<Object>> setLike(String commentId, boolean param) {
        return commentApi.starComment(commentId,param);
    }
}
