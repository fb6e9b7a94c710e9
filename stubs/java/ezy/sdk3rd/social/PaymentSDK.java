// Stands in for sdk3rd's PaymentSDK (billing): no payment is made, so the success callback is never called.
package ezy.sdk3rd.social;

import android.app.Activity;
import android.util.Log;

import ezy.sdk3rd.social.sdk.OnSucceed;

public class PaymentSDK {
    public static void pay(Activity activity, String platform, String data, OnSucceed<String> callback) {
        Log.i("PaymentSDK", "unpaid: " + platform);
    }
}
