package com.dorbelio.seelm.mvvm.model.bean.message;

/**
 * Data holder for one system message. The String getters return "" in place of null; isRead
 * defaults to 0 (unread), and time is in milliseconds.
 */
public final class SystemMessage {

    private String content;
    private String id;
    private int isRead;
    private long time;
    private String title;

    public SystemMessage() {
        super();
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
     * 0 when the time was never set, which reads as the epoch.
     */
    public final long getTime() {
        return this.time;
    }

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
