package com.dorbelio.seelm.mvvm.viewmodel;

import com.dorbelio.seelm.mvvm.contract.ComicDetailsModel;
import com.dorbelio.seelm.mvvm.model.bean.Comic;
import com.melvitix.tools.bean.Bean;

import app.api.ComicChapterRepository;
import app.mvvm.model.remote.source.ComicChapterDataSource;
import app.net.api.ComicCallback;
import app.ui.BaseObserver;
import app.ui.BasePresenter;
import app.ui.ResultCallback;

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
        request(model.fetchComic(comicId), new ResultCallback<Bean<Comic>>() {
            @Override
            public void onSuccess(Bean<Comic> bean) {
                view.onComic(bean);
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    @Override
    public void getChapterList(String comicId) {
        request(model.fetchComicString(comicId), new ResultCallback<Bean<String>>() {
            @Override
            public void onSuccess(Bean<String> bean) {
                view.onJsonString(bean);
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }
}
