package app.net.api;

/**
 * Hands over a name, such as the id of a task to report as finished.
 */
public interface NameCallback {
    /**
     * A single string, so this one callback type serves any request that needs only an id.
     */
    void onName(String name);
}
