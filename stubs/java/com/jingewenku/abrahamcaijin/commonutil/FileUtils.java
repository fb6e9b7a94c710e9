// Stands in for commonutil's FileUtils: opens a URL in the browser.
package com.jingewenku.abrahamcaijin.commonutil;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class FileUtils {
    public static void openURL(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
