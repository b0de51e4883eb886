package com.app.module.mvvm.presenter;

import com.dorbelio.seelm.mvvm.model.bean.SafeInfo;
import com.melvitix.tools.bean.Bean;

import app.api.UserRepositoryImpl;
import app.net.api.AccountCallback;
import app.net.api.SafeInfoCallback;
import app.net.api.UserApi;
import app.ui.BaseObserver;
import app.ui.BasePresenter;
import app.ui.ResultCallback;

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
        request(model.fetchSafeInfo(), new ResultCallback<Bean<SafeInfo>>() {
            @Override
            public void onSuccess(Bean<SafeInfo> bean) {
                view.onSafeInfo(bean);
            }

            @Override
            public void onError(Throwable e) {
                view.onError(e);
            }
        });
    }

    @Override
    public void onSuccess(String weixinId, String qqId) {
        request(model.bindAccount(weixinId, qqId), new ResultCallback<Bean<Object>>() {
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

    @Override
    public void onMessage(String type) {
        request(model.logout(type), new ResultCallback<Bean<Object>>() {
            @Override
            public void onSuccess(Bean<Object> bean) {
                view.onSaved(bean);
            }

            @Override
            public void onError(Throwable e) {
                view.onError(e);
            }
        });
    }
}
