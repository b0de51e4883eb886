/*
 * Sends one comment for a book chapter through the repository's postComment and passes the answer
 * straight to the view. It keeps no state and adds no checks of its own.
 */
package com.dorbelio.seelm.mvvm.viewmodel;

import com.dorbelio.seelm.mvvm.contract.CommentCallback;
import com.dorbelio.seelm.mvvm.contract.CommentModel;

import app.api.CommentRepositoryImpl;
import app.net.api.CommentRepository;
import app.ui.BaseObserver;
import app.ui.BasePresenter;

/**
 * Posts a comment (comment/post_comment) and hands the answer to the view's onComment.
 */
public final class CommentViewModel extends BasePresenter<CommentCallback, CommentRepository> implements CommentModel {

    @Override
    public BaseObserver createObserver() {
        return new CommentRepositoryImpl();
    }

    @Override
    public void sendComment(String bookId, String chapterId, String content) {
        // Failures go to an empty handler, so the view's onComment hears only of answers.
        request(model.postComment(bookId, chapterId, content), view::onComment, e -> { });
    }
}
