/*
 * Asks the chapter data source for a comic's details and for its chapter list as a string, and
 * passes each answer to the view's onComic or onJsonString.
 */
package com.dorbelio.seelm.mvvm.viewmodel;

import com.dorbelio.seelm.mvvm.contract.ComicDetailsModel;

import app.api.ComicChapterRepository;
import app.mvvm.model.remote.source.ComicChapterDataSource;
import app.net.api.ComicCallback;
import app.ui.BaseObserver;
import app.ui.BasePresenter;

/**
 * Loads a comic (comic/detail) and its scrambled chapter list (v/comic/chapter_list); the view
 * decodes the list.
 */
public final class ComicDetailsViewModel extends BasePresenter<ComicCallback, ComicChapterDataSource> implements ComicDetailsModel {

    @Override
    public BaseObserver createObserver() {
        return new ComicChapterRepository();
    }

    @Override
    public void getComicDetails(String comicId) {
        // Failures are dropped by the empty error handler, so the view gets no callback when a
        // request fails.
        request(model.fetchComic(comicId), view::onComic, e -> { });
    }

    @Override
    public void getChapterList(String comicId) {
        request(model.fetchComicString(comicId), view::onJsonString, e -> { });
    }
}
