/*
 * Receives either a MyInfo bean or the error from a single request.
 */
package app.net.api;

import com.dorbelio.seelm.mvvm.model.bean.message.MyInfo;
import com.melvitix.tools.bean.Bean;

public interface MyInfoCallback {
    void onError(Throwable error);
    void onMyInfo(Bean<MyInfo> response);
}
