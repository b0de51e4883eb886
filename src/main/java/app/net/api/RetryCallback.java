/*
 * Listener with a retry hook and a result reported as two strings.
 */
package app.net.api;

public interface RetryCallback {
    void onRetry();
    void onResult(String result, String description);

}
