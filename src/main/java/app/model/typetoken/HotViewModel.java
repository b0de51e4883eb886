package app.model.typetoken;

import com.dorbelio.seelm.mvvm.model.bean.BannerInfo;
import com.dorbelio.seelm.mvvm.model.bean.Recommend;
import com.melvitix.tools.bean.Bean;

import java.util.List;

import app.api.HomeRepositoryImpl;
import app.net.api.CategoryApi;
import app.net.api.IntCallback;
import app.net.api.RecommendCallback;
import app.ui.BaseObserver;
import app.ui.BasePresenter;
import app.ui.ResultCallback;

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
        request(model.fetchRecommends(plat), new ResultCallback<Bean<List<Recommend>>>() {
            @Override
            public void onSuccess(Bean<List<Recommend>> bean) {
                view.onRecommends(bean);
            }

            @Override
            public void onError(Throwable e) {
                view.onError(e);
            }
        });
    }

    @Override
    public void onSecondInt(int plat) {
        request(model.fetchTypedBanners(plat), new ResultCallback<Bean<List<BannerInfo>>>() {
            @Override
            public void onSuccess(Bean<List<BannerInfo>> bean) {
                view.onBanners(bean);
            }

            @Override
            public void onError(Throwable e) {
                view.onError(e);
            }
        });
    }
}
