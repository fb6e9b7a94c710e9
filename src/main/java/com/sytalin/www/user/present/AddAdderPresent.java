/*
 * Sends create, update and delete requests for a user's address as form POSTs and reports each
 * outcome on the attached AddAdderActivity. Every request is tagged with this presenter, so OkGo
 * can cancel it by that tag. The reply is parsed through JsonCallback into a BaseModel wrapping
 * PListModel, and its body is never read here. Success shows a toast and then closes the activity;
 * failure shows a toast and leaves the screen open.
 */
package com.sytalin.www.user.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.sytalin.www.user.activity.AddAdderActivity;
import com.sytalin.www.user.callback.JsonCallback;
import com.sytalin.www.user.model.BaseModel;
import com.sytalin.www.user.model.PListModel;
import com.sytalin.www.user.utils.LogUtil;

public class AddAdderPresent extends XPresent<AddAdderActivity> {

    public void loadData(String code) {

    }

    /**
     * Every field arrives as a string and is forwarded unchanged with no checks, so any validation
     * has to happen before this call or on the server.
     */
    public void AddUserAddress(String streetName, String houseNumber, String distictCode, String lat, String lng, String name, String phone, String sex) {
        LogUtil.Log("AddUserAddress");
        // streetNumber is always sent as the fixed string "1" whatever the input. Parameter names,
        // including distictCode, are sent exactly as they are written.
        OkGo.<BaseModel<PListModel>>post("https://appapi.vendor.example/api/user/AddUserAddress")
                .tag(this)
                .params("streetName", streetName)
                .params("streetNumber", "1")
                .params("houseNumber", houseNumber)
                .params("distictCode", distictCode)
                .params("lat", lat)
                .params("lng", lng)
                .params("name", name)
                .params("phone", phone)
                .params("sex", sex)
                .execute(new JsonCallback<BaseModel<PListModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<PListModel>> response) {
                        // The toast is shown before finish(), while the activity is still alive.
                        // Closing the activity takes the user back off this screen.
                        getV().showToast("添加成功");
                        getV().finish();
                    }

                    // On failure the activity stays open with the entered data and nothing is
                    // retried automatically.
                    @Override
                    public void onError(Response<BaseModel<PListModel>> response) {
                        getV().showToast("添加失败");
                    }
                });
    }

    /**
     * Same request as AddUserAddress plus addressId, which picks the record to overwrite. All
     * address fields are sent again, not only the changed ones.
     */
    public void UpdateUserAddress(String addressId, String streetName, String houseNumber, String distictCode, String lat, String lng, String name, String phone, String sex) {
        LogUtil.Log("UpdateUserAddress");
        OkGo.<BaseModel<PListModel>>post("https://appapi.vendor.example/api/user/UpdateUserAddress")
                .tag(this)
                .params("addressId", addressId)
                .params("streetName", streetName)
                .params("streetNumber", "1")
                .params("houseNumber", houseNumber)
                .params("distictCode", distictCode)
                .params("lat", lat)
                .params("lng", lng)
                .params("name", name)
                .params("phone", phone)
                .params("sex", sex)
                .execute(new JsonCallback<BaseModel<PListModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<PListModel>> response) {
                        getV().showToast("修改成功");
                        getV().finish();
                    }

                    @Override
                    public void onError(Response<BaseModel<PListModel>> response) {
                        getV().showToast("修改失败");
                    }
                });
    }

    /**
     * Needs only the address id. Like add and update, it closes the activity on success.
     */
    public void DeleteUserAddress(String addressId) {
        LogUtil.Log("DeleteUserAddress");
        OkGo.<BaseModel<PListModel>>post("https://appapi.vendor.example/api/user/DeleteUserAddress")
                .tag(this)
                .params("addressId", addressId)
                .execute(new JsonCallback<BaseModel<PListModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<PListModel>> response) {
                        getV().showToast("删除成功");
                        getV().finish();
                    }

                    @Override
                    public void onError(Response<BaseModel<PListModel>> response) {
                        getV().showToast("删除失败");
                    }
                });
    }
}
