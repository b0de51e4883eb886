package com.dorbelio.seelm.mvvm.model.bean;

/**
 * Data holder for the per-slot ad switches inside Config. Each flag is an int, 1 for on, and
 * defaults to 0 when absent.
 */
public final class AdDisplay {

    /**
     * Compare a switch with == 1. An absent key and an explicit off both read 0, so they cannot be
     * told apart.
     */
    private int ad945684934;
    private int ad945684945;
    private int ad945684964;
    private int ad946030584;
    private int floatingAd;

    public AdDisplay() {
        super();
    }

    public final int getAd945684934() {
        return this.ad945684934;
    }

    public final int getAd945684945() {
        return this.ad945684945;
    }

    public final int getAd945684964() {
        return this.ad945684964;
    }

    public final int getAd946030584() {
        return this.ad946030584;
    }

    public final int getFloatingAd() {
        return this.floatingAd;
    }
}
