package app.client.comic.mvvm.viewmodel;

import com.dorbelio.seelm.mvvm.model.bean.Comic;
import com.melvitix.tools.bean.Bean;

import java.util.List;

import app.api.ComicChapterRepository;
import app.mvvm.model.remote.source.ComicChapterDataSource;
import app.net.api.ComicListCallback;
import app.net.api.DoneCallback;
import app.ui.BaseObserver;
import app.ui.BasePresenter;
import app.ui.ResultCallback;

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
        request(model.fetchComics(), new ResultCallback<Bean<List<Comic>>>() {
            @Override
            public void onSuccess(Bean<List<Comic>> bean) {
                view.onComics(bean);
            }

            @Override
            public void onError(Throwable e) {
                view.onError(e);
            }
        });
    }
}
