/*
 * Requests one page of free comics through the home repository and hands the page to the view's
 * onPageLoaded, or the failure to onError.
 */
package app.model.typetoken;

import app.api.HomeRepositoryImpl;
import app.net.api.CategoryApi;
import app.net.api.IntPairCallback;
import app.net.api.FreeComicsCallback;
import app.ui.BaseObserver;
import app.ui.BasePresenter;

/**
 * The free comics' view model: onPair loads one page of them (free/book).
 */
public final class ComicListViewModelImpl extends BasePresenter<FreeComicsCallback, CategoryApi> implements IntPairCallback {

    @Override
    public BaseObserver createObserver() {
        return new HomeRepositoryImpl();
    }

    @Override
    public void onPair(int page, int limit) {
        // The view model keeps no paging state, so the caller must pass the next page each time.
        request(model.fetchPage(page, limit), view::onPageLoaded, view::onError);
    }
}
