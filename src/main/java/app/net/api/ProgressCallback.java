package app.net.api;

/**
 * Asks for an SMS code to be sent to a mobile number; type says what the code is for (4 login or
 * password change, 2 forgotten password, 3 binding a number).
 */
public interface ProgressCallback {
    /**
     * VerifyViewModel passes type unchanged to UserApi.setSetting.
     */
    void onProgress(String mobile, int type);
}
