/*
 * Loads shop orders page by page for a fragment, paging by lastId within a given type. The
 * firstLoaded flag limits the full-screen loading, empty, content and fail states to the time
 * before the first page arrives; after that each reply goes straight to the view's loadData.
 */
package com.sytalin.www.user.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.sytalin.www.user.base.BaseActivity;
import com.sytalin.www.user.callback.JsonCallback;
import com.sytalin.www.user.fragment.PszOrdersFragment;
import com.sytalin.www.user.model.BaseModel;
import com.sytalin.www.user.model.ShopOrderModel;

public class PszOrdersPresent extends XPresent<PszOrdersFragment> {
    /**
     * The last page received; replaced on every successful reply.
     */
    ShopOrderModel model;
    /**
     * Set true by the first successful reply; from then on neither onStart nor onError touches the
     * view state.
     */
    boolean firstLoaded = false;


    public void loadData2(final String type, String lastid) {

        OkGo.<BaseModel<ShopOrderModel>>post("https://appapi.service.example/api/mallorder/GetUserOrderList")
                .tag(this)
                .params("type", type)
                .params("lastId", lastid)
                .execute(new JsonCallback<BaseModel<ShopOrderModel>>() {
                    @Override
                    public void onStart(Request<BaseModel<ShopOrderModel>, ? extends Request> request) {
                        super.onStart(request);

                        if (!firstLoaded)
                            getV().setViewState(BaseActivity.STATE_LOADING);
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<ShopOrderModel>> response) {
                        try {
                            if (!firstLoaded) {
                                firstLoaded = true;

                                // Only the first page decides between empty and content: an empty
                                // first list shows STATE_EMPTY, while an empty later page changes
                                // nothing.
                                if (response.body().result.orderList.size() > 0) {
                                    getV().setViewState(BaseActivity.STATE_CONTENT);
                                } else {
                                    getV().setViewState(BaseActivity.STATE_EMPTY);
                                }
                            }

                            model = response.body().result;
                            // Each order is stamped with the type it was requested under, so every
                            // item carries its list type when handed to the view.
                            for (ShopOrderModel.OrderListBean bean : model.orderList) {
                                bean.type = type;
                            }


                            getV().loadData(response.body().result);
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onError(Response<BaseModel<ShopOrderModel>> response) {
                        if (!firstLoaded) {
                            getV().setViewState(BaseActivity.STATE_FAIL);
                        }
                    }
                });
    }

}
