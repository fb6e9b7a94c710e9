// Stand-in feedback screen of Alibaba's feedback SDK: an empty titled screen (there is no feedback server).
package com.alibaba.sdk.android.feedback.impl;

import android.app.Activity;
import android.os.Bundle;

public class FeedbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("意见反馈");
    }
}
