package com.dorbelio.seelm.mvvm.model.bean.message;

/**
 * Data holder for one interaction message: a reply or like on the user's comment. The String
 * getters return "" in place of null; isRead defaults to 0 (unread), and time is in milliseconds.
 */
public final class InteractMessage {

    /**
     * Only isRead has a setter; the other fields keep whatever they were given.
     */
    private String commentId;
    private String content;
    private String fromAvatar;
    private String fromName;
    private String id;
    /**
     * A primitive, so never null.
     */
    private int isRead;
    private String replyId;
    private long time;
    private String title;

    public InteractMessage() {
        super();
    }

    public final String getCommentId() {
        String s = this.commentId;
        return s == null ? "" : s;
    }

    /**
     * The reply's text; "" for a like.
     */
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

    public final String getReplyId() {
        String s = this.replyId;
        return s == null ? "" : s;
    }

    /**
     * 0 when the time was never set, which reads as the epoch.
     */
    public final long getTime() {
        return this.time;
    }

    /**
     * What the sender did, as the server words it.
     */
    public final String getTitle() {
        String s = this.title;
        return s == null ? "" : s;
    }

    /**
     * Returns the raw int, 1 when read. The setter is setRead, as for Comic.isFollow.
     */
    public final int isRead() {
        return this.isRead;
    }

    /**
     * Stores the int as given; isRead treats only 1 as read, so marking read should write 1.
     */
    public final void setRead(int isRead) {
        this.isRead = isRead;
    }
}
