/*
 * Holds three string settings: appid, appsecret and timestemp. Each getter returns its field as
 * stored, so a missing value comes back as null rather than "".
 */
package com.dorbelio.seelm.mvvm.model.bean;

public final class LoginConfig {

    private String appid;
    private String appsecret;
    /**
     * Kept as a String, unlike the long timestemp in FinishTaskBean, so any numeric parsing is
     * left to the caller.
     */
    private String timestemp;

    public LoginConfig() {
        super();
    }

    public final String getAppid() {
        return this.appid;
    }

    public final String getAppsecret() {
        return this.appsecret;
    }

    public final String getTimestemp() {
        return this.timestemp;
    }

    public final void setAppid(String appid) {
        this.appid = appid;
    }

    public final void setAppsecret(String appsecret) {
        this.appsecret = appsecret;
    }

    public final void setTimestemp(String timestemp) {
        this.timestemp = timestemp;
    }
}
