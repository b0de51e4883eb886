/*
 * Single-method sink for a message string that is to be shown.
 */
package app.net.api;

public interface ToastCallback {
    void showMessage(String message);
}
