/*
 * Receives a URL string on success or a message string on failure.
 */
package app.net.api;

public interface UrlCallback {
    void onSuccess(String url);
    void onFailure(String message);
}
