package com.sytalin.www.user.model;

/**
 * Door state of a paid lattice: 1 opened, 2 failed, anything else not yet.
 */
public class LatticeopenResultModel {

    private int state;

    public int getState() {
        return state;
    }
}
