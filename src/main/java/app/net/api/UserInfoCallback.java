package app.net.api;

import com.dorbelio.seelm.mvvm.model.bean.UserInfo;
import com.melvitix.tools.bean.Bean;

/**
 * Receives the refreshed user, a string answer, or the failure.
 */
public interface UserInfoCallback {
    /**
     * Called for every answer, whatever its code, so the view must check the code.
     */
    void onUserInfo(Bean<UserInfo> bean);

    void onString(Bean<String> bean);

    void onError(Throwable e);
}
