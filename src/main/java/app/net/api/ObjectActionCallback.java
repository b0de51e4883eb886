package app.net.api;

import com.melvitix.tools.bean.Bean;

/**
 * The answer to a password reset, or the failure.
 */
public interface ObjectActionCallback {
    void onSuccess(Bean<Object> bean);
    /**
     * Called in place of onSuccess when the reset fails.
     */
    void onError(Throwable throwable);
}
