/*
 * Listener for scroll offsets, text changes and width or height changes.
 */
package app.net.api;

public interface ScrollCallback
{
    void onScroll(int dy, int distanceY);

    void onTextChanged(String text);
    void onSizeChanged(int width, int height);

}
