// Stands in for Baidu's NaviParaOption: the points of a navigation request, not kept (the stand-in navigation opens nothing).
package com.baidu.mapapi.navi;

import com.baidu.mapapi.model.LatLng;

public class NaviParaOption {
    public NaviParaOption startPoint(LatLng start) {
        return this;
    }

    public NaviParaOption endPoint(LatLng end) {
        return this;
    }
}
