package com.dorbelio.seelm.mvvm.viewmodel;

import com.dorbelio.seelm.mvvm.contract.AutoBuyModel;

import app.api.MyTaskRepository;
import app.mvvm.model.remote.source.MyTaskDataSource;
import app.net.api.StringAction;
import app.net.api.UpdateCallback;
import app.ui.BaseObserver;
import app.ui.BasePresenter;

/**
 * Keeps the user's auto-buy setting on the server (my/auto_buy) and tells the view's onUpdated.
 * The reader calls it as AutoBuyModel, the settings screen as StringAction.
 */
public final class AutoBuyViewModel extends BasePresenter<UpdateCallback, MyTaskDataSource> implements AutoBuyModel, StringAction {

    @Override
    public BaseObserver createObserver() {
        return new MyTaskRepository();
    }

    @Override
    public void perform(String autoBuy) {
        // The settings screen's entry point. It sends the same request as setAutoBuy.
        setAutoBuy(autoBuy);
    }

    @Override
    public void setAutoBuy(String autoBuy) {
        // Success goes to the view's onUpdated, failure to its onError.
        request(model.fetchStatus(autoBuy), view::onUpdated, view::onError);
    }
}
