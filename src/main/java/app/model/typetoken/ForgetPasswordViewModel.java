package app.model.typetoken;

import com.melvitix.tools.bean.Bean;

import app.api.UserRepositoryImpl;
import app.net.api.ObjectActionCallback;
import app.net.api.ThreeStringAction2;
import app.net.api.UserApi;
import app.ui.BaseObserver;
import app.ui.BasePresenter;
import app.ui.ResultCallback;

/**
 * Resets a forgotten password (forget_password) with the SMS code sent to the number.
 */
public final class ForgetPasswordViewModel extends BasePresenter<ObjectActionCallback, UserApi> implements ThreeStringAction2 {

    @Override
    public BaseObserver createObserver() {
        return new UserRepositoryImpl();
    }

    @Override
    public void resetPassword(String mobile, String password, String verify) {
        request(model.registerAccount(mobile, password, verify), new ResultCallback<Bean<Object>>() {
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
