package app.net.api;

/**
 * Sets the account's first login password.
 */
public interface StringCallback {
    /**
     * SafeSetPasswordViewModel takes this password and sends it.
     */
    void onString(String password);
}
