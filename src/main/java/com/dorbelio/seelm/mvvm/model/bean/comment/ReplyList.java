package com.dorbelio.seelm.mvvm.model.bean.comment;

/**
 * Data holder for one page of a comment's replies. No present code reads a member of it, so it
 * carries no fields yet.
 */
public final class ReplyList {

    public ReplyList() {
        super();
    }
}
