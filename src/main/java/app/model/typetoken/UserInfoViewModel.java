package app.model.typetoken;

import app.api.MyTaskRepository;
import app.mvvm.model.remote.source.MyTaskDataSource;
import app.net.api.ClickCallback;
import app.net.api.MyInfoCallback;
import app.ui.BaseObserver;
import app.ui.BasePresenter;

/**
 * Loads the Mine tab's summary (my/home), whose unread message count drives the unread dot.
 */
public final class UserInfoViewModel extends BasePresenter<MyInfoCallback, MyTaskDataSource> implements ClickCallback {

    @Override
    public BaseObserver createObserver() {
        return new MyTaskRepository();
    }

    @Override
    public void onClick() {
        // The unread dot should change only on onMyInfo; a failure arrives on onError instead.
        request(model.fetchUserInfo(), view::onMyInfo, view::onError);
    }
}
