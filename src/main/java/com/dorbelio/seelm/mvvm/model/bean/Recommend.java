/*
 * Holds a titled group of BannerInfo entries, with an icon, an id and an int styleType. String
 * getters return "" for null. The list and styleType come back as stored.
 */
package com.dorbelio.seelm.mvvm.model.bean;

import java.util.List;

public final class Recommend {

    private String icon;
    private String id;
    /**
     * May be null, and getList hands back the stored reference, not a copy.
     */
    private List<BannerInfo> list;
    /**
     * Reads as 0 if never set. Any code that branches on styleType sees 0 for a missing value.
     */
    private int styleType;
    private String title;

    public Recommend() {
        super();
    }

    public final String getIcon() {
        String s = this.icon;
        return s == null ? "" : s;
    }

    public final String getId() {
        String s = this.id;
        return s == null ? "" : s;
    }

    public final List<BannerInfo> getList() {
        return this.list;
    }

    public final int getStyleType() {
        return this.styleType;
    }

    public final String getTitle() {
        String s = this.title;
        return s == null ? "" : s;
    }

    public final void setIcon(String icon) {
        this.icon = icon;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setList(List<BannerInfo> list) {
        this.list = list;
    }

    public final void setStyleType(int styleType) {
        this.styleType = styleType;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
}
