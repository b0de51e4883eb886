package app.comic.core.mvvm.model;

import com.dorbelio.seelm.mvvm.model.bean.BannerInfo;
import com.melvitix.tools.bean.Bean;

import java.util.List;

import app.api.HomeRepositoryImpl;
import app.net.api.BannerCallback;
import app.net.api.CategoryApi;
import app.net.api.ChapterProgressCallback;
import app.ui.BaseObserver;
import app.ui.BasePresenter;
import app.ui.ResultCallback;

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
        request(model.fetchBanners(id, page, limit), new ResultCallback<Bean<List<BannerInfo>>>() {
            @Override
            public void onSuccess(Bean<List<BannerInfo>> bean) {
                view.onBannersLoaded(bean);
            }

            @Override
            public void onError(Throwable e) {
                view.onError(e);
            }
        });
    }
}
