package com.tencent.open.log;

import android.util.Log;

/**
 * A stand-in for SLog of the QQ Connect SDK (open_sdk), which is not rebuilt here: it writes to
 * the system log.
 */
public class SLog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }
}
