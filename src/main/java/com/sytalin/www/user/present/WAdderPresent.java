/*
 * Presenter for WAdderActivity that loads the user's address list. GetUserAddresList posts to the
 * address endpoint with no form fields and passes the BaseModel result to the view's setAL.
 */
package com.sytalin.www.user.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.sytalin.www.user.activity.WAdderActivity;
import com.sytalin.www.user.callback.JsonCallback;
import com.sytalin.www.user.model.AdderListModel;
import com.sytalin.www.user.model.BaseModel;
import com.sytalin.www.user.utils.LogUtil;

public class WAdderPresent extends XPresent<WAdderActivity> {
    public void loadData(String code) {

    }

    public void GetUserAddresList() {
        LogUtil.Log("GetUserAddresList");
        OkGo.<BaseModel<AdderListModel>>post("https://appapi.mall.example/api/user/GetUserAddresList")
                .tag(this)
                .execute(new JsonCallback<BaseModel<AdderListModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<AdderListModel>> response) {
                        // Not wrapped in a try. An exception from the view call or from reading
                        // result leaves this callback.
                        getV().setAL(response.body().result);
                    }

                    @Override
                    public void onError(Response<BaseModel<AdderListModel>> response) {
                    }
                });
    }

}
