package com.tencent.connect.auth;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.tencent.connect.common.AssistActivity;
import com.tencent.tauth.IUiListener;

/**
 * A stand-in for AuthAgent of the QQ Connect SDK (open_sdk), which is not rebuilt here.
 */
public class AuthAgent {

    /**
     * Like the SDK, opens its AssistActivity for the login request code 11101; the answer comes
     * back through the host's onActivityResult and Tencent.onActivityResultData. Here it is
     * always a cancel.
     */
    public int doLogin(Activity activity, String scope, IUiListener listener, boolean qrCode, Fragment fragment, boolean forceLogin) {
        activity.startActivityForResult(new Intent(activity, AssistActivity.class), 11101);
        return 0;
    }
}
