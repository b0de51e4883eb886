package app.net.api;

import com.melvitix.tools.bean.Bean;

/**
 * A typed response, or the failure.
 */
public interface BeanCallback<T> {
    void onSuccess(Bean<T> bean);
    /**
     * Called in place of onSuccess when the request fails.
     */
    void onError(Throwable throwable);
}
