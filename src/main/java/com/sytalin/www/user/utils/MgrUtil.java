/*
 * Phone input check: null fails, and matches() requires the whole string to fit.
 */
package com.sytalin.www.user.utils;

/**
 * Input checks.
 */
public class MgrUtil {

    //11位手机号，1开头
    public static boolean isPhone(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }
}
