package com.tencent.tauth;

import android.content.Context;
import android.content.Intent;

import com.tencent.connect.auth.QQAuth;

/**
 * A stand-in for Tencent of the QQ Connect SDK (open_sdk), which is not rebuilt here. It has only
 * the members the app calls, and no login through it ever signs anyone in.
 */
public class Tencent {
    /**
     * The SDK keeps its QQAuth private; QQEntryActivity, which inlines Tencent.login, reads it
     * under this name.
     */
    public final QQAuth auth = new QQAuth();

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    /**
     * Hands the result of one of the SDK's requests (login 11101, QQ share 10103, Qzone share
     * 10104) to the listener. No QQ stands behind the stand-in, so each of them ends as a cancel.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != 11101 && requestCode != 10103 && requestCode != 10104) {
            return false;
        }
        listener.onCancel();
        return true;
    }
}
