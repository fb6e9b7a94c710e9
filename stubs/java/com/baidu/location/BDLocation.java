// Stands in for Baidu's BDLocation: one fix; a failed fix has latitude/longitude Double.MIN_VALUE and no address.
package com.baidu.location;

import java.util.ArrayList;
import java.util.List;

public class BDLocation {
    private final double latitude;
    private final double longitude;
    private final String adCode;
    private final String addrStr;

    BDLocation(double latitude, double longitude, String adCode, String addrStr) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.adCode = adCode;
        this.addrStr = addrStr;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** District code, e.g. 440304. */
    public String getAdCode() {
        return adCode;
    }

    public String getAddrStr() {
        return addrStr;
    }

    /** The places known at the fix: the address itself. */
    public List<Poi> getPoiList() {
        List<Poi> pois = new ArrayList<>();
        if (addrStr != null && !addrStr.isEmpty()) {
            pois.add(new Poi(addrStr));
        }
        return pois;
    }
}
