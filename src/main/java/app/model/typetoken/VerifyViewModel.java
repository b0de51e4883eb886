package app.model.typetoken;

import com.melvitix.tools.bean.Bean;

import app.api.UserRepositoryImpl;
import app.net.api.ObjectErrorCallback;
import app.net.api.ProgressCallback;
import app.net.api.UserApi;
import app.ui.BaseObserver;
import app.ui.BasePresenter;
import app.ui.ResultCallback;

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
        request(model.setSetting(mobile, type), new ResultCallback<Bean<Object>>() {
            @Override
            public void onSuccess(Bean<Object> bean) {
                view.onSuccess2(bean);
            }

            @Override
            public void onError(Throwable e) {
                view.onError(e);
            }
        });
    }
}
