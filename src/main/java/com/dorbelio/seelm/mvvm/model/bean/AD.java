package com.dorbelio.seelm.mvvm.model.bean;

/**
 * Data holder for one ad slot entry. loginType and dumpType pick who may open it and where it
 * leads; they default to 0. The String getters return "" in place of null, except getIcon.
 */
public final class AD {

    private String bookId;
    private String chapterId;
    private int dumpType;
    private String h5;
    private String icon;
    private int loginType;
    private String name;

    public AD() {
        super();
    }

    /**
     * getBookId and getChapterId give "" rather than null, so a check for a target must test for
     * empty, not null.
     */
    public final String getBookId() {
        String s = this.bookId;
        return s == null ? "" : s;
    }

    public final String getChapterId() {
        String s = this.chapterId;
        return s == null ? "" : s;
    }

    public final int getDumpType() {
        return this.dumpType;
    }

    /**
     * An empty h5 and a missing one both read as "" here.
     */
    public final String getH5() {
        String s = this.h5;
        return s == null ? "" : s;
    }

    /**
     * May return null: callers leave ads without an icon out of their image lists.
     */
    public final String getIcon() {
        return this.icon;
    }

    public final int getLoginType() {
        return this.loginType;
    }

    public final String getName() {
        String s = this.name;
        return s == null ? "" : s;
    }
}
