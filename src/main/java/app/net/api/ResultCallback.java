/*
 * Generic listener that receives either an untyped Bean result or an error.
 */
package app.net.api;

import com.melvitix.tools.bean.Bean;

public interface ResultCallback {
    void onResult(Bean<Object> result);
    void onError(Throwable throwable);
}
