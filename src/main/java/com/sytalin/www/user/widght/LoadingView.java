package com.sytalin.www.user.widght;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Shown by a list while it loads.
 */
public class LoadingView extends TextView {

    public LoadingView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setText("加载中...");
    }
}
