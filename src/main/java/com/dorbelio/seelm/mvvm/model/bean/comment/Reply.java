package com.dorbelio.seelm.mvvm.model.bean.comment;

/**
 * Data holder for one reply to a comment. The String getters return "" in place of null; an
 * empty toId means the reply answers the comment itself. replyTime is in milliseconds.
 */
public final class Reply {

    private String commentId;
    private String content;
    private String fromAvatar;
    private String fromName;
    private String id;
    /**
     * The three ints read as 0 when never set; none of them can be null.
     */
    private int isLike;
    private int level;
    private int likeCount;
    private long replyTime;
    private String toId;
    private String toName;

    public Reply() {
        super();
    }

    public final String getCommentId() {
        String s = this.commentId;
        return s == null ? "" : s;
    }

    public final String getContent() {
        String s = this.content;
        return s == null ? "" : s;
    }

    public final String getFromAvatar() {
        String s = this.fromAvatar;
        return s == null ? "" : s;
    }

    public final String getFromName() {
        String s = this.fromName;
        return s == null ? "" : s;
    }

    public final String getId() {
        String s = this.id;
        return s == null ? "" : s;
    }

    /**
     * The VIP level of the author: 5 is super VIP, above 1 is VIP.
     */
    public final int getLevel() {
        return this.level;
    }

    public final int getLikeCount() {
        return this.likeCount;
    }

    public final long getReplyTime() {
        return this.replyTime;
    }

    /**
     * A null toId also comes back as "", so a missing target and an empty one read the same.
     */
    public final String getToId() {
        String s = this.toId;
        return s == null ? "" : s;
    }

    public final String getToName() {
        String s = this.toName;
        return s == null ? "" : s;
    }

    /**
     * Returns the raw int, 1 when liked. The setter is setLike, as for Comic.isFollow.
     */
    public final int isLike() {
        return this.isLike;
    }

    public final void setLike(int isLike) {
        this.isLike = isLike;
    }

    /**
     * Changes only the stored count; isLike is set separately, so a like toggle must update both.
     */
    public final void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }
}
