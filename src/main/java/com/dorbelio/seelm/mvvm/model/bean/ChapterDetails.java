package com.dorbelio.seelm.mvvm.model.bean;

import java.util.List;

/**
 * Data holder for one chapter's pages. The String getters return "" in place of null.
 */
public final class ChapterDetails {

    private String chapter_id;
    private List<Content> content;
    private String title;

    public ChapterDetails() {
        super();
    }

    /**
     * An absent chapter_id reads as "", never null.
     */
    public final String getChapter_id() {
        String s = this.chapter_id;
        return s == null ? "" : s;
    }

    /**
     * May return null. It returns the stored list itself, so pages added through it show up in
     * this object.
     */
    public final List<Content> getContent() {
        return this.content;
    }

    public final String getTitle() {
        String s = this.title;
        return s == null ? "" : s;
    }

    /**
     * One page of a chapter. url, width, height and type come with the page; id, title, position
     * and count are stamped on by the reader. Type 1 marks an ad slot.
     */
    public static final class Content {

        private int count;
        private int height;
        private String id;
        private int position;
        private String title;
        private int type;
        private String url;
        private int width;

        public Content() {
            super();
        }

        public final int getCount() {
            return this.count;
        }

        /**
         * height and width stay 0 when not given, so a ratio built from them must guard against
         * division by zero. A 720 by 1280 page gives 1280 / 720 ≈ 1.78.
         */
        public final int getHeight() {
            return this.height;
        }

        public final String getId() {
            String s = this.id;
            return s == null ? "" : s;
        }

        public final int getPosition() {
            return this.position;
        }

        public final String getTitle() {
            String s = this.title;
            return s == null ? "" : s;
        }

        public final int getType() {
            return this.type;
        }

        /**
         * May return null: the adapter loads no image for a page without a url.
         */
        public final String getUrl() {
            return this.url;
        }

        public final int getWidth() {
            return this.width;
        }

        public final void setCount(int count) {
            this.count = count;
        }

        /**
         * setId and setTitle store null as given; the getters then return "".
         */
        public final void setId(String id) {
            this.id = id;
        }

        public final void setPosition(int position) {
            this.position = position;
        }

        public final void setTitle(String title) {
            this.title = title;
        }

        /**
         * Setting type to 1 turns this entry into an ad slot.
         */
        public final void setType(int type) {
            this.type = type;
        }
    }
}
