package app.net.api;

/**
 * Sets a new password for a mobile number, proved by the SMS code sent to it.
 */
public interface ResetPasswordAction {
    /**
     * ForgetPasswordViewModel passes all three values on unchanged.
     */
    void resetPassword(String mobile, String password, String verify);
}
