package com.tencent.connect.auth;

/**
 * A stand-in for QQAuth of the QQ Connect SDK (open_sdk), which is not rebuilt here: it only
 * carries the AuthAgent that starts a login.
 */
public class QQAuth {
    public final AuthAgent authAgent = new AuthAgent();
}
