package app.model.typetoken;

import app.api.UserRepositoryImpl;
import app.net.api.ObjectErrorCallback;
import app.net.api.ProgressCallback;
import app.net.api.UserApi;
import app.ui.BaseObserver;
import app.ui.BasePresenter;

/**
 * Sends an SMS code (sms_code) with the type its caller passes, and hands the answer to the view's
 * onSuccess2.
 */
public final class VerifyViewModel extends BasePresenter<ObjectErrorCallback, UserApi> implements ProgressCallback {

    @Override
    public BaseObserver createObserver() {
        return new UserRepositoryImpl();
    }

    @Override
    public void onProgress(String mobile, int type) {
        // type is sent as given, so the caller picks what the code is for (see ProgressCallback).
        // The answer comes back on onSuccess2, not onSuccess.
        request(model.setSetting(mobile, type), view::onSuccess2, view::onError);
    }
}
