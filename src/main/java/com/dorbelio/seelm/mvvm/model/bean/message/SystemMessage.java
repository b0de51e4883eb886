package com.dorbelio.seelm.mvvm.model.bean.message;

/**
 * Data holder for one system message. getId returns "" in place of null; isRead defaults to 0
 * (unread).
 */
public final class SystemMessage {

    private String id;
    private int isRead;

    public SystemMessage() {
        super();
    }

    public final String getId() {
        String s = this.id;
        return s == null ? "" : s;
    }

    /**
     * Returns the raw int, 1 when read. The setter is setRead, as for Comic.isFollow.
     */
    public final int isRead() {
        return this.isRead;
    }

    public final void setRead(int isRead) {
        this.isRead = isRead;
    }
}
