/*
 * Handles the door-code and door-opening flow for OpenActivity. GetDoorCode fetches a code,
 * remembers it in str1 and shows it with setIv. GetDoorCodeState polls that code once a second
 * while OpenActivity.isCodeShown is true. When the state becomes "1", it stores the shop name and
 * calls setR two seconds later. GetBoxInfo and OpenDoor work on a box id directly. OpenDoor
 * reports success through a delayed setR and failure through setF.
 */
package com.sytalin.www.user.present;

import android.os.Handler;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.sytalin.www.user.activity.OpenActivity;
import com.sytalin.www.user.base.BaseActivity;
import com.sytalin.www.user.callback.JsonCallback;
import com.sytalin.www.user.model.BaseModel;
import com.sytalin.www.user.model.UserModel;
import com.sytalin.www.user.utils.InfoUtil;

public class OpenPresent extends XPresent<OpenActivity> {
    boolean active = true;

    public void setish(boolean active) {
        this.active = active;
    }

    /**
     * Each call sends one request and reschedules itself through the delayed re-calls below,
     * forming a polling loop. Every re-call re-enters through the isCodeShown check, which is what
     * ends the loop once the code is no longer shown.
     */
    public void GetDoorCodeState(final String code) {
        if (OpenActivity.isCodeShown) {
            OkGo.<BaseModel<UserModel>>post("https://box.shop.example/api/doorcode/GetDoorCodeState")//
                    .tag(this)
                    .params("code", code)
                    .execute(new JsonCallback<BaseModel<UserModel>>() {
                        @Override
                        public void onSuccess(Response<BaseModel<UserModel>> response) {
                            try {
                                // equals is called on state, so a null state throws and polling
                                // stops silently.
                                if (response.body().result.state.equals("1")) {
                                    // The shop name is stored right away, while setR follows two
                                    // seconds later. setR sits inside its own try because the view
                                    // may be gone by then.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                getV().setR();
                                            } catch (Exception e) {
                                            }
                                        }
                                    }, 2000);
                                    InfoUtil.setShopName(response.body().result.shopName);
                                } else {
                                    // Poll again until the door code has been used
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                GetDoorCodeState(code);
                                            } catch (Exception e) {
                                            }
                                        }
                                    }, 1000);
                                }
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onError(Response<BaseModel<UserModel>> response) {
                            try {
                                // On error, a retry is scheduled one second later only when three
                                // conditions hold. The message must not be the fixed login-expired
                                // text, the polled code must still equal the latest code in str1,
                                // and the view's isR must be true. A newer code in str1 therefore
                                // ends the retry chain of an older one. A null message throws and
                                // is caught, which also stops retries.
                                if (!(response.getException().getMessage().equals("登陆已过期")) && str1.equals(code))
                                    if (getV().isR) {
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                GetDoorCodeState(code);
                                            }
                                        }, 1000);

                                    }
                            } catch (Exception e) {
                            }
                        }


                    });
        }
    }

    /**
     * Holds the latest code returned by GetDoorCode. It is null until the first code arrives, so
     * in that window the error check above throws, is caught, and no retry happens.
     */
    String str1;

    /**
     * Moves the view through loading, content and fail states around the request. It records and
     * displays the code but does not start GetDoorCodeState itself.
     */
    public void GetDoorCode() {
        OkGo.<BaseModel<UserModel>>post("https://box.shop.example/api/doorcode/GetDoorCode")//
                .tag(this)
                .execute(new JsonCallback<BaseModel<UserModel>>() {
                    @Override
                    public void onStart(Request<BaseModel<UserModel>, ? extends Request> request) {
                        super.onStart(request);
                        try {
                            getV().setViewState(BaseActivity.STATE_LOADING);
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<UserModel>> response) {
                        try {
                            getV().setViewState(BaseActivity.STATE_CONTENT);
                            str1 = response.body().result.code;
                            getV().setIv(response.body().result.code);
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onError(Response<BaseModel<UserModel>> response) {
                        try {
                            getV().setViewState(BaseActivity.STATE_FAIL);
                        } catch (Exception e) {
                        }
                    }


                });
    }

    public void getDoorResult(String code) {
    }

    /**
     * Copies the requested boxId into the result before getDoor, as the home presenter does. There
     * is no try, so a null result or view throws inside the callback.
     */
    public void GetBoxInfo(final String boxId) {
        OkGo.<BaseModel<UserModel>>post("https://appapi.shop.example/api/box/GetBoxInfo")//
                .tag(this)
                .params("boxId", boxId)
                .execute(new JsonCallback<BaseModel<UserModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<UserModel>> response) {
                        response.body().result.boxId = boxId;
                        getV().getDoor(response.body().result);
                    }

                    @Override
                    public void onError(Response<BaseModel<UserModel>> response) {

                    }
                });
    }


    public void OpenDoor(String boxId, String lat, String lng) {
        // The request sends the box id with the location stored in InfoUtil, through
        // getlocLongitude and getlocLatitude.
        OkGo.<BaseModel<UserModel>>post("https://appapi.shop.example/api/box/OpenDoor")//
                .tag(this)//
                .params("boxId", boxId)//
                .params("lng", InfoUtil.getlocLongitude())
                .params("lat", InfoUtil.getlocLatitude())
                .execute(new JsonCallback<BaseModel<UserModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<UserModel>> response) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The null check guards against the view detaching during the
                                // two-second delay. onError calls setF without such a check.
                                if (getV() != null) {
                                    getV().setR();
                                }

                            }
                        }, 2000);
                    }

                    @Override
                    public void onError(Response<BaseModel<UserModel>> response) {
                        getV().setF();
                    }

                });
    }
}
