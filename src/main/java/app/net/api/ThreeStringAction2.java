package app.net.api;

/**
 * Sets a new password for a mobile number, proved by the SMS code sent to it.
 */
public interface ThreeStringAction2 {
    /**
     * verify is the SMS code sent to mobile for this reset.
     */
    void resetPassword(String mobile, String password, String verify);
}
