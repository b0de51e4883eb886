package app.net.api;

/**
 * Changes the login password, proved by the SMS code sent to the bound number.
 */
public interface TwoStringAction {
    /**
     * There is no mobile argument: the code goes to the bound number, so only the password and the
     * code are sent.
     */
    void perform(String password, String verify);
}
