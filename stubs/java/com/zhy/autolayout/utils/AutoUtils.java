// Stands in for autolayout's AutoUtils: the project's layouts are drawn in dp, so there is nothing to rescale.
package com.zhy.autolayout.utils;

import android.view.View;

public class AutoUtils {
    public static void autoSize(View view) {
    }
}
