package com.dorbelio.seelm.mvvm.model.bean;

import java.util.List;

/**
 * Data holder for one banner or recommended entry. dumpType picks where a tap leads. The String
 * getters return "" in place of null, except getThumb.
 */
public final class BannerInfo {

    private String author;
    private String bookId;
    private List<String> categories;
    private String chapterId;
    private String desc;
    private int dumpType;
    private String h5Url;
    private int is_new;
    private int position;
    private String thumb;
    private String title;

    public BannerInfo() {
        super();
    }

    public final String getAuthor() {
        String s = this.author;
        return s == null ? "" : s;
    }

    /**
     * An absent bookId or chapterId reads as "", so tests for a target must check for empty, not
     * null.
     */
    public final String getBookId() {
        String s = this.bookId;
        return s == null ? "" : s;
    }

    /**
     * May return null. It returns the stored list itself.
     */
    public final List<String> getCategories() {
        return this.categories;
    }

    public final String getChapterId() {
        String s = this.chapterId;
        return s == null ? "" : s;
    }

    public final String getDesc() {
        String s = this.desc;
        return s == null ? "" : s;
    }

    public final int getDumpType() {
        return this.dumpType;
    }

    /**
     * An empty h5Url and a missing one both read as "" here, so callers cannot tell them apart.
     */
    public final String getH5Url() {
        String s = this.h5Url;
        return s == null ? "" : s;
    }

    /**
     * May return null: callers leave banners without a thumb out of their image lists.
     */
    public final String getThumb() {
        return this.thumb;
    }

    public final String getTitle() {
        String s = this.title;
        return s == null ? "" : s;
    }

    /**
     * Returns the raw int; any value other than 0 shows the "new" tag.
     */
    public final int is_new() {
        return this.is_new;
    }

    public final void setPosition(int position) {
        this.position = position;
    }
}
