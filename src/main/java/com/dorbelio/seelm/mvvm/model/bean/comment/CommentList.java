package com.dorbelio.seelm.mvvm.model.bean.comment;

/**
 * Data holder for one entry of a comic's comment list. No present code reads a member of it, so
 * it carries no fields yet.
 */
public final class CommentList {

    public CommentList() {
        super();
    }
}
