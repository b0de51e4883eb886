package com.dorbelio.seelm.mvvm.model.bean.comment;

/**
 * Data holder for one comment. The String getters return "" in place of null; level and isLike
 * default to 0, and commentTime is in milliseconds.
 */
public final class Comment {

    /**
     * Apart from isLike, no field has a setter in this class.
     */
    private String chapterId;
    private String chapterTitle;
    private long commentTime;
    private String content;
    private String id;
    private int isLike;
    private int level;
    private String userAvatar;
    private String userName;

    public Comment() {
        super();
    }

    /**
     * "" when the comment was not made on a chapter.
     */
    public final String getChapterId() {
        String s = this.chapterId;
        return s == null ? "" : s;
    }

    public final String getChapterTitle() {
        String s = this.chapterTitle;
        return s == null ? "" : s;
    }

    /**
     * 0 when the time was never set, which reads as the epoch.
     */
    public final long getCommentTime() {
        return this.commentTime;
    }

    public final String getContent() {
        String s = this.content;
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

    public final String getUserAvatar() {
        String s = this.userAvatar;
        return s == null ? "" : s;
    }

    public final String getUserName() {
        String s = this.userName;
        return s == null ? "" : s;
    }

    /**
     * Returns the raw int, 1 when liked.
     */
    public final int isLike() {
        return this.isLike;
    }

    /**
     * Stores the int as given; isLike treats only 1 as liked, so a toggle should write 1 or 0.
     */
    public final void setLike(int isLike) {
        this.isLike = isLike;
    }
}
