package com.app.main.core.viewmodel;

import app.api.ShelfRepository;
import app.net.api.ComicRepository;
import app.net.api.PageCallback;
import app.net.api.PageDetailCallback;
import app.ui.BaseObserver;
import app.ui.BasePresenter;

/**
 * The shelf's followed comics: loads them a page at a time (comic/my_comic) and unfollows the
 * chosen ones (comic/batch_unfollow), answering on the view's PageDetailCallback.
 */
public final class PageViewModel extends BasePresenter<PageDetailCallback, ComicRepository> implements PageCallback {

    @Override
    public BaseObserver createObserver() {
        // The observer that this presenter's requests report through.
        return new ShelfRepository();
    }

    @Override
    public void loadPage(int page, int limit) {
        // page and limit are sent as given. Rows reach view.onPage and failures reach
        // view.onError.
        request(model.fetchPages(page, limit), view::onPage, view::onError);
    }

    @Override
    public void onPageId(String ids) {
        // ids is a single String holding the chosen comics' ids, sent in one unfollow request.
        request(model.fetchCode(ids), view::onPageText, view::onError);
    }
}
