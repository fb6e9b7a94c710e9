// Stands in for Baidu's BaiduMapNavigation: there is no map app on this host, so nothing opens.
package com.baidu.mapapi.navi;

import android.content.Context;

public class BaiduMapNavigation {
    /** Returns without opening anything; the caller then tells the user to install the map app. */
    public static void openBaiduMapNavi(NaviParaOption option, Context context) {
    }
}
