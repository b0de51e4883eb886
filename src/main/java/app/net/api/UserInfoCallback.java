package app.net.api;

import com.dorbelio.seelm.mvvm.model.bean.UserInfo;
import com.melvitix.tools.bean.Bean;

/**
 * Receives the signed-in user as the server has them now.
 */
public interface UserInfoCallback {
    void onUserInfo(Bean<UserInfo> data);
}
