/*
 * Completion listener with a single method that takes no arguments.
 */
package app.net.api;

public interface DoneCallback {
    void onDone();
}
