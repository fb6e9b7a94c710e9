// Stands in for Baidu's LocationClient (a device): start() posts one fix read from the system property
// sytalin.location = "lat,lng,adCode,address" (default below); an empty value gives a failed fix.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class LocationClient {
    private static final String PROPERTY = "sytalin.location";
    private static final String DEFAULT_LOCATION = "22.5431,114.0579,440304,深圳市福田区";

    private BDAbstractLocationListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            listener.onReceiveLocation(readFix());
        }
    };

    /** The context is not needed by the stand-in. */
    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        this.listener = listener;
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void start() {
        handler.post(deliver);
    }

    public void stop() {
        handler.removeCallbacks(deliver);
    }

    private static BDLocation readFix() {
        String value = System.getProperty(PROPERTY, DEFAULT_LOCATION);
        if (value.isEmpty()) {
            return new BDLocation(Double.MIN_VALUE, Double.MIN_VALUE, null, null);
        }
        String[] parts = value.split(",", 4);
        return new BDLocation(Double.parseDouble(parts[0]), Double.parseDouble(parts[1]), parts[2], parts[3]);
    }
}
