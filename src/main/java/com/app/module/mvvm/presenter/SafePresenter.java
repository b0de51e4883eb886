package com.app.module.mvvm.presenter;

import app.api.UserRepositoryImpl;
import app.net.api.AccountCallback;
import app.net.api.SafeInfoCallback;
import app.net.api.UserApi;
import app.ui.BaseObserver;
import app.ui.BasePresenter;

/**
 * The safety screen's requests: its safety info (my/safe, to onSafeInfo), binding a WeChat or QQ
 * id (my/bind_third_login, to onSuccess) and unbinding one (my/unbind, to onSaved).
 */
public final class SafePresenter extends BasePresenter<SafeInfoCallback, UserApi> implements AccountCallback {

    @Override
    public BaseObserver createObserver() {
        return new UserRepositoryImpl();
    }

    @Override
    public void onFinish() {
        // Despite the name, onFinish loads the safety info.
        request(model.fetchSafeInfo(), view::onSafeInfo, view::onError);
    }

    @Override
    public void onSuccess(String weixinId, String qqId) {
        request(model.bindAccount(weixinId, qqId), view::onSuccess, view::onError);
    }

    @Override
    public void onMessage(String type) {
        // Despite the names, onMessage unbinds the account of the given type through model.logout,
        // and the answer arrives on onSaved.
        request(model.logout(type), view::onSaved, view::onError);
    }
}
