/*
 * Sends the number, the new password and the SMS code through the user repository's
 * registerAccount request. The view's onSuccess gets the answer and onError any failure.
 */
package app.model.typetoken;

import app.api.UserRepositoryImpl;
import app.net.api.ObjectActionCallback;
import app.net.api.ResetPasswordAction;
import app.net.api.UserApi;
import app.ui.BaseObserver;
import app.ui.BasePresenter;

/**
 * Resets a forgotten password (forget_password) with the SMS code sent to the number.
 */
public final class ForgetPasswordViewModel extends BasePresenter<ObjectActionCallback, UserApi> implements ResetPasswordAction {

    @Override
    public BaseObserver createObserver() {
        return new UserRepositoryImpl();
    }

    @Override
    public void resetPassword(String mobile, String password, String verify) {
        // None of the three values is checked here, so an empty code or number reaches the
        // request.
        request(model.registerAccount(mobile, password, verify), view::onSuccess, view::onError);
    }
}
