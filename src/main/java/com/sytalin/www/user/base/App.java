package com.sytalin.www.user.base;

import android.app.Application;
import android.content.Intent;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.lzy.okgo.OkGo;
import com.sytalin.www.user.utils.InfoUtil;
import com.tencent.tinker.entry.DefaultApplicationLike;
import com.umeng.message.PushAgent;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The real application, created by SampleApplication through Tinker. Sets up stored values,
 * the HTTP client and the push channel id before any screen runs.
 */
public class App extends DefaultApplicationLike {

    public App(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
               long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime,
                applicationStartMillisTime, tinkerResultIntent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        InfoUtil.init(getApplication());
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new ApiInterceptor())
                .build();
        OkGo.getInstance().setOkHttpClient(client);
        InfoUtil.setChannelId(PushAgent.getInstance(getApplication()).getRegistrationId());
        YWAPI.init(getApplication(), "YOUR_APP_KEY");
        FeedbackAPI.init(getApplication(), "YOUR_APP_KEY");
    }

    /**
     * When the system property sytalin.api names an address (e.g. http://127.0.0.1:8089), every
     * request goes to its scheme, host and port, keeping path and query. Unset: URLs as written.
     */
    static class ApiInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String api = System.getProperty("sytalin.api");
            if (api != null && !api.equals("")) {
                HttpUrl target = HttpUrl.get(api);
                HttpUrl url = request.url().newBuilder()
                        .scheme(target.scheme())
                        .host(target.host())
                        .port(target.port())
                        .build();
                request = request.newBuilder().url(url).build();
            }
            return chain.proceed(request);
        }
    }
}
