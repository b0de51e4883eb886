package com.dorbelio.seelm.mvvm.contract;

/**
 * Fetches the signed-in user again from the server.
 */
public interface UserRefreshModel {
    /**
     * No id is passed; the call always refers to the signed-in user.
     */
    void refreshUserInfo();
}
