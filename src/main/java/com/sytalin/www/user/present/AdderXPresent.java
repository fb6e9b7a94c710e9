/*
 * Fetches data for the address screen: the mall area matching a district code and position, and
 * the saved address list. Each reply hands BaseModel.result to AdderXActivity through getShop or
 * setAL. Any exception during that hand-off, for example from a missing body, is caught and
 * dropped. Network errors are ignored, so on any failure the screen simply keeps its current
 * state.
 */
package com.sytalin.www.user.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.sytalin.www.user.activity.AdderXActivity;
import com.sytalin.www.user.callback.JsonCallback;
import com.sytalin.www.user.model.AdderListModel;
import com.sytalin.www.user.model.BaseModel;
import com.sytalin.www.user.model.UserModel;
import com.sytalin.www.user.utils.LogUtil;

public class AdderXPresent extends XPresent<AdderXActivity> {

    public void loadData(String code){

    }

    /**
     * The signature takes code, lng, lat in that order, but each value is sent under its own name,
     * so the order matters only to callers.
     */
    public void GetMallAreaByDistictCode(String code,String lng,String lat){
        OkGo.<BaseModel<UserModel>>post("https://appapi.vendor.example/api/area/GetMallAreaByDistictCode")
                .tag(this)
                .params("distictCode",code)
                .params("lng",lng)
                .params("lat",lat)
                .execute(new JsonCallback<BaseModel<UserModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<UserModel>> response) {
                        try{
                            getV().getShop(response.body().result);
                        }catch (Exception e){

                        }
                    }

                    @Override
                    public void onError(Response<BaseModel<UserModel>> response) {
                    }
                });
    }

    /**
     * Sends no parameters of its own. The result is passed whole to setAL, including when the list
     * is empty.
     */
    public void GetUserAddresList(){
        LogUtil.Log("GetUserAddresList");
        OkGo.<BaseModel<AdderListModel>>post("https://appapi.vendor.example/api/user/GetUserAddresList")
                .tag(this)
                .execute(new JsonCallback<BaseModel<AdderListModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<AdderListModel>> response) {
                        try{
                            getV().setAL(response.body().result);
                        }catch (Exception e){

                        }
                    }

                    @Override
                    public void onError(Response<BaseModel<AdderListModel>> response) {
                    }
                });
    }
}
