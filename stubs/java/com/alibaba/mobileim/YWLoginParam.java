// Stands in for the Alibaba IM login parameters.
package com.alibaba.mobileim;

public class YWLoginParam {
    private YWLoginParam() {
    }

    /** The stand-in has no IM server to check the credentials against. */
    public static YWLoginParam createLoginParam(String userId, String password) {
        return new YWLoginParam();
    }
}
