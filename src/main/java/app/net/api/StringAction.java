package app.net.api;

/**
 * Sends one string value, such as the auto-buy setting "1" or "0".
 */
public interface StringAction {
    /**
     * value goes as given, and the caller picks what it means.
     */
    void perform(String value);
}
