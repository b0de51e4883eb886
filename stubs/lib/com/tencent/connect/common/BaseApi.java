package com.tencent.connect.common;

/**
 * A stand-in for BaseApi of the QQ Connect SDK (open_sdk), which is not rebuilt here: the channel
 * settings a login with an OEM channel writes.
 */
public class BaseApi {
    public static boolean isOEM;
    public static String installChannel;
    public static String registerChannel;
    public static String businessId;
}
