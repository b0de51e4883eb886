package app.model.typetoken;

import app.api.HomeRepositoryImpl;
import app.net.api.CategoryApi;
import app.net.api.CategoryCallback;
import app.net.api.PageApi;
import app.ui.BaseObserver;
import app.ui.BasePresenter;

/**
 * The category screen's view model: onStart loads the categories (comic/category) and
 * onPageLoaded one page of the comics that pass the filters (comic/category_detail).
 */
public final class ComicViewModel extends BasePresenter<CategoryCallback, CategoryApi> implements PageApi {

    @Override
    public BaseObserver createObserver() {
        return new HomeRepositoryImpl();
    }

    @Override
    public void onStart() {
        request(model.fetchCategories(), view::onCategories, view::onError);
    }

    @Override
    public void onPageLoaded(int id, int free, int status, int hot, int page, int limit) {
        // The filters and paging must keep this order; all are ints, so a swapped argument still
        // compiles.
        request(model.fetchFilteredPage(id, free, status, hot, page, limit), view::onPage, view::onError);
    }
}
