// Stands in for Baidu's BDLocation: one fix; a failed fix has latitude/longitude Double.MIN_VALUE and no address.
package com.baidu.location;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BDLocation {
    private static final Pattern CITY_DISTRICT = Pattern.compile("^(?:[^省]*省)?([^市]*市)?([^区县]*[区县])?");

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

    /** "深圳市福田区" gives "深圳市"; null when the address names no city. */
    public String getCity() {
        return addressPart(1);
    }

    /** "深圳市福田区" gives "福田区"; null when the address names no district. */
    public String getDistrict() {
        return addressPart(2);
    }

    /** The places known at the fix: the address itself. */
    public List<Poi> getPoiList() {
        List<Poi> pois = new ArrayList<>();
        if (addrStr != null && !addrStr.isEmpty()) {
            pois.add(new Poi(addrStr));
        }
        return pois;
    }

    private String addressPart(int group) {
        if (addrStr == null) {
            return null;
        }
        Matcher m = CITY_DISTRICT.matcher(addrStr);
        return m.find() ? m.group(group) : null;
    }
}
