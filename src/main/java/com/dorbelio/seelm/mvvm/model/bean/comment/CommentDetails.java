package com.dorbelio.seelm.mvvm.model.bean.comment;

import java.util.List;

/**
 * Data holder for the comment details header: the comment and the book it was made on. Either
 * may be null when absent.
 */
public final class CommentDetails {

    /**
     * Both stay null unless set; getBook and getComment return them unchanged, so callers must
     * check for null.
     */
    private Book book;
    private Comment comment;

    public CommentDetails() {
        super();
    }

    public final Book getBook() {
        return this.book;
    }

    public final Comment getComment() {
        return this.comment;
    }

    /**
     * The book card shown under the comment. The String getters return "" in place of null.
     */
    public static final class Book {

        private List<String> categories;
        private String describe;
        private String id;
        /**
         * No getter maps this to a boolean, so callers compare it with 1.
         */
        private int isLike;
        private String title;
        private String vThumb;

        public Book() {
            super();
        }

        /**
         * May return null. It returns the stored list itself.
         */
        public final List<String> getCategories() {
            return this.categories;
        }

        public final String getDescribe() {
            String s = this.describe;
            return s == null ? "" : s;
        }

        public final String getId() {
            String s = this.id;
            return s == null ? "" : s;
        }

        public final String getTitle() {
            String s = this.title;
            return s == null ? "" : s;
        }

        public final String getVThumb() {
            String s = this.vThumb;
            return s == null ? "" : s;
        }

        /**
         * Returns the raw int, 1 when the user likes the book.
         */
        public final int isLike() {
            return this.isLike;
        }

        /**
         * Changes only this object. The activity writes 1 or 0 here on follow events and then
         * redraws the header row.
         */
        public final void setLike(int isLike) {
            this.isLike = isLike;
        }
    }
}
