package com.sytalin.www.user.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.droidlover.xdroidmvp.mvp.IPresent;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.sytalin.www.user.utils.InfoUtil;

/**
 * BaseHomeActivity with a location client. Every fix goes to getLocation; the client runs until
 * the screen is destroyed.
 */
public abstract class BaseHomeMapActivity<P extends IPresent> extends BaseHomeActivity<P> {

    LocationClient locationClient;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        locationClient = new LocationClient(getApplicationContext());
        locationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                getLocation(bdLocation);
            }
        });
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true);
        locationClient.setLocOption(option);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Started once the subclass's onCreate has bound its views, which getLocation uses.
        locationClient.start();
    }

    /**
     * Stores the fix for screens that read it later. A failed fix (latitude Double.MIN_VALUE) is
     * passed on but not stored.
     */
    protected void getLocation(BDLocation location) {
        if (location.getLatitude() != Double.MIN_VALUE) {
            InfoUtil.setlocLatitude(location.getLatitude() + "");
            InfoUtil.setlocLongitude(location.getLongitude() + "");
            InfoUtil.setadder(location.getAddrStr());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        locationClient.stop();
    }
}
