package com.dorbelio.seelm.mvvm.contract;

/**
 * Posts a comment on a comic, from one of its chapters.
 */
public interface CommentModel {
    /**
     * bookId names the comic, and chapterId the chapter it was written from.
     */
    void sendComment(String bookId, String chapterId, String content);
}
