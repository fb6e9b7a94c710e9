/*
 * Wraps the cart endpoints for ShopCartActivity: fetching the cart list, deleting an entry, and
 * changing a product's quantity. Each call posts with OkGo, is tagged with the presenter, and
 * hands results back to the view when a reply arrives. The first four callbacks check that the
 * view is still attached, and only the last method reacts to errors. All quantity changes go to
 * the same AddCar endpoint with a signed count, and the two row-based ones also record the
 * returned cartId per product in InfoUtil.
 */
package com.sytalin.www.user.present;

import android.view.View;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.sytalin.www.user.activity.ShopCartActivity;
import com.sytalin.www.user.callback.JsonCallback;
import com.sytalin.www.user.model.BaseModel;
import com.sytalin.www.user.model.PListModel;
import com.sytalin.www.user.utils.InfoUtil;
import com.sytalin.www.user.utils.LogUtil;

public class ShopCartPresent extends XPresent<ShopCartActivity> {
    public void loadData(final String code) {
    }

    /**
     * lastId is passed through exactly as given. AddCar1(int, String) reloads the list by calling
     * this with "0".
     */
    public void GetUserCarList(final String id)
    {
        LogUtil.Log("GetUserCarList");
        OkGo.<BaseModel<PListModel>>post("https://appapi.example/api/car/GetUserCarList")
                .tag(this)
                .params("lastId",id)
                .execute(
                        new JsonCallback<BaseModel<PListModel>>() {
                            @Override
                            public void onSuccess(Response<BaseModel<PListModel>> response) {
                                // The reply arrives asynchronously, so the view may be detached by
                                // then. In that case this check skips setList.
                                if (getV()!=null){
                                   getV().setList(response.body().result);
                                }
                            }

                            @Override
                            public void onError(Response<BaseModel<PListModel>> response) {

                            }

                        });
    }

    /**
     * The entry id is sent as carId. On success the view is only told through setDeleteCar, and
     * the list is not reloaded here.
     */
    public void DeleteCar(final String id)
    {
        LogUtil.Log("DeleteCar");
        OkGo.<BaseModel<PListModel>>post("https://appapi.example/api/car/DeleteCar")
                .tag(this)
                .params("carId",id)
                .execute(
                        new JsonCallback<BaseModel<PListModel>>() {
                            @Override
                            public void onSuccess(Response<BaseModel<PListModel>> response) {
                                if (getV()!=null){
                                    getV().setDeleteCar();
                                }
                            }

                            @Override
                            public void onError(Response<BaseModel<PListModel>> response) {

                            }

                        });
    }

    /**
     * Adds one unit of the product. The view, position and id are captured and handed back
     * unchanged to setAddCar when the reply arrives.
     */
    public void AddCar(final View view,final int position,final String id)
    {
        LogUtil.Log("AddCar");
        OkGo.<BaseModel<PListModel>>post("https://appapi.example/api/car/AddCar")
                .tag(this)
                .params("productId",id)
                .params("count","1")
                .execute(
                        new JsonCallback<BaseModel<PListModel>>() {
                            @Override
                            public void onSuccess(Response<BaseModel<PListModel>> response) {
                                // This runs before the null check, so the cartId is stored even
                                // when the view has gone.
                                InfoUtil.setcartId(id,response.body().cartId);
                                if (getV()!=null){
                                    getV().setAddCar(view,position,id);
                                }
                            }

                            @Override
                            public void onError(Response<BaseModel<PListModel>> response) {

                            }

                        });
    }

    /**
     * Uses the same endpoint and flow as AddCar, but sends count "-1" and ends in setRemoveCar.
     */
    public void AddCar1(final View view,final int position,final String id)
    {
        LogUtil.Log("AddCar");
        OkGo.<BaseModel<PListModel>>post("https://appapi.example/api/car/AddCar")
                .tag(this)
                .params("productId",id)
                .params("count","-1")
                .execute(
                        new JsonCallback<BaseModel<PListModel>>() {
                            @Override
                            public void onSuccess(Response<BaseModel<PListModel>> response) {
                                InfoUtil.setcartId(id,response.body().cartId);
                                if (getV()!=null){
                                    getV().setRemoveCar(view,position,id);
                                }
                            }

                            @Override
                            public void onError(Response<BaseModel<PListModel>> response) {

                            }

                        });
    }

    /**
     * Sends any count as a string, so 3 becomes "3". On success it shows a toast and reloads the
     * whole list from lastId "0" instead of updating one row. Unlike the other two, it stores no
     * cartId.
     */
    public void AddCar1(final int count,final String id)
    {
        LogUtil.Log("AddCar");
        OkGo.<BaseModel<PListModel>>post("https://appapi.example/api/car/AddCar")
                .tag(this)
                .params("productId",id)
                .params("count",""+count)
                .execute(
                        new JsonCallback<BaseModel<PListModel>>() {
                            @Override
                            public void onSuccess(Response<BaseModel<PListModel>> response) {
                                // There is no null check here. If getV() returns null, the toast
                                // call throws before GetUserCarList runs, so the reload is skipped
                                // and the stack trace is printed.
                                try {
                                    getV().showToast("加入购物车成功");
                                    GetUserCarList("0");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(Response<BaseModel<PListModel>> response) {
                                try {
                                    getV().showToast("加入购物车失败");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        });
    }
}
