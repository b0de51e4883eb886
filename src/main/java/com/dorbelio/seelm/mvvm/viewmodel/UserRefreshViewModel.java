/*
 * Refreshes the shared signed-in user. The answer from fetchUserInfo is copied into GlobalState
 * only when it is usable, and it is then passed to the view in every case.
 */
package com.dorbelio.seelm.mvvm.viewmodel;

import com.dorbelio.seelm.mvvm.contract.UserRefreshModel;
import com.dorbelio.seelm.mvvm.model.bean.UserInfo;
import com.melvitix.tools.bean.Bean;

import app.api.UserRepositoryImpl;
import app.common.GlobalState;
import app.net.api.UserApi;
import app.net.api.UserInfoCallback;
import app.ui.BaseObserver;
import app.ui.BasePresenter;
import app.ui.ResultCallback;

/**
 * Fetches the signed-in user again (my/ref_user). A fresh user replaces GlobalState's and goes out
 * through userInfoLiveData, which the screens observe, before the view's onUserInfo.
 */
public final class UserRefreshViewModel extends BasePresenter<UserInfoCallback, UserApi> implements UserRefreshModel {

    @Override
    public BaseObserver createObserver() {
        return new UserRepositoryImpl();
    }

    @Override
    public void refreshUserInfo() {
        request(model.fetchUserInfo(), new ResultCallback<Bean<UserInfo>>() {
            @Override
            public void onSuccess(Bean<UserInfo> bean) {
                // A 200 code with null data, or any other code, leaves GlobalState untouched but
                // still reaches onUserInfo below.
                if (bean.getCode() == 200 && bean.getData() != null) {
                    GlobalState.userInfo = bean.getData();
                    // userInfo is assigned first, so observers run by setValue already find the
                    // new user in GlobalState.
                    GlobalState.userInfoLiveData.setValue(bean);
                }
                view.onUserInfo(bean);
            }

            // Failures change nothing here and reach no one.
            @Override
            public void onError(Throwable e) {
            }
        });
    }
}
