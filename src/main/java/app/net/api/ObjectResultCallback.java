package app.net.api;

import com.melvitix.tools.bean.Bean;

/**
 * The answer to a log-out, or the failure.
 */
public interface ObjectResultCallback {
    void onSuccess(Bean<Object> bean);

    /**
     * Called in place of onSuccess when the log-out fails.
     */
    void onError(Throwable e);
}
