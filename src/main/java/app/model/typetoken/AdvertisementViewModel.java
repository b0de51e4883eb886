package app.model.typetoken;

import com.dorbelio.seelm.mvvm.model.bean.AD;
import com.melvitix.tools.bean.Bean;

import java.util.List;

import app.api.AdRepository;
import app.mvvm.model.remote.source.AdDataSource;
import app.net.api.AdCallback;
import app.ui.BaseObserver;
import app.ui.BasePresenter;
import app.ui.ResultCallback;

/**
 * Loads the ads of Home's floating button (ad), for the floating-ad status the config gives.
 */
public final class AdvertisementViewModel extends BasePresenter<AdCallback, AdDataSource> {

    @Override
    public BaseObserver createObserver() {
        return new AdRepository();
    }

    public void updateFloatingAd(String status) {
        request(model.fetchAds(status), new ResultCallback<Bean<List<AD>>>() {
            @Override
            public void onSuccess(Bean<List<AD>> bean) {
                view.onAds(bean);
            }

            @Override
            public void onError(Throwable e) {
                view.onError(e);
            }
        });
    }
}
