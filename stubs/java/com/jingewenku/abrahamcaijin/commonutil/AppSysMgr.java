// Stands in for commonutil's AppSysMgr: a device id derived from the build properties, the same on every launch.
package com.jingewenku.abrahamcaijin.commonutil;

import android.os.Build;

import java.util.UUID;

public class AppSysMgr {
    public static String getPsuedoUniqueID() {
        String build = Build.BOARD + Build.BRAND + Build.DEVICE + Build.HARDWARE + Build.MANUFACTURER
                + Build.MODEL + Build.PRODUCT + Build.FINGERPRINT;
        return UUID.nameUUIDFromBytes(build.getBytes()).toString();
    }
}
