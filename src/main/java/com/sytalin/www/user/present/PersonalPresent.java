/*
 * Presenter for the personal screen: each public method starts an OkGo request and pushes the
 * parsed reply back to the attached view through getV(). Balance data and the uploaded face URL
 * are also cached in InfoUtil, so other code can read the same values without a new request.
 * Logout runs two requests in a chain, then broadcasts an AnyEventType over EventBus before
 * closing the view. Exceptions thrown inside the callbacks, such as a null body or a detached
 * view, are caught and dropped, so a failed update leaves the screen unchanged.
 */
package com.sytalin.www.user.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.sytalin.www.user.activity.PersonalActivity;
import com.sytalin.www.user.callback.DialogCallback;
import com.sytalin.www.user.callback.JsonCallback;
import com.sytalin.www.user.config.AnyEventType;
import com.sytalin.www.user.model.BaseModel;
import com.sytalin.www.user.model.CouponModel;
import com.sytalin.www.user.model.UserModel;
import com.sytalin.www.user.utils.InfoUtil;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class PersonalPresent extends XPresent<PersonalActivity> {


    /**
     * Fetches the account; on success the current balance goes both to the view and to InfoUtil,
     * together with the useTradePwd flag.
     */
    public void getUserBalance() {
        OkGo.<BaseModel<UserModel>>post("https://appapi.service.example/api/user/GetUserAccount")
                .tag(this)
                .execute(new JsonCallback<BaseModel<UserModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<UserModel>> response) {
                        try {
                            getV().setBalance(response.body().result.currentBalance);
                            InfoUtil.setBalance(response.body().result.currentBalance);
                            InfoUtil.setuseTradePwd(response.body().result.useTradePwd);
                        } catch (Exception e) {

                        }

                    }

                    @Override
                    public void onError(Response<BaseModel<UserModel>> response) {
                        try {
                            // The message comes from the exception OkGo attached to the failed
                            // response; the try also covers a missing exception or a detached
                            // view.
                            getV().showToast(response.getException().getMessage());
                        } catch (Exception e) {

                        }
                    }
                });
    }

    /**
     * imgUrl is a local file path, not a URL: it is wrapped in a File and uploaded as the
     * multipart field faceurl.
     */
    public void UploadFace(String imgUrl) {
        OkGo.<BaseModel<UserModel>>post("https://appapi.service.example/api/user/UploadFace")
                .params("faceurl", new File(imgUrl))
                .tag(this)
                .execute(new JsonCallback<BaseModel<UserModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<UserModel>> response) {
                        try {
                            // The faceUrl returned by the server is stored first, and only then is
                            // the view told to refresh its image.
                            InfoUtil.setHeadImgUrl(response.body().result.faceUrl);
                            getV().setImage();
                            getV().showToast("修改成功");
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

    /**
     * Logs out of the app service with the stored user id; the second logout is started only after
     * this one succeeds.
     */
    public void logout_V2() {
        OkGo.<BaseModel<UserModel>>post("https://appapi.service.example/api/userauth/logout")
                .tag(this)
                .params("userId", InfoUtil.getUserId())
                .execute(new DialogCallback<BaseModel<UserModel>>(getV()) {
                    @Override
                    public void onSuccess(Response<BaseModel<UserModel>> response) {

                        try {
                            // also log out of the shop service
                            OkGo.<BaseModel<UserModel>>post("https://shopapi.service.example/api/user/logout?token="+ InfoUtil.getToken()+"&userId="+InfoUtil.getUserId())
                                    .tag(this)
                                    .params("userId", InfoUtil.getUserId())
                                    .execute(new DialogCallback<BaseModel<UserModel>>(getV()) {
                                        @Override
                                        public void onSuccess(Response<BaseModel<UserModel>> response) {

                                        }

                                        @Override
                                        public void onError(Response<BaseModel<UserModel>> response) {
                                            try {
                                                getV().showToast(response.getException().getMessage());
                                            } catch (Exception e) {

                                            }
                                        }
                                    });

                            // These steps run right after the second request is queued, without
                            // waiting for its reply, so the view closes whether or not that logout
                            // succeeds; a failure there only reaches the view as a toast inside
                            // its own try.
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

    /**
     * Requests coupons filtered by type and minPrice with an empty effectiveDate; the result goes
     * to setBanlanceList, and errors are ignored without any message to the user.
     */
    public void GetUserCouponList(String type, String minPrice) {
        OkGo.<BaseModel<CouponModel>>post("https://appapi.service.example/api/user/GetUserCouponList")
                .tag(this)
                .params("type",type)
                .params("minPrice",minPrice)
                .params("effectiveDate","")
                .execute(new JsonCallback<BaseModel<CouponModel>>() {
                    @Override
                    public void onStart(Request<BaseModel<CouponModel>, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<CouponModel>> response) {


                        try {
                            getV().setBanlanceList(response.body().result);
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onError(Response<BaseModel<CouponModel>> response) {

                    }
                });
    }
}
