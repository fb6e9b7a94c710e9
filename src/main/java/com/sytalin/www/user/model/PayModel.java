package com.sytalin.www.user.model;

/**
 * Pre-pay answer: param is the Alipay order string, partnerid..sign the WeChat keys, payUrl the
 * CCB web page.
 */
public class PayModel {

    public String param;
    public String partnerid;
    public String prepayid;
    public String noncestr;
    public String timestamp;
    public String sign;
    public String payUrl;
}
