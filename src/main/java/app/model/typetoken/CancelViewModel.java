/*
 * Passes the user's reason to the user repository's resetPassword request. Its result goes to the
 * view's onSuccess and any failure to onError.
 */
package app.model.typetoken;

import app.api.UserRepositoryImpl;
import app.net.api.ObjectCallback;
import app.net.api.TextCallback;
import app.net.api.UserApi;
import app.ui.BaseObserver;
import app.ui.BasePresenter;

/**
 * Cancels the account (my/logout) for the reason the user gave.
 */
public final class CancelViewModel extends BasePresenter<ObjectCallback, UserApi> implements TextCallback {

    @Override
    public BaseObserver createObserver() {
        return new UserRepositoryImpl();
    }

    @Override
    public void onText(String reason) {
        // The reason is sent without any check, so empty text reaches the request.
        request(model.resetPassword(reason), view::onSuccess, view::onError);
    }
}
