/*
 * Describes one app version record: numeric size, code and type, plus text fields and a url. Every
 * String getter returns "" when its field is null. apkSize, type and versionCode read as 0 until
 * set.
 */
package com.dorbelio.seelm.mvvm.model.bean;

public final class Version {

    /**
     * Stored as a long, so sizes past Integer.MAX_VALUE fit. The class does not fix a unit.
     */
    private long apkSize;
    private String content;
    private String subtitle;
    private String title;
    /**
     * An int with no meaning assigned here. An unset record reads as 0.
     */
    private int type;
    private String url;
    /**
     * versionCode is an int that compares numerically, while versionName is free text returned as
     * stored or "".
     */
    private int versionCode;
    private String versionName;

    public Version() {
        super();
    }

    public final long getApkSize() {
        return this.apkSize;
    }

    public final String getContent() {
        String s = this.content;
        return s == null ? "" : s;
    }

    public final String getSubtitle() {
        String s = this.subtitle;
        return s == null ? "" : s;
    }

    public final String getTitle() {
        String s = this.title;
        return s == null ? "" : s;
    }

    public final int getType() {
        return this.type;
    }

    public final String getUrl() {
        // An unset url yields "" rather than null, so a caller should check isEmpty before using
        // it.
        String s = this.url;
        return s == null ? "" : s;
    }

    public final int getVersionCode() {
        return this.versionCode;
    }

    public final String getVersionName() {
        String s = this.versionName;
        return s == null ? "" : s;
    }

    public final void setApkSize(long apkSize) {
        this.apkSize = apkSize;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public final void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
