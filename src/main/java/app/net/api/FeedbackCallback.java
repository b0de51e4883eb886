package app.net.api;

import com.melvitix.tools.bean.Bean;

/**
 * The answer to a submission, or the failure.
 */
public interface FeedbackCallback<T> {
    /**
     * CategoryViewModel uses Object for T, so its body is untyped.
     */
    void onSuccess(Bean<T> bean);

    void onError(Throwable e);
}
