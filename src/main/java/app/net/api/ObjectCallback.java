package app.net.api;

import com.melvitix.tools.bean.Bean;

/**
 * The answer to an account cancellation, or the failure.
 */
public interface ObjectCallback {
    void onSuccess(Bean<Object> bean);
    /**
     * Called in place of onSuccess when the cancellation fails.
     */
    void onError(Throwable throwable);
}
