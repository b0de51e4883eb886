package com.client.core.mvvm.viewmodel;

import com.client.core.mvvm.contract.LogoutActions;

import app.api.MyTaskRepository;
import app.mvvm.model.remote.source.MyTaskDataSource;
import app.net.api.ObjectResultCallback;
import app.ui.BaseObserver;
import app.ui.BasePresenter;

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
        // The model call is named signIn but is the logout request. The screen reads its answer in
        // onSuccess.
        request(model.signIn(), view::onSuccess, view::onError);
    }
}
