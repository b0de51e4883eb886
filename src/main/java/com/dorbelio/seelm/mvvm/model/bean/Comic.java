/*
 * Holds one comic record as plain mutable fields with getters and setters. The class does no
 * validation and no calculation. Every String getter turns a null field into an empty string, so
 * callers can concatenate or compare the result without a null check. The categories list and all
 * int fields are returned exactly as stored. An unset int reads as 0.
 */
package com.dorbelio.seelm.mvvm.model.bean;

import java.util.List;

public final class Comic {

    /**
     * Like the other int fields, this reads as 0 until a setter or deserializer assigns it.
     */
    private int ad;
    private String author;
    /**
     * This is the only reference field with no null fallback in its getter, so it stays null until
     * setCategories runs.
     */
    private List<String> categories;
    private String collect;
    private String date;
    private String describe;
    private int free;
    private String hThumb;
    private int heat;
    private String id;
    /**
     * isEnd, isFollow and isNew are stored as int rather than boolean, so any value, not just 0 or
     * 1, passes through unchanged.
     */
    private int isEnd;
    private int isFollow;
    private int isNew;
    private String nowChapter;
    private String title;
    private String vThumb;
    private String view;

    public Comic() {
        super();
    }

    public final int getAd() {
        return this.ad;
    }

    public final String getAuthor() {
        // Reading the field into a local and testing it once gives "" for null. For example, an
        // unset author yields "" and never null.
        String s = this.author;
        return s == null ? "" : s;
    }

    /**
     * Returns the stored list reference itself, or null if none was set. A caller that modifies
     * the result changes this object's list.
     */
    public final List<String> getCategories() {
        return this.categories;
    }

    public final String getCollect() {
        String s = this.collect;
        return s == null ? "" : s;
    }

    public final String getDate() {
        String s = this.date;
        return s == null ? "" : s;
    }

    public final String getDescribe() {
        String s = this.describe;
        return s == null ? "" : s;
    }

    public final int getFree() {
        return this.free;
    }

    public final int getHeat() {
        return this.heat;
    }

    public final String getId() {
        String s = this.id;
        return s == null ? "" : s;
    }

    public final String getNowChapter() {
        String s = this.nowChapter;
        return s == null ? "" : s;
    }

    public final String getTitle() {
        String s = this.title;
        return s == null ? "" : s;
    }

    public final String getView() {
        String s = this.view;
        return s == null ? "" : s;
    }

    /**
     * The lowercase letter after "get" matches the field name hThumb. The same pattern applies to
     * getvThumb and the matching setters.
     */
    public final String gethThumb() {
        String s = this.hThumb;
        return s == null ? "" : s;
    }

    public final String getvThumb() {
        String s = this.vThumb;
        return s == null ? "" : s;
    }

    /**
     * Paired with setEnd rather than setIsEnd. Renaming either one breaks the getter and setter
     * pairing that the field name implies.
     */
    public final int isEnd() {
        return this.isEnd;
    }

    public final int isFollow() {
        return this.isFollow;
    }

    public final int isNew() {
        return this.isNew;
    }

    public final void setAd(int ad) {
        this.ad = ad;
    }

    public final void setAuthor(String author) {
        this.author = author;
    }

    /**
     * Stores the caller's list reference as is, with no copy and no null check.
     */
    public final void setCategories(List<String> categories) {
        this.categories = categories;
    }

    public final void setCollect(String collect) {
        this.collect = collect;
    }

    public final void setDate(String date) {
        this.date = date;
    }

    public final void setDescribe(String describe) {
        this.describe = describe;
    }

    /**
     * Writes the isEnd field. setFollow and setNew follow the same pattern for isFollow and isNew.
     */
    public final void setEnd(int isEnd) {
        this.isEnd = isEnd;
    }

    public final void setFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public final void setFree(int free) {
        this.free = free;
    }

    public final void setHeat(int heat) {
        this.heat = heat;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setNew(int isNew) {
        this.isNew = isNew;
    }

    public final void setNowChapter(String nowChapter) {
        this.nowChapter = nowChapter;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setView(String view) {
        this.view = view;
    }

    public final void sethThumb(String hThumb) {
        this.hThumb = hThumb;
    }

    public final void setvThumb(String vThumb) {
        this.vThumb = vThumb;
    }
}
