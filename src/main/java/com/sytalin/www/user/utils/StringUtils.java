/*
 * Joins a list of strings with a separator by handing the work to Android's TextUtils.
 */
package com.sytalin.www.user.utils;

import android.text.TextUtils;

import java.util.List;

public class StringUtils {

    //["12","15"] , "," -> "12,15"
    public static String join(List<String> list, String separator) {
        return TextUtils.join(separator, list);
    }
}
