/*
 * Holds one page of Comic results together with its paging numbers: limit, page, pageCount and
 * total. Nothing checks that these numbers agree with each other or with the list size.
 */
package com.dorbelio.seelm.mvvm.model.bean;

import java.util.List;

public final class Page {

    private int limit;
    /**
     * May be null, and getList returns the same reference that setList stored.
     */
    private List<Comic> list;
    private int page;
    private int pageCount;
    /**
     * total is a long while pageCount and limit are int, so a total above Integer.MAX_VALUE still
     * fits here.
     */
    private long total;

    public Page() {
        super();
    }

    public final int getLimit() {
        return this.limit;
    }

    public final List<Comic> getList() {
        return this.list;
    }

    public final int getPage() {
        return this.page;
    }

    public final int getPageCount() {
        return this.pageCount;
    }

    public final long getTotal() {
        return this.total;
    }

    public final void setLimit(int limit) {
        this.limit = limit;
    }

    public final void setList(List<Comic> list) {
        this.list = list;
    }

    public final void setPage(int page) {
        this.page = page;
    }

    public final void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public final void setTotal(long total) {
        this.total = total;
    }
}
