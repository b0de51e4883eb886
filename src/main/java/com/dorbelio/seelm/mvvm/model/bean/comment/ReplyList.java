package com.dorbelio.seelm.mvvm.model.bean.comment;

import java.util.List;

/**
 * Data holder for one page of a comment's replies, the oldest first; the anchor reply, when one
 * was asked for, comes first on page 1. total counts all the comment's replies.
 */
public final class ReplyList {

    private List<Reply> list;
    private int total;

    public ReplyList() {
        super();
    }

    /**
     * May return null rather than an empty list.
     */
    public final List<Reply> getList() {
        return this.list;
    }

    /**
     * Counts all replies, so it can exceed the size of getList; compare the two to tell whether
     * more pages remain.
     */
    public final int getTotal() {
        return this.total;
    }
}
