/*
 * Holds app-wide settings as a mutable bean. The settings include ad data, contact strings, a
 * Version record and a boolean flag. Only getAdDisplay and getServiceQQ supply defaults for null.
 * getServiceWechat and getVersion can return null.
 */
package com.dorbelio.seelm.mvvm.model.bean;

public final class Config {

    private AdDisplay adDisplay;
    private int adStatus;
    private String serviceQQ;
    private String serviceWechat;
    private Version version;
    private boolean isWeekVip;

    public Config() {
        super();
    }

    /**
     * Sets only three fields. adDisplay and version stay null and isWeekVip stays false until
     * their setters run.
     */
    public Config(int adStatus, String serviceQQ, String serviceWechat) {
        this.adStatus = adStatus;
        this.serviceQQ = serviceQQ;
        this.serviceWechat = serviceWechat;
    }

    public final AdDisplay getAdDisplay() {
        // When the field is null, a fresh AdDisplay is built on every call and never stored.
        // Changes made to that returned default are therefore lost on the next call.
        AdDisplay display = this.adDisplay;
        return display == null ? new AdDisplay() : display;
    }

    public final int getAdStatus() {
        return this.adStatus;
    }

    public final String getServiceQQ() {
        String s = this.serviceQQ;
        return s == null ? "" : s;
    }

    public final String getServiceWechat() {
        // Unlike getServiceQQ, this returns null when the field is unset.
        return this.serviceWechat;
    }

    public final Version getVersion() {
        // May return null, because nothing assigns version except setVersion.
        return this.version;
    }

    public final boolean isWeekVip() {
        return this.isWeekVip;
    }

    public final void setAdDisplay(AdDisplay adDisplay) {
        this.adDisplay = adDisplay;
    }

    public final void setAdStatus(int adStatus) {
        this.adStatus = adStatus;
    }

    public final void setServiceQQ(String serviceQQ) {
        this.serviceQQ = serviceQQ;
    }

    public final void setServiceWechat(String serviceWechat) {
        this.serviceWechat = serviceWechat;
    }

    public final void setVersion(Version version) {
        this.version = version;
    }

    public final void setWeekVip(boolean isWeekVip) {
        this.isWeekVip = isWeekVip;
    }
}
