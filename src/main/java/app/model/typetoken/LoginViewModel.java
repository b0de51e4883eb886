package app.model.typetoken;

import com.dorbelio.seelm.mvvm.model.bean.UserInfo;
import com.melvitix.tools.bean.Bean;

import org.greenrobot.eventbus.EventBus;

import app.api.UserRepositoryImpl;
import app.common.GlobalState;
import app.fragment.CacheStore;
import app.holder.IndexedValue;
import app.net.api.LikeCallback;
import app.net.api.UserApi;
import app.net.api.LoginResultCallback;
import app.ui.BaseObserver;
import app.ui.BasePresenter;
import app.ui.ResultCallback;

/**
 * Logs in with an SMS code (login_sms, onLikeAdded) or a password (login, onLikeRemoved). A user
 * that comes back is logged in: the token and user go into GlobalState, userInfoLiveData and the
 * userInfo cache, then event 103 closes the login screens.
 */
public final class LoginViewModel extends BasePresenter<LoginResultCallback, UserApi> implements LikeCallback {

    @Override
    public BaseObserver createObserver() {
        return new UserRepositoryImpl();
    }

    /**
     * Both logins share LoginResult, so a code login and a password login store the user the same
     * way.
     */
    @Override
    public void onLikeAdded(String mobile, String verify) {
        request(model.fetchUserByToken(mobile, verify), new LoginResult());
    }

    @Override
    public void onLikeRemoved(String mobile, String password) {
        request(model.refreshUser(mobile, password), new LoginResult());
    }

    private final class LoginResult extends ResultCallback<Bean<UserInfo>> {
        @Override
        public void onSuccess(Bean<UserInfo> bean) {
            UserInfo user = bean.getData();
            // Only a 200 with a user stores anything. Otherwise nothing changes and no event is
            // posted.
            if (bean.getCode() == 200 && user != null) {
                GlobalState.INSTANCE.setToken(user.getToken());
                GlobalState.userInfo = user;
                GlobalState.userInfoLiveData.setValue(bean);
                CacheStore.save(getContext(), "userInfo", user);
                // Posted last, so whoever closes the login screens already finds the token and
                // user stored.
                EventBus.getDefault().post(new IndexedValue<>(103, null));
            }
            // Reached in every case, including a non-200 code or no user, so the view must check
            // the code itself.
            view.onUserInfo(bean);
        }

        @Override
        public void onError(Throwable e) {
            view.onError(e);
        }
    }
}
