// Stands in for Alibaba's FeedbackAPI: opens the stand-in feedback screen.
package com.alibaba.sdk.android.feedback.impl;

import android.app.Application;
import android.content.Intent;

public class FeedbackAPI {
    private static Application application;

    /** Called once by the application; the feedback screen is started from it. */
    public static void init(Application app, String appKey) {
        application = app;
    }

    public static void openFeedbackActivity() {
        application.startActivity(new Intent(application, FeedbackActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
