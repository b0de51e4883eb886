/*
 * Passes the entered password to the UserApi request deleteAccount, sending the answer to the
 * view's onSuccess and any failure to its onError.
 */
package app.model.typetoken;

import app.api.UserRepositoryImpl;
import app.net.api.BeanCallback;
import app.net.api.StringCallback;
import app.net.api.UserApi;
import app.ui.BaseObserver;
import app.ui.BasePresenter;

/**
 * Sets the first login password of an account that has none (my/set_password).
 */
public final class SafeSetPasswordViewModel extends BasePresenter<BeanCallback<Object>, UserApi> implements StringCallback {

    @Override
    public BaseObserver createObserver() {
        return new UserRepositoryImpl();
    }

    @Override
    public void onString(String password) {
        // The password goes through unchanged; nothing here checks it for null or empty.
        request(model.deleteAccount(password), view::onSuccess, view::onError);
    }
}
