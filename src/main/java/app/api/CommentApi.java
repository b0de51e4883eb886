/*
 * Declares the comment endpoints under the comment/ path: reading one comment, its replies and a
 * book's comment list, posting comments and replies, and liking either kind. Each is a
 * form-encoded POST that returns an Observable of Bean, and the request is issued only on
 * subscription.
 */
package app.api;

import com.dorbelio.seelm.mvvm.model.bean.comment.CommentDetails;
import com.dorbelio.seelm.mvvm.model.bean.comment.CommentList;
import com.dorbelio.seelm.mvvm.model.bean.comment.ReplyList;
import com.melvitix.tools.bean.Bean;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import io.reactivex.Observable;

import java.util.List;

public interface CommentApi {

    @POST("comment/comment_detail")
    @FormUrlEncoded
    Observable<Bean<CommentDetails>> getCommentDetail(@Field("commentId") String commentId);

    @POST("comment/post_comment")
    @FormUrlEncoded
    Observable<Bean<Object>> postComment(
            @Field("bookId") String bookId,
            @Field("chapterId") String chapterId,
            @Field("content") String content
    );

    /**
     * isLike is a boolean field and goes out as the text true or false; one endpoint takes both
     * values.
     */
    @POST("comment/star_reply")
    @FormUrlEncoded
    Observable<Bean<Object>> starReply(@Field("replyId") String replyId, @Field("isLike") boolean isLike);

    /**
     * commentId, replyId, toId and content are separate form fields; any of the three ids passed
     * as null is left out of the request by Retrofit.
     */
    @POST("comment/post_reply")
    @FormUrlEncoded
    Observable<Bean<Object>> postReply(
            @Field("commentId") String commentId,
            @Field("replyId") String replyId,
            @Field("toId") String toId,
            @Field("content") String content
    );

    @POST("comment/star_comment")
    @FormUrlEncoded
    Observable<Bean<Object>> starComment(@Field("commentId") String commentId, @Field("isLike") boolean isLike);

    /**
     * anchor is sent alongside page and limit; a null anchor is dropped from the form rather than
     * sent as an empty value.
     */
    @POST("comment/replies_list")
    @FormUrlEncoded
    Observable<Bean<ReplyList>> getReplies(
            @Field("commentId") String commentId,
            @Field("anchor") String anchor,
            @Field("page") int page,
            @Field("limit") int limit
    );

    @POST("comment/comment_list")
    @FormUrlEncoded
    Observable<Bean<List<CommentList>>> getComments(
            @Field("bookId") String bookId,
            @Field("type") int type,
            @Field("page") int page,
            @Field("limit") int limit
    );
}
