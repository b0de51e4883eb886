/*
 * Callback for a view being shown or hidden.
 */
package ui.listener;

public interface VisibilityListener {

    void onShow();

    void onHide();
}
