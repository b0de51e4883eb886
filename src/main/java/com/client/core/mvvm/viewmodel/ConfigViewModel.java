package com.client.core.mvvm.viewmodel;

import com.melvitix.tools.bean.Bean;

import app.api.MyTaskRepository;
import app.mvvm.model.remote.source.MyTaskDataSource;
import app.net.api.StringAction;
import app.net.api.UpdateCallback;
import app.ui.BaseObserver;
import app.ui.BasePresenter;
import app.ui.ResultCallback;

/**
 * Turns automatic buying of the next chapter on ("1") or off ("0") for the user (my/auto_buy).
 */
public final class ConfigViewModel extends BasePresenter<UpdateCallback, MyTaskDataSource> implements StringAction {

    @Override
    public BaseObserver createObserver() {
        return new MyTaskRepository();
    }

    @Override
    public void perform(String autoBuy) {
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
