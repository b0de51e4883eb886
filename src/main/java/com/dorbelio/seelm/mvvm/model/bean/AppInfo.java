/*
 * Mutable holder of app and device fields. Every String getter goes through orEmpty, so readers
 * never see null, while setters store exactly what they receive, null included. versionCode is an
 * int and reads 0 until it is set.
 */
package com.dorbelio.seelm.mvvm.model.bean;

/**
 * The app and device description that BaseApplication fills once and HeaderInterceptor sends as
 * request headers. The Strings fall back to "".
 */
public final class AppInfo {

    private String applicationId;
    private int versionCode;
    private String versionName;
    private String deviceId;
    private String brand;
    private String model;
    private String release;
    private String channel;
    private String os;
    /**
     * mac and imei are public and have no setters, so they are assigned directly on the field;
     * their getters still map null to "".
     */
    public String mac;
    public String imei;
    private String md5;
    private String appName;

    /**
     * Maps null to "" and returns any other value unchanged, so an empty value and an unset one
     * read the same.
     */
    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    public final String getApplicationId() {
        return orEmpty(this.applicationId);
    }

    public final void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    /**
     * Returns 0 until setVersionCode runs, because int fields start at zero.
     */
    public final int getVersionCode() {
        return this.versionCode;
    }

    public final void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public final String getVersionName() {
        return orEmpty(this.versionName);
    }

    public final void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public final String getDeviceId() {
        return orEmpty(this.deviceId);
    }

    public final void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public final String getBrand() {
        return orEmpty(this.brand);
    }

    public final void setBrand(String brand) {
        this.brand = brand;
    }

    public final String getModel() {
        return orEmpty(this.model);
    }

    public final void setModel(String model) {
        this.model = model;
    }

    public final String getRelease() {
        return orEmpty(this.release);
    }

    public final void setRelease(String release) {
        this.release = release;
    }

    public final String getChannel() {
        return orEmpty(this.channel);
    }

    public final void setChannel(String channel) {
        this.channel = channel;
    }

    public final String getOs() {
        return orEmpty(this.os);
    }

    public final void setOs(String os) {
        this.os = os;
    }

    public final String getMac() {
        return orEmpty(this.mac);
    }

    public final String getImei() {
        return orEmpty(this.imei);
    }

    public final String getMd5() {
        return orEmpty(this.md5);
    }

    public final void setMd5(String md5) {
        this.md5 = md5;
    }

    public final String getAppName() {
        return orEmpty(this.appName);
    }

    public final void setAppName(String appName) {
        this.appName = appName;
    }
}
