package app.model.typetoken;

import app.api.HomeRepositoryImpl;
import app.net.api.CategoryApi;
import app.net.api.IntCallback;
import app.net.api.RecommendCallback;
import app.ui.BaseObserver;
import app.ui.BasePresenter;

/**
 * Loads a home tab's feed: onFirstInt its recommend sections (home/recommend), onSecondInt its
 * banners (home/banner), both for the platform given (2 is the Hot tab).
 */
public class HotViewModel extends BasePresenter<RecommendCallback, CategoryApi> implements IntCallback {

    @Override
    public BaseObserver createObserver() {
        return new HomeRepositoryImpl();
    }

    @Override
    public void onFirstInt(int plat) {
        // plat picks the tab, with 2 for Hot.
        request(model.fetchRecommends(plat), view::onRecommends, view::onError);
    }

    @Override
    public void onSecondInt(int plat) {
        // This is a separate request from the sections, and its result comes back through a
        // different callback.
        request(model.fetchTypedBanners(plat), view::onBanners, view::onError);
    }
}
