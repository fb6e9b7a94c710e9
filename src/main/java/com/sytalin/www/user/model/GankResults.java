/*
 * A Serializable box record mapped by Gson. Each @SerializedName names the same key as its field,
 * so renaming a Java field leaves the JSON key unchanged.
 */
package com.sytalin.www.user.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GankResults implements Serializable {

    @SerializedName("boxName")
    public String boxName;
    @SerializedName("province")
    public String province;
    @SerializedName("city")
    public String city;
    @SerializedName("postcode")
    public String postcode;
    @SerializedName("address")
    public String address;
    @SerializedName("status")
    public int status;
    @SerializedName("operator")
    public Object operator;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("updateTime")
    public Object updateTime;
    @SerializedName("sort")
    public Object sort;
    @SerializedName("boxCode")
    public String boxCode;
    @SerializedName("id")
    public int id;
    @SerializedName("boxDesc")
    public Object boxDesc;
    @SerializedName("boxSerial")
    public String boxSerial;
}
