package app.client.comic.mvvm.viewmodel;

import app.api.ComicChapterRepository;
import app.mvvm.model.remote.source.ComicChapterDataSource;
import app.net.api.SearchActions;
import app.net.api.PageAndBannerCallback;
import app.ui.BaseObserver;
import app.ui.BasePresenter;

/**
 * The search screen's view model: onComplete loads the hot searches (search_recommend) and
 * onProgress one page of the comics whose names match a keyword (search).
 */
public final class SearchViewModel extends BasePresenter<PageAndBannerCallback, ComicChapterDataSource> implements SearchActions {

    @Override
    public BaseObserver createObserver() {
        return new ComicChapterRepository();
    }

    /**
     * Takes no arguments, so the hot searches never depend on the typed text. Success goes to
     * onBannersLoaded and failure to onError.
     */
    @Override
    public void onComplete() {
        request(model.fetchBanners(), view::onBannersLoaded, view::onError);
    }

    /**
     * The keyword, page and limit go into the request unchanged. Nothing here checks for an empty
     * keyword or a page below 1.
     */
    @Override
    public void onProgress(String keyword, int page, int limit) {
        request(model.fetchComicPage(keyword, page, limit), view::onPageLoaded, view::onError);
    }
}
