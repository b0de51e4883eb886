package app.comic.core.mvvm.model;

import app.api.HomeRepositoryImpl;
import app.net.api.BannerCallback;
import app.net.api.CategoryApi;
import app.net.api.ChapterProgressCallback;
import app.ui.BaseObserver;
import app.ui.BasePresenter;

/**
 * The recommend list's view model: onChapterChanged loads one page of a home section's comics
 * (home/recommend_list) by the section id.
 */
public final class ComicViewModel extends BasePresenter<BannerCallback, CategoryApi> implements ChapterProgressCallback {

    @Override
    public BaseObserver createObserver() {
        return new HomeRepositoryImpl();
    }

    @Override
    public void onChapterChanged(String id, int page, int limit) {
        // id is the home section id. The reply arrives through onBannersLoaded.
        request(model.fetchBanners(id, page, limit), view::onBannersLoaded, view::onError);
    }
}
