/*
 * Receives either an untyped Bean result or an error from an update request.
 */
package app.net.api;

import com.melvitix.tools.bean.Bean;

public interface UpdateCallback {
    void onError(Throwable error);
    void onUpdated(Bean<Object> bean);
}
