/*
 * Android debug and error logging behind one constant switch: every method does nothing while
 * hasLog is false, and the tagless overloads fall back to TAG.
 */
package com.sytalin.www.user.utils;

import android.util.Log;

public class LogUtil {
    //是否显示控制台的log
    public static final boolean hasLog=false;
    public static final String TAG="Ures";
    public static void Log(String msg){
        Log(TAG,msg);
    }
    public static void Log(String tag,String msg){
        if(hasLog) {
            Log.d(tag,msg);
        }
    }
    public static void ErrorLog(Exception msg){
        ErrorLog(TAG,msg);
    }
    public static void ErrorLog(String tag,Exception msg){
        if(hasLog) {
            msg.printStackTrace();
        }

    }
    public static void e(String msg){
        if(hasLog) {
            // Removes every backslash first, so a\b is logged as ab.
            msg=msg.replace("\\","");
            // Uses its own fixed tag rather than TAG.
            Log.e("Tres",msg);
        }
    }

}
