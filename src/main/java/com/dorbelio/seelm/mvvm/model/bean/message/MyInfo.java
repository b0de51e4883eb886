package com.dorbelio.seelm.mvvm.model.bean.message;

/**
 * Data holder for the Mine tab summary. messageCount is the number of unread messages and
 * defaults to 0.
 */
public final class MyInfo {

    private int messageCount;

    public MyInfo() {
        super();
    }

    /**
     * Also 0 when the count is absent, so no data and no unread messages look the same.
     */
    public final int getMessageCount() {
        return this.messageCount;
    }
}
