/*
 * A single product's detail record. Every field is a string, including prices, stockCount and
 * qualityDays.
 */
package com.sytalin.www.user.model;

public class PdModel {

    public String name;
    public String ad;
    public String note;
    public String barCode;
    public String qualityDays;
    public String vipPrice;
    public String spec;
    public String brandName;
    public String img;
    public String desc;
    public String id;
    public String memberPrice;
    public String productionPlace;
    public String unit;
    public String stockCount;
}
