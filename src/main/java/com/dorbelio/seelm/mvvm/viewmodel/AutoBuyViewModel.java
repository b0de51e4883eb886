package com.dorbelio.seelm.mvvm.viewmodel;

import com.dorbelio.seelm.mvvm.contract.AutoBuyModel;
import com.melvitix.tools.bean.Bean;

import app.api.MyTaskRepository;
import app.mvvm.model.remote.source.MyTaskDataSource;
import app.net.api.StringAction;
import app.net.api.UpdateCallback;
import app.ui.BaseObserver;
import app.ui.BasePresenter;
import app.ui.ResultCallback;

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
        setAutoBuy(autoBuy);
    }

    @Override
    public void setAutoBuy(String autoBuy) {
        request(model.fetchStatus(autoBuy), new ResultCallback<Bean<Object>>() {
            @Override
            public void onSuccess(Bean<Object> bean) {
                view.onUpdated(bean);
            }

            @Override
            public void onError(Throwable e) {
                view.onError(e);
            }
        });
    }
}
