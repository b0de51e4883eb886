/*
 * Holds one int, orderStatus, which reads as 0 until it is set.
 */
package com.dorbelio.seelm.mvvm.model.bean;

public final class PayResult {

    private int orderStatus;

    public PayResult() {
        super();
    }

    public final int getOrderStatus() {
        return this.orderStatus;
    }

    public final void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }
}
