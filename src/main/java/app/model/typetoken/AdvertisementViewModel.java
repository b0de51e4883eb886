package app.model.typetoken;

import app.api.AdRepository;
import app.mvvm.model.remote.source.AdDataSource;
import app.net.api.AdCallback;
import app.net.api.ToastCallback;
import app.ui.BaseObserver;
import app.ui.BasePresenter;

/**
 * Loads the ads of one ad place (ad) for the view's onAds: Home's floating button asks for the
 * floating-ad status the config gives, the shelf (as ToastCallback) for its banner's place "15",
 * the wallet (track) for its banner's place "16".
 */
public final class AdvertisementViewModel extends BasePresenter<AdCallback, AdDataSource> implements ToastCallback {

    @Override
    public BaseObserver createObserver() {
        return new AdRepository();
    }

    @Override
    public void showMessage(String id) {
        // showMessage and track lead to the same request; id is the ad place, for example "15" for
        // the shelf.
        updateFloatingAd(id);
    }

    public final void track(String id) {
        updateFloatingAd(id);
    }

    public void updateFloatingAd(String status) {
        // Every call sends a new request and nothing is cached here.
        request(model.fetchAds(status), view::onAds, view::onError);
    }
}
