package com.dorbelio.seelm.mvvm.model.bean.comment;

import java.util.List;

/**
 * Data holder for one entry of a comic's comment list: the comment, how many users like it, how
 * many replies it has and the first of them.
 */
public final class CommentList {

    /**
     * getComment returns this unchanged, so it may be null.
     */
    private Comment comment;
    private int likeCount;
    private int replyCount;
    private List<Reply> replies;

    public CommentList() {
        super();
    }

    public final Comment getComment() {
        return this.comment;
    }

    public final int getLikeCount() {
        return this.likeCount;
    }

    /**
     * Changes only the stored count; the comment's isLike is not updated with it.
     */
    public final void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public final int getReplyCount() {
        return this.replyCount;
    }

    /**
     * May return null when the comment has no replies.
     */
    public final List<Reply> getReplies() {
        return this.replies;
    }
}
