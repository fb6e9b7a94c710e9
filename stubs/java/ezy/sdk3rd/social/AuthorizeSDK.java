// Stands in for sdk3rd's AuthorizeSDK (WeChat sign-in): answers, on the main looper, "code=" + the
// WeChat user named by the system property sytalin.wechat (default "wxuser"), so one user signs in alike each time.
package ezy.sdk3rd.social;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import ezy.sdk3rd.social.sdk.OnSucceed;

public class AuthorizeSDK {
    public static void authorize(Activity activity, String platform, final OnSucceed<String> callback) {
        final String code = System.getProperty("sytalin.wechat", "wxuser");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSucceed("code=" + code);
            }
        });
    }
}
