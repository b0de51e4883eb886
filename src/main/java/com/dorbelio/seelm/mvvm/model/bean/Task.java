/*
 * Groups task entries into two lists, normal and novice. Each list holds Item records with
 * progress counts, text fields and a gold string. Item String getters return "" for null, except
 * getGold. The two lists are returned as stored and may be null.
 */
package com.dorbelio.seelm.mvvm.model.bean;

import java.util.List;

public final class Task {

    /**
     * Both lists start as null and only their setters assign them, so iterating getNormal or
     * getNovice needs a null check.
     */
    private List<Item> normal;
    private List<Item> novice;

    public Task() {
        super();
    }

    public final List<Item> getNormal() {
        return this.normal;
    }

    public final List<Item> getNovice() {
        return this.novice;
    }

    public final void setNormal(List<Item> normal) {
        this.normal = normal;
    }

    public final void setNovice(List<Item> novice) {
        this.novice = novice;
    }

    /**
     * Declared as a non-static inner class. Creating an Item from Java code therefore needs an
     * enclosing Task instance, as in task.new Item().
     */
    public final class Item {

        /**
         * complete_num and max_num are independent ints. Nothing keeps complete_num at or below
         * max_num.
         */
        private int complete_num;
        /**
         * complete_status reads as 0 if never set, and the class gives no meaning to its values.
         */
        private int complete_status;
        private String desc;
        private String gold;
        private String highlight;
        private String icon;
        private int max_num;
        private String msg;
        private String task_id;
        private String title;
        /**
         * Unlike the int type fields in PayItem, UserInfo and Version, this one is a String, and
         * getType returns "" when it is null.
         */
        private String type;

        public Item() {
            super();
        }

        public final int getComplete_num() {
            return this.complete_num;
        }

        public final int getComplete_status() {
            return this.complete_status;
        }

        public final String getDesc() {
            String s = this.desc;
            return s == null ? "" : s;
        }

        public final String getGold() {
            // The only Item String getter without a null fallback, so an unset gold returns null.
            return this.gold;
        }

        public final String getHighlight() {
            String s = this.highlight;
            return s == null ? "" : s;
        }

        public final String getIcon() {
            String s = this.icon;
            return s == null ? "" : s;
        }

        public final int getMax_num() {
            return this.max_num;
        }

        public final String getMsg() {
            String s = this.msg;
            return s == null ? "" : s;
        }

        public final String getTask_id() {
            String s = this.task_id;
            return s == null ? "" : s;
        }

        public final String getTitle() {
            String s = this.title;
            return s == null ? "" : s;
        }

        public final String getType() {
            String s = this.type;
            return s == null ? "" : s;
        }

        public final void setComplete_num(int complete_num) {
            this.complete_num = complete_num;
        }

        public final void setComplete_status(int complete_status) {
            this.complete_status = complete_status;
        }

        public final void setDesc(String desc) {
            this.desc = desc;
        }

        public final void setGold(String gold) {
            this.gold = gold;
        }

        public final void setHighlight(String highlight) {
            this.highlight = highlight;
        }

        public final void setIcon(String icon) {
            this.icon = icon;
        }

        public final void setMax_num(int max_num) {
            this.max_num = max_num;
        }

        public final void setMsg(String msg) {
            this.msg = msg;
        }

        public final void setTask_id(String task_id) {
            this.task_id = task_id;
        }

        public final void setTitle(String title) {
            this.title = title;
        }

        public final void setType(String type) {
            this.type = type;
        }
    }
}
