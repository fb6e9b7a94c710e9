/*
 * Groups eight payment settings by context. Every one of them is typed ArrearsPayBean, and each
 * holds one string per payment channel.
 */
package com.sytalin.www.user.model;

public class PayPlatModel {

    /**
     * All eight fields share the ArrearsPayBean type even where a matching nested type exists, so
     * each context exposes the account field too.
     */
    public ArrearsPayBean recharge;
    public ArrearsPayBean arrearsPay;
    public ArrearsPayBean atticePay;
    public ArrearsPayBean latticePay;
    public ArrearsPayBean mallPay;
    public ArrearsPayBean topUpPay;
    public ArrearsPayBean orderPay;
    public ArrearsPayBean shopPay;

    /**
     * ArrearsPayBean and OrderPayBean declare the same seven fields; TopUpPayBean declares the
     * same set without account.
     */
    public static class ArrearsPayBean {

        public String balance;
        public String ccbpay;
        public String lelee;
        public String weixin;
        public String leleepay;
        public String alipay;
        public String account;
    }

    public static class TopUpPayBean {

        public String balance;
        public String ccbpay;
        public String lelee;
        public String weixin;
        public String leleepay;
        public String alipay;
    }

    public static class OrderPayBean {
        public String balance;
        public String ccbpay;
        public String lelee;
        public String weixin;
        public String leleepay;
        public String alipay;
        public String account;
    }
}
