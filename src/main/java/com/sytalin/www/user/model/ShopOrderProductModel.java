/*
 * One cart product row: name, price, ids, count, userType and sumPrice, all as strings.
 */
package com.sytalin.www.user.model;

public class ShopOrderProductModel {
    public String productName;
    public String price;
    public String carId;
    public String productId;
    public String count;
    public String userType;
    public String sumPrice;
}
