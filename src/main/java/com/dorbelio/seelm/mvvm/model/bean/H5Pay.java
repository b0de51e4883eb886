/*
 * Holds two strings, payUrl and referer, and each getter returns "" in place of null.
 */
package com.dorbelio.seelm.mvvm.model.bean;

public final class H5Pay {

    private String payUrl;
    private String referer;

    public H5Pay() {
        super();
    }

    public final String getPayUrl() {
        // An unset payUrl yields "", so a caller should test for emptiness rather than for null.
        String s = this.payUrl;
        return s == null ? "" : s;
    }

    public final String getReferer() {
        String s = this.referer;
        return s == null ? "" : s;
    }

    public final void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    public final void setReferer(String referer) {
        this.referer = referer;
    }
}
