package app.model.typetoken;

import com.dorbelio.seelm.mvvm.model.bean.UserInfo;
import com.melvitix.tools.bean.Bean;

import app.api.UserRepositoryImpl;
import app.common.GlobalState;
import app.fragment.CacheStore;
import app.net.api.LoginActions;
import app.net.api.UserApi;
import app.net.api.UserInfoCallback;
import app.ui.BaseObserver;
import app.ui.BasePresenter;
import app.ui.ResultCallback;

/**
 * The user refresh of the Mine tab, Settings, the wallet, the special offer and the reader: reloads
 * the signed-in user (my/ref_user). A user that comes back replaces the one in GlobalState,
 * userInfoLiveData and the userInfo cache, so every screen observing it redraws.
 */
public final class MineViewModel extends BasePresenter<UserInfoCallback, UserApi> implements LoginActions {

    @Override
    public BaseObserver createObserver() {
        return new UserRepositoryImpl();
    }

    @Override
    public void onLogout() {
        request(model.fetchUserInfo(), new ResultCallback<Bean<UserInfo>>() {
            @Override
            public void onSuccess(Bean<UserInfo> bean) {
                UserInfo user = bean.getData();
                // Only a 200 answer that carries a user replaces the shared state; any other
                // answer leaves GlobalState, the live data and the cache as they were.
                if (bean.getCode() == 200 && user != null) {
                    GlobalState.userInfo = user;
                    GlobalState.userInfoLiveData.setValue(bean);
                    CacheStore.save(getContext(), "userInfo", user);
                }
                // The view hears of every answer, a failed code included, so it must check the
                // code itself.
                view.onUserInfo(bean);
            }

            @Override
            public void onError(Throwable e) {
                view.onError(e);
            }
        });
    }
}
