package com.dorbelio.seelm.mvvm.contract;

/**
 * Sets the user's auto-buy on the server: "1" buys locked chapters by themselves, "0" asks first.
 */
public interface AutoBuyModel {
    /**
     * The value is passed as a String, "1" or "0", not a boolean.
     */
    void setAutoBuy(String autoBuy);
}
