/*
 * Listener with a refresh hook and a notification when a status string changes.
 */
package app.net.api;

public interface StatusCallback {
    void onRefresh();
    void onStatusChanged(String status);

}
