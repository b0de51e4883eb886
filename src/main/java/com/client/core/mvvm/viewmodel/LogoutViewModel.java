package com.client.core.mvvm.viewmodel;

import com.client.core.mvvm.contract.LogoutActions;
import com.melvitix.tools.bean.Bean;

import app.api.MyTaskRepository;
import app.mvvm.model.remote.source.MyTaskDataSource;
import app.net.api.ObjectResultCallback;
import app.ui.BaseObserver;
import app.ui.BasePresenter;
import app.ui.ResultCallback;

/**
 * Logs the user out on the server (logout). The screen clears the local user when the answer is
 * 200.
 */
public final class LogoutViewModel extends BasePresenter<ObjectResultCallback, MyTaskDataSource> implements LogoutActions {

    @Override
    public BaseObserver createObserver() {
        return new MyTaskRepository();
    }

    @Override
    public void onDone() {
        request(model.signIn(), new ResultCallback<Bean<Object>>() {
            @Override
            public void onSuccess(Bean<Object> bean) {
                view.onSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                view.onError(e);
            }
        });
    }
}
