/*
 * Reactive contract for comment data: fetching details, paged replies and paged comment lists,
 * posting comments and replies, and setting a like. Each call yields an Observable of a Bean
 * response, typed where a model class exists and Object otherwise.
 */
package app.net.api;

import io.reactivex.Observable;

import com.dorbelio.seelm.mvvm.model.bean.comment.CommentDetails;
import com.dorbelio.seelm.mvvm.model.bean.comment.CommentList;
import com.dorbelio.seelm.mvvm.model.bean.comment.ReplyList;
import com.melvitix.tools.bean.Bean;

import java.util.List;

/**
 * 评论数据仓库接口
 */
public interface CommentRepository {
    /**
     * 获取评论详情
     * @return 评论详情
     */
    Observable<Bean<CommentDetails>> fetchCommentDetails(String commentId);

    /**
     * Posts a comment body against a comic id and a chapter id; the response payload is untyped.
     */
    Observable<Bean<Object>> postComment(String comicId, String chapterId, String body);

    Observable<Bean<Object>> postReply(String cp, String code, String width, String height);

    Observable<Bean<Object>> setLike(String noteClass, boolean code);

    /**
     * 获取回复列表
     * @return 回复列表
     */
    Observable<Bean<ReplyList>> fetchReplyList(String commentId, String type, int page, int limit);

    /**
     * 获取评论列表
     * @return 评论列表
     */
    Observable<Bean<List<CommentList>>> fetchCommentList(String comicId, int chapterId, int page, int limit);
}
