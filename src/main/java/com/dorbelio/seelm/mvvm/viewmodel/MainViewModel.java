package com.dorbelio.seelm.mvvm.viewmodel;

import com.dorbelio.seelm.mvvm.contract.MainCallback;
import com.dorbelio.seelm.mvvm.contract.MainModel;

import app.api.AboutRepository;
import app.net.api.ConfigRepository;
import app.ui.BaseObserver;
import app.ui.BasePresenter;

/**
 * The main view model; its holders keep it for later, and the reader sends no request through it.
 */
public final class MainViewModel extends BasePresenter<MainCallback, ConfigRepository> implements MainModel {

    /**
     * Only the observer is supplied; this class sends no request of its own.
     */
    @Override
    public BaseObserver createObserver() {
        return new AboutRepository();
    }
}
