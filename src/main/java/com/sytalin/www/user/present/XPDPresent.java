/*
 * Drives a product-detail view: it loads one product, adds to or removes from the cart, and keeps
 * the view's cart list and count current. Loading the product and each successful cart change end
 * with GetUserCarList("0"), so the view's list is reloaded from the server after each step rather
 * than patched locally. AddCar sends the chosen quantity. AddCar1 sends a count of -1 to the same
 * add-to-cart endpoint and records the returned cart id in InfoUtil. All requests are tagged with
 * this presenter, and results reach the view only through getV().
 */
package com.sytalin.www.user.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.sytalin.www.user.activity.XPDActivity;
import com.sytalin.www.user.callback.JsonCallback;
import com.sytalin.www.user.model.BaseModel;
import com.sytalin.www.user.model.PListModel;
import com.sytalin.www.user.model.PdModel;
import com.sytalin.www.user.utils.InfoUtil;
import com.sytalin.www.user.utils.LogUtil;

public class XPDPresent extends XPresent<XPDActivity> {
    public void loadData(String code){

    }
    public void GetProductInfo(String productId){
        // The token and user id travel in the query string, and the product id in the POST body.
        OkGo.<BaseModel<PdModel>>post("https://shopapi.mall.example/api/ShopProduct/GetProductInfo?token="+ InfoUtil.getToken()+"&userId="+InfoUtil.getUserId())
                .tag(this)
                .params("productId",productId)
                .execute(new JsonCallback<BaseModel<PdModel>>() {
                    @Override
                    public void onStart(Request<BaseModel<PdModel>, ? extends Request> request) {
                        super.onStart(request);
                    }
                    @Override
                    public void onSuccess(Response<BaseModel<PdModel>> response) {
                        try {
                            getV().setPd(response.body().result);
                            // The cart list is requested only after setPd has run, so the view
                            // gets the product before the list; if setPd throws, this refresh is
                            // skipped because both share one try.
                            GetUserCarList("0");
                        }catch (Exception e){

                        }
                    }
                    @Override
                    public void onError(Response<BaseModel<PdModel>> response) {
                    }
                });
    }
    public void AddCar(String id,String count){
        OkGo.<BaseModel<PListModel>>post("https://shopapi.mall.example/api/cart/addtocart?token="+ InfoUtil.getToken()+"&userId="+InfoUtil.getUserId())
                .tag(this)
                .params("productId",id)
                .params("count",count)
                .execute(new JsonCallback<BaseModel<PListModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<PListModel>> response) {
                        try {
                            // setAddCar receives the id passed into AddCar, captured by the
                            // callback, not anything read from the response.
                            getV().setAddCar(id);
                            GetUserCarList("0");
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onError(Response<BaseModel<PListModel>> response) {
                        try {
                            // A failed request shows a fixed message; the try keeps an exception
                            // from the view inside this callback.
                            getV().showToast("添加购物车失败！");
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
    }
    /**
     * Same endpoint as AddCar but with a fixed count of -1, and setRemoveCar instead of setAddCar
     * on success.
     */
    public void AddCar1(String id){
        LogUtil.Log("AddCar");
        OkGo.<BaseModel<PListModel>>post("https://shopapi.mall.example/api/cart/addtocart?token="+ InfoUtil.getToken()+"&userId="+InfoUtil.getUserId())
                .tag(this)
                .params("productId",id)
                .params("count","-1")
                .execute(new JsonCallback<BaseModel<PListModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<PListModel>> response) {
                        // The cart id from the response is stored in InfoUtil under the product id
                        // before the view is told and before the list reloads.
                        InfoUtil.setcartId(id,response.body().cartId);
                        getV().setRemoveCar(id);
                        GetUserCarList("0");
                    }
                    @Override
                    public void onError(Response<BaseModel<PListModel>> response) {
                    }
                });
    }
    /**
     * Every caller in this class passes "0" as lastId.
     */
    public void GetUserCarList(String lastId){
        LogUtil.Log("XGetUserCarList");
        OkGo.<BaseModel<PListModel>>post("https://shopapi.mall.example/api/cart/GetUserCartList?token="+ InfoUtil.getToken()+"&userId="+InfoUtil.getUserId())
                .tag(this)
                .params("lastId",lastId)
                .execute(new JsonCallback<BaseModel<PListModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<PListModel>> response) {
                        try {
                            getV().setList(response.body().result);
                        }catch (Exception e){

                        }
                    }
                    @Override
                    public void onError(Response<BaseModel<PListModel>> response) {
                    }
                });
    }
    public void GetCarCount(){
        LogUtil.Log("GetCarCount");
        // The count comes from a different host with no token or user id in the URL; only
        // result.count is passed to setSL.
        OkGo.<BaseModel<PListModel>>post("https://appapi.mall.example/api/car/GetCarCount")
                .tag(this)
                .execute(new JsonCallback<BaseModel<PListModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<PListModel>> response) {
                        getV().setSL(response.body().result.count);
                    }
                    @Override
                    public void onError(Response<BaseModel<PListModel>> response) {
                    }
                });
    }
}
