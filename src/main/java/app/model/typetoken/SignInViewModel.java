package app.model.typetoken;

import app.api.MyTaskRepository;
import app.mvvm.model.remote.source.MyTaskDataSource;
import app.net.api.SignInCallback;
import app.net.api.StatusCallback;
import app.ui.BaseObserver;
import app.ui.BasePresenter;

/**
 * The welfare sign-in card: onRefresh loads the sign-in history (my/sign_detail), and
 * onStatusChanged signs in for today (my/sign), the status going as the welfare field ("1" asks
 * for the doubled reward). Both answer on the view's SignInCallback.
 */
public final class SignInViewModel extends BasePresenter<SignInCallback, MyTaskDataSource> implements StatusCallback {

    @Override
    public BaseObserver createObserver() {
        return new MyTaskRepository();
    }

    @Override
    public void onRefresh() {
        // The answer has the same SignIn type that onSignIn receives, so the view tells the two
        // apart only by which callback runs.
        request(model.fetchSignInStatus(), view::onSignInHistory, view::onError);
    }

    @Override
    public void onStatusChanged(String status) {
        // status is passed on untouched as the welfare value.
        request(model.fetchSignInHistory(status), view::onSignIn, view::onError);
    }
}
