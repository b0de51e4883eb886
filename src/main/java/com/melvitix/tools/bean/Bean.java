package com.melvitix.tools.bean;

/**
 * The envelope of every API answer: a status code (200 is success), a message and the payload.
 */
public class Bean<T> {

    /**
     * 200 means success; data is left null unless the answer sets it, so callers check both.
     */
    private int code;
    private String msg;
    private T data;

    public Bean() {
        super();
    }

    public final int getCode() {
        return this.code;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }

    public final T getData() {
        return this.data;
    }

    public final void setData(T data) {
        this.data = data;
    }
}
