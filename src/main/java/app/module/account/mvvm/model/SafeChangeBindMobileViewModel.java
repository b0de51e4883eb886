package app.module.account.mvvm.model;

import com.melvitix.tools.bean.Bean;

import app.api.UserRepositoryImpl;
import app.net.api.SimpleCallback2;
import app.net.api.ThreeStringAction;
import app.net.api.UserApi;
import app.ui.BaseObserver;
import app.ui.BasePresenter;
import app.ui.ResultCallback;

/**
 * Binds a mobile number to the account, or changes the bound one (my/replay_mobile), with the SMS
 * code sent to the new number. Both the bind and the change-bind screens use it.
 */
public final class SafeChangeBindMobileViewModel extends BasePresenter<SimpleCallback2, UserApi> implements ThreeStringAction {

    @Override
    public BaseObserver createObserver() {
        return new UserRepositoryImpl();
    }

    @Override
    public void perform(String mobile, String password, String verify) {
        request(model.submitSafeInfo(mobile, password, verify), new ResultCallback<Bean<Object>>() {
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
