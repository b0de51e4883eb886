/*
 * Holds one purchasable option, made up of id, prices, titles, coin amount and two int flags. The
 * getters split by null handling. Some return "" for null, getPrice returns "0", and
 * equivalentPrice, originalPrice and the three sub titles come back as stored, possibly null.
 */
package com.dorbelio.seelm.mvvm.model.bean;

public final class PayItem {

    private String center_info;
    private String equivalentPrice;
    private String id;
    private String originalPrice;
    private String price;
    private String send_coin;
    private String sub_title_a;
    private String sub_title_b;
    private String sub_title_c;
    private String title;
    /**
     * type and is_first are int values read as 0 when unset. The class never interprets them.
     */
    private int type;
    private int is_first;

    public PayItem() {
        super();
    }

    public final String getCenter_info() {
        String s = this.center_info;
        return s == null ? "" : s;
    }

    public final String getEquivalentPrice() {
        // Returns null when unset, unlike getPrice. Callers formatting both prices must guard this
        // one separately.
        return this.equivalentPrice;
    }

    public final String getId() {
        String s = this.id;
        return s == null ? "" : s;
    }

    public final String getOriginalPrice() {
        // Also has no fallback, so an unset original price reads as null.
        return this.originalPrice;
    }

    public final String getPrice() {
        String s = this.price;
        // The fallback is "0" rather than "". A caller parsing the result with Integer.parseInt
        // gets 0 instead of a NumberFormatException from an empty string.
        return s == null ? "0" : s;
    }

    public final String getSend_coin() {
        String s = this.send_coin;
        return s == null ? "" : s;
    }

    public final String getSub_title_a() {
        // getSub_title_a, getSub_title_b and getSub_title_c all return null when their fields are
        // unset.
        return this.sub_title_a;
    }

    public final String getSub_title_b() {
        return this.sub_title_b;
    }

    public final String getSub_title_c() {
        return this.sub_title_c;
    }

    public final String getTitle() {
        String s = this.title;
        return s == null ? "" : s;
    }

    public final int getType() {
        return this.type;
    }

    /**
     * Reads is_first. It is paired with set_first, not setIs_first.
     */
    public final int is_first() {
        return this.is_first;
    }

    public final void setCenter_info(String center_info) {
        this.center_info = center_info;
    }

    public final void setEquivalentPrice(String equivalentPrice) {
        this.equivalentPrice = equivalentPrice;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public final void setPrice(String price) {
        this.price = price;
    }

    public final void setSend_coin(String send_coin) {
        this.send_coin = send_coin;
    }

    public final void setSub_title_a(String sub_title_a) {
        this.sub_title_a = sub_title_a;
    }

    public final void setSub_title_b(String sub_title_b) {
        this.sub_title_b = sub_title_b;
    }

    public final void setSub_title_c(String sub_title_c) {
        this.sub_title_c = sub_title_c;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final void set_first(int is_first) {
        this.is_first = is_first;
    }
}
