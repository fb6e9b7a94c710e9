/*
 * Loads pages of products for a subject into a fragment. As in the order-list presenter,
 * firstLoaded limits the loading, content, empty and fail states to the time before the first
 * successful page; after that, each page only goes to loadData. Here, an exception while handling
 * a response also shows the fail state if no page has loaded yet.
 */
package com.sytalin.www.user.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.sytalin.www.user.base.BaseActivity;
import com.sytalin.www.user.callback.JsonCallback;
import com.sytalin.www.user.fragment.XShopFragment;
import com.sytalin.www.user.model.BaseModel;
import com.sytalin.www.user.model.PListModel;
import com.sytalin.www.user.model.ShopOrderModel;
import com.sytalin.www.user.utils.InfoUtil;

public class XShopPresent extends XPresent<XShopFragment> {
    boolean firstLoaded = false;
    ShopOrderModel model;
    public void loadData2(String subjectId,String page){
        OkGo.<BaseModel<PListModel>>post("https://shopapi.mall.example/api/ShopProduct/GetProductListBySubjectId?token="+ InfoUtil.getToken()+"&userId="+InfoUtil.getUserId())
                .tag(this)
                .params("subjectId",subjectId)
                .params("page",page)
                .execute(new JsonCallback<BaseModel<PListModel>>() {
                    @Override
                    public void onStart(Request<BaseModel<PListModel>, ? extends Request> request) {
                        super.onStart(request);
                        // 仅在首次加载时切换页面状态
                        if(!firstLoaded){
                            getV().setViewState(BaseActivity.STATE_LOADING);
                        }
                    }
                    @Override
                    public void onSuccess(Response<BaseModel<PListModel>> response) {
                        try {
                            if(!firstLoaded){
                                // firstLoaded is set only after the state is chosen. If reading
                                // list throws, control reaches the catch with firstLoaded still
                                // false, and STATE_FAIL is shown.
                                if (response.body().result.list.size()>0){
                                    getV().setViewState(BaseActivity.STATE_CONTENT);
                                }else {
                                    getV().setViewState(BaseActivity.STATE_EMPTY);
                                }
                                firstLoaded=true;
                            }
                            // Runs on every success, including the first, after any state change.
                            getV().loadData(response.body().result);
                        }catch (Exception e){
                            // An exception after the first page has loaded is dropped, leaving the
                            // current content on screen.
                            if(!firstLoaded){
                                getV().setViewState(BaseActivity.STATE_FAIL);
                            }
                        }
                    }
                    @Override
                    public void onError(Response<BaseModel<PListModel>> response) {
                        if(!firstLoaded){
                            getV().setViewState(BaseActivity.STATE_FAIL);
                        }
                    }
                });
    }
}
