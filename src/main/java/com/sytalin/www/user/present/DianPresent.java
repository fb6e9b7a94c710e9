/*
 * Loads boxes around a position for DianActivity, keeps only those within 5000 of it, and shows
 * them nearest first. GetBoxList does nothing unless InfoUtil reports a login. Each server box is
 * measured with the distance from Baidu's DistanceUtil, and each kept box gets that distance
 * written into it. The sorted list is then passed to setGpsList, and setNot is called whenever the
 * list to show is empty.
 */
package com.sytalin.www.user.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.sytalin.www.user.activity.DianActivity;
import com.sytalin.www.user.callback.JsonCallback;
import com.sytalin.www.user.model.BaseModel;
import com.sytalin.www.user.model.GpsShopListModel;
import com.sytalin.www.user.utils.InfoUtil;
import com.sytalin.www.user.utils.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class DianPresent extends XPresent<DianActivity> {
    public void loadData(String code) {

    }

    /**
     * Latitude and Longitude are strings and are parsed with Double.valueOf for every box. A
     * non-numeric value throws into the catch and leaves the view untouched. When the user is not
     * logged in, no request is made and the view gets no callback.
     */
    public void GetBoxList(String Latitude, String Longitude) {
        if (InfoUtil.getLogin()) {
            OkGo.<BaseModel<GpsShopListModel>>post("https://appapi.vendor.example/api/box/GetBoxList")
                    .params("lat", Latitude)
                    .params("lng", Longitude)
                    .tag(this)
                    .execute(new JsonCallback<BaseModel<GpsShopListModel>>() {
                        @Override
                        public void onSuccess(Response<BaseModel<GpsShopListModel>> response) {
                            try {
                                // A new model holds only the kept boxes. The server's model is
                                // changed only through the distance field of the boxes that are
                                // kept.
                                GpsShopListModel GP = new GpsShopListModel();
                                GP.boxList = new ArrayList();
                                // An empty server list still passes the empty model to the view,
                                // then shows the empty state.
                                if (response.body().result.boxList.size() == 0) {
                                    getV().setGpsList(GP);
                                    getV().setNot();
                                } else {
                                    for (int i = 0; i < response.body().result.boxList.size(); i++) {
                                        double distance = DistanceUtil.getDistance(new LatLng(Double.valueOf(Latitude), Double.valueOf(Longitude)), new LatLng(Double.valueOf(response.body().result.boxList.get(i).lat), Double.valueOf(response.body().result.boxList.get(i).lng)));
                                        LogUtil.Log("距离" + distance);
                                        // For example, a box 4200 away is kept with distance 4200,
                                        // and one 6100 away is dropped. The limit is in the units
                                        // DistanceUtil returns.
                                        if (distance <= 5000) {
                                            response.body().result.boxList.get(i).distance = distance;
                                            GP.boxList.add(response.body().result.boxList.get(i));
                                        }
                                    }

                                    // Sorts in ascending order of distance: boxes at 300, 1200 and
                                    // 800 end up as 300, 800, 1200. Equal distances compare as 0,
                                    // and Collections.sort is stable, so those boxes keep their
                                    // server order.
                                    Collections.sort(GP.boxList, new Comparator() {
                                        public int compare(Object a, Object b) {

                                            GpsShopListModel.BoxListBean box1 = (GpsShopListModel.BoxListBean) a;

                                            GpsShopListModel.BoxListBean box2 = (GpsShopListModel.BoxListBean) b;

                                            //按距离升序排列

                                            if (box1.distance > box2.distance) {

                                                return 1;

                                            }

                                            if (box1.distance == box2.distance) {

                                                return 0;

                                            }

                                            return -1;

                                        }

                                    });
                                    getV().setGpsList(GP);
                                    // Boxes came back but none lay within range. The empty list
                                    // has already been set, and setNot adds the empty-state view.
                                    if (GP.boxList.size() == 0) {
                                        getV().setNot();
                                    }
                                }

                            } catch (Exception e) {

                            }
                        }

                        @Override
                        public void onError(Response<BaseModel<GpsShopListModel>> response) {

                        }
                    });
        }
    }
}
