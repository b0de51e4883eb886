package app.net.api;

import com.dorbelio.seelm.mvvm.model.bean.SignIn;
import com.melvitix.tools.bean.Bean;

/**
 * Receives the sign-in history (my/sign_detail), the result of signing in (my/sign), or the
 * failure of either.
 */
public interface SignInCallback {
    void onSignInHistory(Bean<SignIn> bean);

    void onSignIn(Bean<SignIn> bean);

    /**
     * Both requests share this, so an error does not tell which one failed.
     */
    void onError(Throwable error);
}
