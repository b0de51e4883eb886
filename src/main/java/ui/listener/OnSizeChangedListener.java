/*
 * Callback that receives a view's new width and height.
 */
package ui.listener;

public interface OnSizeChangedListener {

    void onSizeChanged(int width, int height);
}
