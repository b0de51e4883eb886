package app.client.comic.mvvm.viewmodel;

import com.dorbelio.seelm.mvvm.model.bean.BannerInfo;
import com.dorbelio.seelm.mvvm.model.bean.Page;
import com.melvitix.tools.bean.Bean;

import java.util.List;

import app.api.ComicChapterRepository;
import app.mvvm.model.remote.source.ComicChapterDataSource;
import app.net.api.DownloadCallback2;
import app.net.api.PageAndBannerCallback;
import app.ui.BaseObserver;
import app.ui.BasePresenter;
import app.ui.ResultCallback;

/**
 * The search screen's view model: onComplete loads the hot searches (search_recommend) and
 * onProgress one page of the comics whose names match a keyword (search).
 */
public final class SearchViewModel extends BasePresenter<PageAndBannerCallback, ComicChapterDataSource> implements DownloadCallback2 {

    @Override
    public BaseObserver createObserver() {
        return new ComicChapterRepository();
    }

    @Override
    public void onComplete() {
        request(model.fetchBanners(), new ResultCallback<Bean<List<BannerInfo>>>() {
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

    @Override
    public void onProgress(String keyword, int page, int limit) {
        request(model.fetchComicPage(keyword, page, limit), new ResultCallback<Bean<Page>>() {
            @Override
            public void onSuccess(Bean<Page> bean) {
                view.onPageLoaded(bean);
            }

            @Override
            public void onError(Throwable e) {
                view.onError(e);
            }
        });
    }
}
