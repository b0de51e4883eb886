/*
 * Holds account binding flags as ints, along with a mobile string and an int isPwd. Only getMobile
 * substitutes "" for null.
 */
package com.dorbelio.seelm.mvvm.model.bean;

public final class SafeInfo {

    /**
     * bindMobile, bindQQ and bindWechat are int flags that read as 0 until set. Any non-zero value
     * is passed through unchanged.
     */
    private int bindMobile;
    private int bindQQ;
    private int bindWechat;
    private String mobile;
    private int isPwd;

    public SafeInfo() {
        super();
    }

    public final int getBindMobile() {
        return this.bindMobile;
    }

    public final int getBindQQ() {
        return this.bindQQ;
    }

    public final int getBindWechat() {
        return this.bindWechat;
    }

    public final String getMobile() {
        String s = this.mobile;
        return s == null ? "" : s;
    }

    /**
     * Reads the isPwd field, which setPwd writes, following the is/set naming also used in Comic
     * and UserInfo.
     */
    public final int isPwd() {
        return this.isPwd;
    }

    public final void setBindMobile(int bindMobile) {
        this.bindMobile = bindMobile;
    }

    public final void setBindQQ(int bindQQ) {
        this.bindQQ = bindQQ;
    }

    public final void setBindWechat(int bindWechat) {
        this.bindWechat = bindWechat;
    }

    public final void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public final void setPwd(int isPwd) {
        this.isPwd = isPwd;
    }
}
