package com.sytalin.www.user.widght;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Shown by a list when it has no rows.
 */
public class EmptyView extends TextView {

    public EmptyView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setText("暂无数据");
    }
}
