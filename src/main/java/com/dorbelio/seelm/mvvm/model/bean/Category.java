package com.dorbelio.seelm.mvvm.model.bean;

/**
 * Data holder for one comic category. id defaults to 0.
 */
public final class Category {

    private int id;
    private String name;

    public Category() {
        super();
    }

    /**
     * id reads 0 when unset, so 0 cannot tell a missing id from a real one.
     */
    public final int getId() {
        return this.id;
    }

    /**
     * May return null: the category tags skip a category without a name.
     */
    public final String getName() {
        return this.name;
    }
}
