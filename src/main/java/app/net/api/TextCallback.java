package app.net.api;

/**
 * Cancels the account, for the reason the user gave.
 */
public interface TextCallback {
    /**
     * reason goes as the user typed it; nothing here stops an empty one.
     */
    void onText(String reason);
}
