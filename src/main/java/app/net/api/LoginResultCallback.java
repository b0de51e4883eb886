/*
 * Receives either a UserInfo bean or the error from the request.
 */
package app.net.api;

import com.dorbelio.seelm.mvvm.model.bean.UserInfo;
import com.melvitix.tools.bean.Bean;

public interface LoginResultCallback {
    void onError(Throwable throwable);
    void onUserInfo(Bean<UserInfo> bean);
}
