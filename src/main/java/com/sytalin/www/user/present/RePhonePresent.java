/*
 * Binds the device by phone in two user steps: SendMsg_V2 validates the number, checks with the
 * server that it is registered and only then asks for an SMS code, and bindPhone sends that code
 * with the stored phone and a device id. Each request uses a DialogCallback on the view, and
 * outcomes reach the user as toasts. A successful bind posts a "Ver" AnyEventType on EventBus and
 * closes the view.
 */
package com.sytalin.www.user.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.jingewenku.abrahamcaijin.commonutil.AppSysMgr;
import com.jingewenku.abrahamcaijin.commonutil.AppValidationMgr;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.sytalin.www.user.activity.RePhoneActivity;
import com.sytalin.www.user.callback.DialogCallback;
import com.sytalin.www.user.config.AnyEventType;
import com.sytalin.www.user.model.BaseModel;
import com.sytalin.www.user.model.UserModel;
import com.sytalin.www.user.utils.InfoUtil;
import com.sytalin.www.user.utils.MgrUtil;

import org.greenrobot.eventbus.EventBus;

public class RePhonePresent extends XPresent<RePhoneActivity> {


    public void SendMsg_V2(final String telephone) {

        // Numbers that fail MgrUtil.isPhone are rejected locally, and no request is sent.
        if (!MgrUtil.isPhone(telephone)) {
            getV().showToast("手机号码不合法！");
        } else {

            // the code is only sent to registered numbers
            OkGo.<BaseModel<UserModel>>post("https://appapi.service.example/api/userauth/CheckPhoneExists")
                    .tag(this)
                    .params("phone", telephone)
                    .execute(new DialogCallback<BaseModel<UserModel>>(getV()) {
                        @Override
                        public void onSuccess(Response<BaseModel<UserModel>> response) {

                            // exists is compared as the string "1"; any other value, such as "0",
                            // is treated as an unregistered number.
                            if (response.body().result.exists.equals("1")) {

                                OkGo.<BaseModel<UserModel>>post("https://appapi.service.example/api/sms/GetCode")
                                        .tag(this)
                                        .params("phone", telephone)
                                        .execute(new DialogCallback<BaseModel<UserModel>>(getV()) {
                                            @Override
                                            public void onSuccess(Response<BaseModel<UserModel>> response) {
                                                try {
                                                    // setTime runs only after the code request succeeds,
                                                    // so a failed send never reaches it.
                                                    getV().setTime();
                                                    getV().showToast("发送成功");
                                                } catch (Exception e) {
                                                }
                                            }

                                            @Override
                                            public void onError(Response<BaseModel<UserModel>> response) {
                                                try {
                                                    getV().showToast("发送失败");
                                                } catch (Exception e) {
                                                }
                                            }
                                        });
                            } else {
                                try {
                                    getV().showToast("手机号码未注册");
                                } catch (Exception e) {
                                }

                            }
                        }

                        // Errors from the existence check are ignored: no toast is shown and no
                        // code is requested.
                        @Override
                        public void onError(Response<BaseModel<UserModel>> response) {
                        }
                    });
        }
    }


    /**
     * The code is only checked for emptiness here; the phone sent with it is the one stored in
     * InfoUtil, not the number passed to SendMsg_V2, as the two methods share no state in this
     * class.
     */
    public void bindPhone(String smsCode) {
        if (AppValidationMgr.isEmpty(smsCode)) {
            getV().showToast("验证码不能为空！");
        } else {

            // deviceCode is produced on the device by AppSysMgr.getPsuedoUniqueID and tells the
            // server which device is being bound.
            OkGo.<BaseModel<UserModel>>post("https://appapi.service.example/api/userauth/BindDevice")
                    .tag(this)
                    .params("smsCode", smsCode)
                    .params("phone", InfoUtil.getTelephone())
                    .params("deviceCode", AppSysMgr.getPsuedoUniqueID())
                    .execute(new DialogCallback<BaseModel<UserModel>>(getV()) {
                        @Override
                        public void onSuccess(Response<BaseModel<UserModel>> response) {
                            try {
                                getV().showToast("绑定成功");
                                // Listeners receive the "Ver" event before the view finishes.
                                EventBus.getDefault().post(new AnyEventType("Ver"));
                                getV().finish();
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onError(Response<BaseModel<UserModel>> response) {
                            try {
                                getV().showToast("绑定失败");
                            } catch (Exception e) {
                            }
                        }
                    });
        }
    }
}
