/*
 * Listener for progress reported per named file with two integer values, then a completion call.
 */
package app.net.api;

public interface SearchActions {

    void onComplete();

    void onProgress(String fileName, int progress, int percentage);
}
