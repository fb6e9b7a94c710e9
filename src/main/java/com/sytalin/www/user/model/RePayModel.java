/*
 * A flat record tying an order number and box code to money, type, state, remark, image and
 * timestamps, all stored as strings.
 */
package com.sytalin.www.user.model;

public class RePayModel {

    public String orderNumber;
    public String boxCode;
    public String createTime;
    public String operator;
    public String image;
    public String context;
    public String remark;
    public String behaviorTime;
    public String id;
    public String money;
    public String updateTime;
    public String userId;
    public String type;
    public String state;
}
