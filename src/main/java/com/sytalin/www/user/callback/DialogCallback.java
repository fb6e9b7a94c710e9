/*
 * JsonCallback subclass whose one progress dialog is built in the constructor, shown in onStart
 * and dismissed in onFinish, so each use of the same instance reuses that dialog.
 */
package com.sytalin.www.user.callback;

import android.app.Activity;
import android.app.ProgressDialog;

import com.lzy.okgo.request.base.Request;

/**
 * JsonCallback that shows a progress dialog over the given screen while the request runs.
 */
public abstract class DialogCallback<T> extends JsonCallback<T> {

    private ProgressDialog dialog;

    public DialogCallback(Activity activity) {
        super();
        dialog = new ProgressDialog(activity);
        // Touching outside does not close the dialog; only the default back-key cancel is left.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage("请求网络中...");
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
        // A repeated onStart does not call show again on a dialog that is already visible.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // Dismiss only runs if the dialog is showing.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
