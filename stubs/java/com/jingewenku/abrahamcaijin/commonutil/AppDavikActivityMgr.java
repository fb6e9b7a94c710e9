// Stands in for commonutil's AppDavikActivityMgr: keeps the open activities and finishes them on request.
package com.jingewenku.abrahamcaijin.commonutil;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class AppDavikActivityMgr {
    private static final AppDavikActivityMgr INSTANCE = new AppDavikActivityMgr();
    private final List<Activity> activities = new ArrayList<>();

    public static AppDavikActivityMgr getScreenManager() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    /** Finishes the activity (if still running) and stops tracking it; null is ignored. */
    public void removeActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        activities.remove(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    public void removeAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            removeActivity(activity);
        }
    }
}
