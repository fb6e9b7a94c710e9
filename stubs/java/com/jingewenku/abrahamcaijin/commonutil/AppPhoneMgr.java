// Stands in for commonutil's AppPhoneMgr: screen width and dialling a number.
package com.jingewenku.abrahamcaijin.commonutil;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class AppPhoneMgr {
    private static final AppPhoneMgr INSTANCE = new AppPhoneMgr();

    public static AppPhoneMgr getInstance() {
        return INSTANCE;
    }

    /** Screen width in px. */
    public int getPhoneWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Opens the dialler with the number filled in. */
    public static void callPhone(Context context, String phoneNumber) {
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
    }
}
