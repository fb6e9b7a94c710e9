// Stands in for OkGo's AbsCallback (com.lzy.okgo), written from the app's callers.
package com.lzy.okgo.callback;

import android.util.Log;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * onStart runs on the main thread before the request is built (params added there are sent);
 * convertResponse runs on a background thread; onSuccess or onError, then onFinish, run on the
 * main thread. HTTP 404 and 5xx, I/O failures and anything convertResponse throws go to onError.
 */
public abstract class AbsCallback<T> {
    public void onStart(Request<T, ? extends Request> request) {
    }

    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
        Log.w("OkGo", "request failed", response.getException());
    }

    public void onFinish() {
    }
}
