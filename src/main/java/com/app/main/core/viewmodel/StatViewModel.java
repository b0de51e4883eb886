package com.app.main.core.viewmodel;

import com.dorbelio.seelm.mvvm.model.bean.AD;
import com.melvitix.tools.bean.Bean;

import java.util.List;

import app.api.AdRepository;
import app.mvvm.model.remote.source.AdDataSource;
import app.net.api.AdCallback;
import app.net.api.ToastCallback;
import app.ui.BaseObserver;
import app.ui.BasePresenter;
import app.ui.ResultCallback;

/**
 * Fetches the ads of the ad place whose id it is given (the shelf's is "15") and hands them to
 * the view's onAds.
 */
public final class StatViewModel extends BasePresenter<AdCallback, AdDataSource> implements ToastCallback {

    @Override
    public BaseObserver createObserver() {
        return new AdRepository();
    }

    @Override
    public void showMessage(String id) {
        request(model.fetchAds(id), new ResultCallback<Bean<List<AD>>>() {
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
