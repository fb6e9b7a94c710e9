/*
 * Adds the stored session values (token, user id, phone and area id) as parameters to each request
 * it handles, and shows a progress dialog from onStart until onFinish dismisses it. Subclasses
 * supply onSuccess and parse the string body themselves.
 */
package com.sytalin.www.user.callback;

import android.app.Activity;
import android.app.ProgressDialog;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.base.Request;
import com.sytalin.www.user.utils.InfoUtil;

/**
 * Raw-text callback (the caller parses the body) with the session params and a progress dialog.
 */
public abstract class StringDialogCallback extends StringCallback {

    private ProgressDialog dialog;

    public StringDialogCallback(Activity activity) {
        super();
        dialog = new ProgressDialog(activity);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage("请求网络中...");
    }

    @Override
    public void onStart(Request<String, ? extends Request> request) {
        super.onStart(request);
        // The values are read from InfoUtil at start time, so a token saved by an earlier
        // AutoLogin is what gets sent.
        request.params("token", InfoUtil.getToken(), new boolean[0])
                .params("userId", InfoUtil.getUserId(), new boolean[0])
                .params("userPhone", InfoUtil.getTelephone(), new boolean[0])
                .params("areaId", InfoUtil.getareaId(), new boolean[0]);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
