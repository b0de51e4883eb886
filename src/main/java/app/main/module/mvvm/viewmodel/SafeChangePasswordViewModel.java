/*
 * Sends the new password and SMS code through the user repository. The server's answer bean goes
 * to the view's onResult whatever its code, and a failure goes to onError.
 */
package app.main.module.mvvm.viewmodel;

import com.melvitix.tools.bean.Bean;

import app.api.UserRepositoryImpl;
import app.net.api.ResultCallback;
import app.net.api.TwoStringAction;
import app.net.api.UserApi;
import app.ui.BaseObserver;
import app.ui.BasePresenter;

/**
 * Changes the login password (my/edit_password) with the SMS code sent to the bound number.
 */
public final class SafeChangePasswordViewModel extends BasePresenter<ResultCallback, UserApi> implements TwoStringAction {

    @Override
    public BaseObserver createObserver() {
        return new UserRepositoryImpl();
    }

    @Override
    public void perform(String password, String verify) {
        // No code check is made here, so the view must tell a refused change from a success by the
        // bean's code.
        request(model.changePassword(password, verify), new app.ui.ResultCallback<Bean<Object>>() {
            @Override
            public void onSuccess(Bean<Object> bean) {
                view.onResult(bean);
            }

            @Override
            public void onError(Throwable e) {
                view.onError(e);
            }
        });
    }
}
