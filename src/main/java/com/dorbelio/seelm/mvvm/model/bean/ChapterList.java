package com.dorbelio.seelm.mvvm.model.bean;

/**
 * Data holder for one entry of a comic's chapter list. The String getters return "" in place of
 * null; price, status and is_buy default to 0.
 */
public final class ChapterList {

    private String chapter_id;
    private int is_buy;
    private int price;
    private int status;
    private String work_id;

    public ChapterList() {
        super();
    }

    public final String getChapter_id() {
        String s = this.chapter_id;
        return s == null ? "" : s;
    }

    /**
     * price is 0 when absent.
     */
    public final int getPrice() {
        return this.price;
    }

    /**
     * Status 1 marks a chapter that needs a logged-in user.
     */
    public final int getStatus() {
        return this.status;
    }

    public final String getWork_id() {
        String s = this.work_id;
        return s == null ? "" : s;
    }

    /**
     * Returns the raw int, 1 when bought. The setter is set_buy, the Kotlin naming for an
     * is_buy property.
     */
    public final int is_buy() {
        return this.is_buy;
    }

    /**
     * Changes only this field; 1 marks the chapter as bought.
     */
    public final void set_buy(int is_buy) {
        this.is_buy = is_buy;
    }
}
