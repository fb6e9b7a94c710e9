package com.sytalin.www.user.model;

/**
 * Product in a scanned cabinet lattice.
 */
public class GetLatticePayModel {

    private String name;
    private String price;

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }
}
