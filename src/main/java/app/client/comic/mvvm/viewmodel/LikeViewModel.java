package app.client.comic.mvvm.viewmodel;

import app.api.ComicChapterRepository;
import app.mvvm.model.remote.source.ComicChapterDataSource;
import app.net.api.ComicListCallback;
import app.net.api.DoneCallback;
import app.ui.BaseObserver;
import app.ui.BasePresenter;

/**
 * Loads the "guess you like" comics (comic/like) and hands them to the view's onComics.
 */
public final class LikeViewModel extends BasePresenter<ComicListCallback, ComicChapterDataSource> implements DoneCallback {

    @Override
    public BaseObserver createObserver() {
        return new ComicChapterRepository();
    }

    @Override
    public void onDone() {
        // There are no arguments, so the server picks the comics; every call sends a new request.
        request(model.fetchComics(), view::onComics, view::onError);
    }
}
