package common.app.main.module.viewmodel;

import com.melvitix.tools.bean.Bean;

import app.api.UserRepositoryImpl;
import app.net.api.SelectCallback;
import app.net.api.UserApi;
import app.ui.BaseObserver;
import app.ui.BasePresenter;
import app.ui.ResultCallback;
import common.app.main.module.contract.ObjectCallback;

/**
 * Saves the profile: nickname, sex and signature (my/edit_info), answered on onFirst.
 */
public final class EditProfileViewModel extends BasePresenter<ObjectCallback, UserApi> implements SelectCallback {

    @Override
    public BaseObserver createObserver() {
        return new UserRepositoryImpl();
    }

    @Override
    public void onItemSelected(String nickname, int sex, String sign) {
        request(model.updateUser(nickname, sex, sign), new ResultCallback<Bean<Object>>() {
            @Override
            public void onSuccess(Bean<Object> bean) {
                view.onFirst(bean);
            }

            @Override
            public void onError(Throwable e) {
                view.onError(e);
            }
        });
    }
}
