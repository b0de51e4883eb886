/*
 * Takes the nickname, sex and signature picked on screen, sends them through the model's
 * updateUser request, and routes the answer to the view's onFirst or a failure to onError.
 */
package common.app.main.module.viewmodel;

import app.api.UserRepositoryImpl;
import app.net.api.SelectCallback;
import app.net.api.UserApi;
import app.ui.BaseObserver;
import app.ui.BasePresenter;
import common.app.main.module.contract.ObjectCallback;

/**
 * Saves the profile: nickname, sex and signature (my/edit_info), answered on onFirst.
 */
public final class EditProfileViewModel extends BasePresenter<ObjectCallback, UserApi> implements SelectCallback {

    @Override
    public BaseObserver createObserver() {
        // Each call builds a new UserRepositoryImpl.
        return new UserRepositoryImpl();
    }

    @Override
    public void onItemSelected(String nickname, int sex, String sign) {
        request(model.updateUser(nickname, sex, sign), view::onFirst, view::onError);
    }
}
