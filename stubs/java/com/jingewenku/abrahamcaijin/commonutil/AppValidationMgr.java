// Stands in for commonutil's AppValidationMgr: empty check and phone-number masking.
package com.jingewenku.abrahamcaijin.commonutil;

public class AppValidationMgr {
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /** 13800000000 -> 138****0000. */
    public static String phoneNoHide(String phone) {
        return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }
}
