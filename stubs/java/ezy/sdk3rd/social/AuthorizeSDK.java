// Stands in for sdk3rd's AuthorizeSDK (WeChat sign-in): answers, on the main looper, "code=" + a code it makes.
package ezy.sdk3rd.social;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

import ezy.sdk3rd.social.sdk.OnSucceed;

public class AuthorizeSDK {
    public static void authorize(Activity activity, String platform, final OnSucceed<String> callback) {
        final String code = UUID.randomUUID().toString().replace("-", "");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSucceed("code=" + code);
            }
        });
    }
}
