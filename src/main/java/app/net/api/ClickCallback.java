/*
 * Single-method listener for a click event that takes no arguments.
 */
package app.net.api;

public interface ClickCallback {
    void onClick();
}
