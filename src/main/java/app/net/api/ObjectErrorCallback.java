package app.net.api;

import com.melvitix.tools.bean.Bean;

/**
 * The answer to an SMS code request, or the failure.
 */
public interface ObjectErrorCallback {
    /**
     * VerifyViewModel sends the SMS code answer here, kept apart from any other onSuccess the view
     * has.
     */
    void onSuccess2(Bean<Object> bean);
    void onError(Throwable throwable);
}
