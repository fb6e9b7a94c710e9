/*
 * Carries one event's data: a main message string plus, depending on the constructor used, up to
 * two extra strings or one payload (a string list, a Poi list, a PoiInfo list or an address
 * entry). Each constructor sets mMsg and only its own extra fields, so every other getter returns
 * null. Getters hand back the stored references themselves.
 */
package com.sytalin.www.user.config;

import com.baidu.location.Poi;
import com.baidu.mapapi.search.core.PoiInfo;
import com.sytalin.www.user.model.AdderListModel;

import java.util.ArrayList;
import java.util.List;

public class AnyEventType {

    private String mMsg;
    private String mMsg1;
    private String mMsg2;
    ArrayList<String> strings;
    List<Poi> pois;
    List<PoiInfo> poiInfos;
    AdderListModel.AddressListBean addmodel;

    public AnyEventType(String msg) {
        this.mMsg = msg;
    }
    public AnyEventType(String msg ,String msg1) {
        this.mMsg = msg;
        this.mMsg1 = msg1;
    }
    public AnyEventType(String msg ,String msg1,String msg2) {
        this.mMsg = msg;
        this.mMsg1 = msg1;
        this.mMsg2 = msg2;
    }
    /**
     * Overloads differ only in the second parameter's type, so calling with a literal null second
     * argument fails to compile as ambiguous.
     */
    public AnyEventType(String msg, ArrayList<String> s) {
        this.strings = s;
        this.mMsg = msg;
    }
    public AnyEventType(List<PoiInfo> s, String msg) {
        this.poiInfos = s;
        this.mMsg = msg;
    }
    public AnyEventType(String msg, List<Poi> s) {
        this.pois = s;
        this.mMsg = msg;
    }
    public AnyEventType(String msg, AdderListModel.AddressListBean s) {
        this.addmodel = s;
        this.mMsg = msg;
    }

    public AdderListModel.AddressListBean getAdd() {
        return addmodel;
    }
    public ArrayList<String> getStrings() {
        return strings;
    }

    public String getMsg() {
        return mMsg;
    }
    public String getMsg1() {
        return mMsg1;
    }
    public String getMsg2() {
        return mMsg2;
    }

    public List<Poi> getPoi() {
        return pois;
    }
    public List<PoiInfo> getPoiInfo() {
        return poiInfos;
    }

    /**
     * Always returns 0, whatever the constructor.
     */
    public int getTag(){
        return 0;
    }

}
