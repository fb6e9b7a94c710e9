// Stands in for OkGo's StringCallback (com.lzy.okgo), written from the app's callers.
package com.lzy.okgo.callback;

/** The body as text. */
public abstract class StringCallback extends AbsCallback<String> {
    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        try {
            return response.body().string();
        } finally {
            response.close();
        }
    }
}
