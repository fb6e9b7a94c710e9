/*
 * Loads a user's order list, one page per call, for a fragment, filtered by type and continuing
 * after lastId. The firstLoaded flag limits the loading, content, empty and fail page states to
 * the time before the first successful response. Later pages are only passed to the view. Every
 * order in a response is stamped with the requested type before the view receives it, and the
 * latest result is kept in model.
 */
package com.sytalin.www.user.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.sytalin.www.user.base.BaseActivity;
import com.sytalin.www.user.callback.JsonCallback;
import com.sytalin.www.user.fragment.XPszOrdersFragment;
import com.sytalin.www.user.model.BaseModel;
import com.sytalin.www.user.model.ShopOrderModel;
import com.sytalin.www.user.utils.InfoUtil;

public class XPszOrdersPresent extends XPresent<XPszOrdersFragment> {
    /**
     * Becomes true on the first successful response, and nothing in this class resets it.
     */
    boolean firstLoaded = false;
    /**
     * Holds only the most recent page; each success overwrites it.
     */
    ShopOrderModel model;
    public void loadData2(String type,String lastId){
        OkGo.<BaseModel<ShopOrderModel>>post("https://shopapi.mall.example/api/order/GetUserOrderList?token="+ InfoUtil.getToken()+"&userId="+InfoUtil.getUserId())
                .tag(this)
                .params("type",type)
                .params("lastId",lastId)
                .execute(new JsonCallback<BaseModel<ShopOrderModel>>() {
                    @Override
                    public void onStart(Request<BaseModel<ShopOrderModel>, ? extends Request> request) {
                        super.onStart(request);
                        // 仅在首次加载时切换页面状态
                        if(!firstLoaded) {
                            getV().setViewState(BaseActivity.STATE_LOADING);
                        }
                    }
                    @Override
                    public void onSuccess(Response<BaseModel<ShopOrderModel>> response) {
                        try {
                            // Example: a first call that returns 0 orders shows STATE_EMPTY and
                            // sets firstLoaded; a later call that returns 5 orders leaves the
                            // state alone and only passes them on.
                            if (firstLoaded == false) {
                                firstLoaded = true;
                                if (response.body().result.orderList.size() > 0) {
                                    getV().setViewState(BaseActivity.STATE_CONTENT);
                                } else {
                                    getV().setViewState(BaseActivity.STATE_EMPTY);
                                }
                            }
                            model=response.body().result;
                            // Copies the type used for this request onto every order item before
                            // the page is handed to the view.
                            for(ShopOrderModel.OrderListBean s : model.orderList){
                                s.type=type;
                            }
                            getV().loadData(response.body().result);
                        }catch (Exception e){

                        }
                    }
                    @Override
                    public void onError(Response<BaseModel<ShopOrderModel>> response) {
                        // An error after the first success leaves the page state as it is.
                        if(firstLoaded == false) {
                            getV().setViewState(BaseActivity.STATE_FAIL);
                        }
                    }
                });
    }
}
