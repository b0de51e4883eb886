/*
 * Listener for SafeInfo requests: a typed info bean, untyped success and save results, or an
 * error.
 */
package app.net.api;

import com.dorbelio.seelm.mvvm.model.bean.SafeInfo;
import com.melvitix.tools.bean.Bean;

public interface SafeInfoCallback {
    void onSafeInfo(Bean<SafeInfo> info);
    void onError(Throwable throwable);
    void onSuccess(Bean<Object> result);
    void onSaved(Bean<Object> result);
}
