/*
 * Reports a request's result as either an error or an untyped response bean.
 */
package app.net.api;

import com.melvitix.tools.bean.Bean;

public interface BindMobileCallback {
    void onError(Throwable error);
    void onSuccess(Bean<Object> bean);
}
