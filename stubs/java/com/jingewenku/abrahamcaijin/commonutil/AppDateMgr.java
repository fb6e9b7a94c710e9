// Stands in for commonutil's AppDateMgr: today's date as yyyy-MM-dd and its parts.
package com.jingewenku.abrahamcaijin.commonutil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AppDateMgr {
    public static String todayYyyyMmDd() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    public static int parseYyyy(String date) {
        return Integer.parseInt(date.split("-")[0]);
    }

    /** 1-based month. */
    public static int parseMm(String date) {
        return Integer.parseInt(date.split("-")[1]);
    }

    public static int parseDd(String date) {
        return Integer.parseInt(date.split("-")[2]);
    }
}
