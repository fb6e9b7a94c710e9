/*
 * Presenter for SousActivity that searches products by keyword within the area id held in InfoUtil
 * and changes the cart. Each request posts form fields with OkGo and is tagged with the presenter.
 * Each delivers its BaseModel body from JsonCallback to a method on the activity from getV(). Cart
 * changes share one endpoint with a signed count and store the returned cart id per product in
 * InfoUtil. The count-based add reloads the cart list afterwards.
 */
package com.sytalin.www.user.present;

import android.view.View;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.sytalin.www.user.activity.SousActivity;
import com.sytalin.www.user.callback.JsonCallback;
import com.sytalin.www.user.model.BaseModel;
import com.sytalin.www.user.model.PListModel;
import com.sytalin.www.user.utils.InfoUtil;
import com.sytalin.www.user.utils.LogUtil;

public class SousPresent extends XPresent<SousActivity> {
    public void loadData(String code) {

    }

    /**
     * Posts lastId and passes the result to setList. Any exception from that step is dropped by
     * the empty catch.
     */
    public void GetUserCarList(String lastId) {
        LogUtil.Log("GetUserCarList");
        OkGo.<BaseModel<PListModel>>post("https://appapi.mall.example/api/car/GetUserCarList")
                .tag(this)
                .params("lastId", lastId)
                .execute(new JsonCallback<BaseModel<PListModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<PListModel>> response) {
                        try {
                            getV().setList(response.body().result);
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onError(Response<BaseModel<PListModel>> response) {
                    }
                });
    }

    /**
     * Adds one unit of the product. The returned cartId is stored under the product id before adda
     * runs. The view call is not wrapped in a try here.
     */
    public void AddCar(final View view, final int position, String id) {
        LogUtil.Log("AddCar");
        OkGo.<BaseModel<PListModel>>post("https://appapi.mall.example/api/car/AddCar")
                .tag(this)
                .params("productId", id)
                .params("count", "1")
                .execute(new JsonCallback<BaseModel<PListModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<PListModel>> response) {
                        InfoUtil.setcartId(id, response.body().cartId);
                        getV().adda(view, position, id);
                    }

                    @Override
                    public void onError(Response<BaseModel<PListModel>> response) {
                        getV().showLog("加入购物车失败");
                    }
                });
    }

    /**
     * Removes one unit by sending count -1. It stores the returned cartId, then calls removea with
     * the same view, position and id.
     */
    public void AddCar1(final View view, final int position, String id) {
        LogUtil.Log("AddCar");
        OkGo.<BaseModel<PListModel>>post("https://appapi.mall.example/api/car/AddCar")
                .tag(this)
                .params("productId", id)
                .params("count", "-1")
                .execute(new JsonCallback<BaseModel<PListModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<PListModel>> response) {
                        InfoUtil.setcartId(id, response.body().cartId);
                        getV().removea(view, position, id);
                    }

                    @Override
                    public void onError(Response<BaseModel<PListModel>> response) {
                        getV().showLog("删除购物车失败");
                    }
                });
    }

    /**
     * Sends the search text under the field name keyword, the area id from InfoUtil read at call
     * time, and the page number. The result goes straight to the view's loadData with no try
     * around it.
     */
    public void GetProductListByKeyWord(String key, int page) {
        LogUtil.Log("GetProductListByKeyWord");
        OkGo.<BaseModel<PListModel>>post("https://appapi.mall.example/api/product/GetProductListByKeyWord")
                .tag(this)
                .params("keyword", key)
                .params("areaId", InfoUtil.getareaId())
                .params("page", page)
                .execute(new JsonCallback<BaseModel<PListModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<PListModel>> response) {
                        getV().loadData(response.body().result);
                    }

                    @Override
                    public void onError(Response<BaseModel<PListModel>> response) {
                    }
                });
    }

    /**
     * Sends any count as text; for example, 2 becomes "2". After success it shows a toast and
     * reloads the cart starting from lastId "0". Failure shows a toast instead.
     */
    public void AddCar1(final int count, final String id) {
        LogUtil.Log("AddCar");
        OkGo.<BaseModel<PListModel>>post("https://appapi.mall.example/api/car/AddCar")
                .tag(this)
                .params("productId", id)
                .params("count", "" + count)
                .execute(new JsonCallback<BaseModel<PListModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<PListModel>> response) {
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
