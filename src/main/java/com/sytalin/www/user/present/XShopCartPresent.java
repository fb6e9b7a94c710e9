/*
 * Backs the shopping-cart screen: it lists the cart, deletes an entry, and adds or removes one
 * unit of a product. Each callback checks getV() for null before touching the view, so a response
 * that arrives after the view has detached does not reach it. AddCar and AddCar1 call the same
 * add-to-cart endpoint with counts "1" and "-1". Both record the returned cart id in InfoUtil and
 * pass the caller's View and position back, so the view can update that row. No request here
 * reacts to errors.
 */
package com.sytalin.www.user.present;

import android.view.View;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.sytalin.www.user.activity.XShopCartActivity;
import com.sytalin.www.user.callback.JsonCallback;
import com.sytalin.www.user.model.BaseModel;
import com.sytalin.www.user.model.PListModel;
import com.sytalin.www.user.utils.InfoUtil;
import com.sytalin.www.user.utils.LogUtil;

public class XShopCartPresent extends XPresent<XShopCartActivity> {
    public void loadData(String code) {

    }

    public void GetUserCarList(String lastId){
        LogUtil.Log("GetUserCarList");
        OkGo.<BaseModel<PListModel>>post("https://shopapi.mall.example/api/cart/GetUserCartList?token="+ InfoUtil.getToken()+"&userId="+InfoUtil.getUserId())
                .tag(this)
                .params("lastId",lastId)
                .execute(new JsonCallback<BaseModel<PListModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<PListModel>> response) {
                        if(getV()!=null){
                            // The result goes to setList whole, so the view's cart is replaced by
                            // each page that arrives.
                            getV().setList(response.body().result);
                        }
                    }
                    @Override
                    public void onError(Response<BaseModel<PListModel>> response) {
                    }
                });
    }
    public void DeleteCar(String id){
        LogUtil.Log("XDeleteCar");
        // The entry is identified by its cart id, not its product id. setDeleteCar receives no
        // data, so any refresh after a delete is left to the view.
        OkGo.<BaseModel<PListModel>>post("https://shopapi.mall.example/api/cart/DeleteCart?token="+ InfoUtil.getToken()+"&userId="+InfoUtil.getUserId())
                .tag(this)
                .params("carId",id)
                .execute(new JsonCallback<BaseModel<PListModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<PListModel>> response) {
                        if(getV()!=null){
                            getV().setDeleteCar();
                        }
                    }
                    @Override
                    public void onError(Response<BaseModel<PListModel>> response) {

                    }
                });
    }
    /**
     * view and position are not sent to the server; the callback captures them and returns them
     * unchanged to setAddCar.
     */
    public void  AddCar(View view, int position,String id){
        LogUtil.Log("Xaddtocart");
        OkGo.<BaseModel<PListModel>>post("https://shopapi.mall.example/api/cart/addtocart?token="+ InfoUtil.getToken()+"&userId="+InfoUtil.getUserId())
                .tag(this)
                .params("productId",id)
                .params("count","1")
                .execute(new JsonCallback<BaseModel<PListModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<PListModel>> response) {
                        // The cart id is stored before the null check, so InfoUtil is updated even
                        // when the view has gone.
                        InfoUtil.setcartId(id,response.body().cartId);
                        if(getV()!=null){
                            getV().setAddCar(view,position,id);
                        }

                    }
                    @Override
                    public void onError(Response<BaseModel<PListModel>> response) {

                    }
                });
    }
    public void  AddCar1(View view, int position,String id){
        LogUtil.Log("Xaddtocart");
        // Identical to AddCar except for the count. For example, a minus press on the row at
        // position 2 sends count -1 and, on success, calls setRemoveCar(view, 2, id).
        OkGo.<BaseModel<PListModel>>post("https://shopapi.mall.example/api/cart/addtocart?token="+ InfoUtil.getToken()+"&userId="+InfoUtil.getUserId())
                .tag(this)
                .params("productId",id)
                .params("count","-1")
                .execute(new JsonCallback<BaseModel<PListModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<PListModel>> response) {
                        InfoUtil.setcartId(id,response.body().cartId);
                        if(getV()!=null){
                            getV().setRemoveCar(view,position,id);
                        }

                    }
                    @Override
                    public void onError(Response<BaseModel<PListModel>> response) {

                    }
                });
    }

}
