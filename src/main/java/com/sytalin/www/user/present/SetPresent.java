/*
 * Handles two settings actions for SetActivity: signing out through the logout endpoint, and
 * uploading a new avatar image file. Both post with OkGo, are tagged with the presenter, and
 * report through the activity's toasts. Logout also posts an event on the default EventBus and
 * closes the activity. The upload saves the returned image URL before refreshing the picture.
 */
package com.sytalin.www.user.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.sytalin.www.user.activity.SetActivity;
import com.sytalin.www.user.callback.DialogCallback;
import com.sytalin.www.user.callback.JsonCallback;
import com.sytalin.www.user.config.AnyEventType;
import com.sytalin.www.user.model.BaseModel;
import com.sytalin.www.user.model.UserModel;
import com.sytalin.www.user.utils.InfoUtil;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class SetPresent extends XPresent<SetActivity> {
    public void logout_V2()
    {
        // Only the userId held by InfoUtil is sent.
        OkGo.<BaseModel<UserModel>>post("https://appapi.example/api/userauth/logout")
                .tag(this)
                .params("userId", InfoUtil.getUserId())
                .execute(new DialogCallback<BaseModel<UserModel>>(getV()) {
                    @Override
                    public void onSuccess(Response<BaseModel<UserModel>> response) {
                        try {
                            // The "login" event is posted before the toast and finish(). Any
                            // exception in these three steps is caught and ignored.
                            EventBus.getDefault().post(new AnyEventType("login"));
                            getV().showToast("退出登陆");
                            getV().finish();
                        } catch (Exception e) {

                        }
                    }
                    @Override
                    public void onError(Response<BaseModel<UserModel>> response) {
                        try {
                            getV().showToast(response.getException().getMessage());
                        } catch (Exception e) {

                        }
                    }
                });
    }


    public void UploadFace(String faceurl)
    {
        // Passing a File makes OkGo send this form as a multipart upload, so faceurl must be a
        // path to a readable file. JsonCallback is built without the activity, unlike the callback
        // used for logout.
        OkGo.<BaseModel<UserModel>>post("https://appapi.example/api/user/UploadFace")
                .params("faceurl", new File(faceurl))
                .tag(this)
                .execute(new JsonCallback<BaseModel<UserModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<UserModel>> response) {
                        try {
                            // The new URL is saved to InfoUtil before setImage is called.
                            InfoUtil.setHeadImgUrl(response.body().result.faceUrl);
                            getV().setImage();
                            getV().showToast("修改成功");
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onError(Response<BaseModel<UserModel>> response) {
                        try {
                            // If the response carries no exception, getMessage throws, the catch
                            // absorbs it, and no toast appears.
                            getV().showToast(response.getException().getMessage());
                        } catch (Exception e) {

                        }
                    }
                });
    }
}
