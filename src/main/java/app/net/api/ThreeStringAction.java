package app.net.api;

/**
 * Binds a mobile number to the account, proved by the SMS code sent to it; the password may be
 * null.
 */
public interface ThreeStringAction {
    /**
     * verify must be the code sent to mobile, the new number, not to the one bound before.
     */
    void perform(String mobile, String password, String verify);
}
