package com.dorbelio.seelm.mvvm.model.bean;

/**
 * Data holder for one payment channel of the checkout. type is a decimal integer kept as a
 * String, and it returns "" in place of null.
 */
public final class CheckoutCounter {

    private String type;

    public CheckoutCounter() {
        super();
    }

    /**
     * Never returns null: an absent type comes back as an empty string, which does not parse as an
     * integer.
     */
    public final String getType() {
        String s = this.type;
        return s == null ? "" : s;
    }
}
