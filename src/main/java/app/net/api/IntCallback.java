package app.net.api;

/**
 * Two requests that each take one int, such as a home tab's platform.
 */
public interface IntCallback {
    /**
     * The two methods take the same kind of value and differ only in which request they start.
     */
    void onFirstInt(int value);

    void onSecondInt(int value);
}
