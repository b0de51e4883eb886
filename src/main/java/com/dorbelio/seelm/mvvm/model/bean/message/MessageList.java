package com.dorbelio.seelm.mvvm.model.bean.message;

import java.util.List;

/**
 * Data holder for one page of messages of type T, with the user's unread count. unread defaults
 * to 0.
 */
public final class MessageList<T> {

    /**
     * Check for null before iterating; changes to the returned list change this object's list too.
     */
    private List<T> list;
    private int unread;

    public MessageList() {
        super();
    }

    /**
     * May return null rather than an empty list. It returns the stored list itself.
     */
    public final List<T> getList() {
        return this.list;
    }

    public final int getUnread() {
        return this.unread;
    }
}
