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
 * Loads the ads of one ad place (the wallet's banner is place "16") for the view's onAds.
 */
public final class TrackViewModel extends BasePresenter<AdCallback, AdDataSource> {

    @Override
    public BaseObserver createObserver() {
        return new AdRepository();
    }

    public final void track(String id) {
        request(model.fetchAds(id), new ResultCallback<Bean<List<AD>>>() {
            @Override
            public void onSuccess(Bean<List<AD>> bean) {
                view.onAds(bean);
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }
}
