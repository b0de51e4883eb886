package com.tencent.open.utils;

import java.io.File;

/**
 * A stand-in for ApkExternalInfoTool of the QQ Connect SDK (open_sdk), which is not rebuilt here.
 * The SDK reads a channel id written into the APK; the stand-in finds none, so a login never
 * takes the OEM path.
 */
public class ApkExternalInfoTool {
    public static String readChannelId(File apk) {
        return null;
    }
}
