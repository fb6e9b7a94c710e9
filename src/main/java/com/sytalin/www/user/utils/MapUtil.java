/*
 * Opens route planning to a destination coordinate in whichever map app is asked for, first
 * checking through the package manager that the app is installed. The Baidu and Tencent paths take
 * the start point from the location stored in InfoUtil, while the Gaode path sends only the
 * destination. When the app is missing, a toast is shown; the Baidu path first tries the Baidu SDK
 * navigation. Each method catches any exception and only prints its stack trace, so callers never
 * see a failure.
 */
package com.sytalin.www.user.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.navi.BaiduMapNavigation;
import com.baidu.mapapi.navi.NaviParaOption;

/**
 * 导航
 * */
public class MapUtil {
    /**
     * 检测地图应用是否安装
     *
     * @param context
     * @param packageName
     * @return 是否存在
     */
    public static boolean isInstallByread(Context context, String packageName) {
        // The app counts as installed when the package manager knows the package.
        try {
            // Flags 0 asks for no extra package details, since only whether the lookup succeeds
            // matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
    //将经纬度转化成百度经纬度
    public static LatLng entity2Baidu(String currentLatitude, String currentLongitude) {
        // Parses the two strings as given, latitude then longitude; a non-numeric string throws
        // NumberFormatException.
        return new LatLng(Double.valueOf(currentLatitude) , Double.valueOf(currentLongitude) );
    }

    /**
     * 打开百度地图导航
     *
     * @param context
     */
    public static void openBaidu(Context context,String currentLatitude, String currentLongitude) {
        try {
            if (isInstallByread(context, "com.baidu.BaiduMap")) {
                //启动百度地图导航
                Intent intent = new Intent();
                // The origin is labelled as the current position at InfoUtil's stored coordinates,
                // and the destination is written as latitude,longitude, e.g.
                // destination=31.2,121.5, with a transit route requested.
                intent.setData(Uri.parse("baidumap://map/direction?origin=name:我的位置|latlng:"+
                        InfoUtil.getlocLatitude()+","+InfoUtil.getlocLongitude()+"&destination="+currentLatitude +","+currentLongitude  +"&mode=transit&sy=0&index=0&target=1"));
                // Restricting the intent to this package stops any other handler or a chooser from
                // taking the URI.
                intent.setPackage("com.baidu.BaiduMap");
                context.startActivity(intent);
            } else {
                //初始化坐标的百度导航
                NaviParaOption para = new NaviParaOption().startPoint(entity2Baidu(InfoUtil.getlocLatitude(), InfoUtil.getlocLongitude()))
                        .endPoint(entity2Baidu(currentLatitude,currentLongitude));
                // If parsing on the lines above throws, this call and the toast are both skipped.
                BaiduMapNavigation.openBaiduMapNavi(para, context);
                Toast.makeText(context, "没有安装百度地图客户端，请先下载该地图应用", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Swallows failures such as a missing activity or bad coordinates.
            e.printStackTrace();
        }
    }

    /**
     * 打开高德地图导航
     *
     * @param context
     */
    public static void openGaode(Context context,String currentLatitude, String currentLongitude) {
        try {
            if (isInstallByread(context, "com.autonavi.minimap")) {
                // Unlike the other two paths, this URI carries no origin and no package is set on
                // the intent.
                Intent intent = new Intent("android.intent.action.VIEW",
                        Uri.parse("androidamap://route?sourceApplication=应用名称&dlat="+currentLatitude+"&dlon="+currentLongitude+"&dname=终点地名&dev=0&t=1"));
                context.startActivity(intent);
            } else
                Toast.makeText(context, "没有安装高德地图客户端，请先下载该地图应用", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 启动腾讯地图导航
     *
     * @param context
     * @param toLat  目标纬度
     * @param toLon  目标经度
     */
    public static void goToTenCentNaviActivity(Context context, String toLat, String toLon) {
        try {
            if (isInstallByread(context, "com.tencent.map")) {
                // The from and to names are left empty, so the drive route runs only from
                // coordinates: InfoUtil's stored location to toLat,toLon.
                String locationStr =  "qqmap://map/routeplan?type=drive&from=&fromcoord="+InfoUtil.getlocLatitude()+","+InfoUtil.getlocLongitude()+"&to=&tocoord="+toLat+","+toLon;
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(locationStr));
                intent.setPackage("com.tencent.map");
                context.startActivity(intent);
            }
            else Toast.makeText(context, "没有安装腾讯地图客户端，请先下载该地图应用", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
