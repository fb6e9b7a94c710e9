/*
 * The user profile and session record. Gson fills it, so field names act as the JSON keys, and
 * @SerializedName fixes userId and token to those keys even if the fields are renamed.
 */
package com.sytalin.www.user.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserModel {

    @SerializedName("userId")
    public String userId;
    /**
     * Every field except noify is a String, balances and coordinates included, so any numeric use
     * requires parsing by the caller.
     */
    public String name;
    public String code;
    public String uuidCode;
    public String passcode;
    public String exists;
    public String uname;
    public String pwd;
    public String state;
    public String service;
    public String userStatus;
    public String doorStatus;
    public String userPhone;
    public String couponPrice;
    public String minPrice;
    public String orderStart;
    public String orderEnd;
    public String freight;
    public String freightFree;
    public String freightFeePrice;
    public String nickName;
    public String headImgUrl;
    public String balance;
    public String currentBalance;
    public String faceUrl;
    public String openId;
    public String unionId;
    public String areaId;
    public String shopName;
    public String lat;
    public String lng;
    public String distance;
    public String effectiveDate;
    public String expireDate;
    public String boxId;
    public String useTradePwd;
    @SerializedName("token")
    public String token;
    /**
     * noify holds a list of strings; it is null unless set from data or by a caller.
     */
    public List<String> noify;

}
