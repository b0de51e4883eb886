package app.model.typetoken;

import com.melvitix.tools.bean.Bean;

import app.api.UserRepositoryImpl;
import app.net.api.BeanCallback;
import app.net.api.StringCallback;
import app.net.api.UserApi;
import app.ui.BaseObserver;
import app.ui.BasePresenter;
import app.ui.ResultCallback;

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
        request(model.deleteAccount(password), new ResultCallback<Bean<Object>>() {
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
