package com.sytalin.www.user.widght;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Shown by a list when loading failed.
 */
public class ErrorView extends TextView {

    public ErrorView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setText("加载失败");
    }
}
