package app.module.account.mvvm.model;

import app.api.UserRepositoryImpl;
import app.net.api.BindMobileCallback;
import app.net.api.ThreeStringAction;
import app.net.api.UserApi;
import app.ui.BaseObserver;
import app.ui.BasePresenter;

/**
 * Binds a mobile number to the account, or changes the bound one (my/replay_mobile), with the SMS
 * code sent to the new number. Both the bind and the change-bind screens use it.
 */
public final class SafeChangeBindMobileViewModel extends BasePresenter<BindMobileCallback, UserApi> implements ThreeStringAction {

    @Override
    public BaseObserver createObserver() {
        return new UserRepositoryImpl();
    }

    /**
     * The bind and change-bind screens both call this. The three values are passed on unchanged
     * and unchecked.
     */
    @Override
    public void perform(String mobile, String password, String verify) {
        request(model.submitSafeInfo(mobile, password, verify), view::onSuccess, view::onError);
    }
}
