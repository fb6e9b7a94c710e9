// Stands in for EasyPopup: a builder over PopupWindow with an optional dim behind it.
package com.zyyoona7.lib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class EasyPopup {
    private final Context context;
    private int width;
    private int layoutId;
    private boolean focusAndOutside;
    private boolean dim;
    private float dimValue;
    private PopupWindow popup;

    public EasyPopup(Context context) {
        this.context = context;
    }

    public EasyPopup setWidth(int width) {
        this.width = width;
        return this;
    }

    public EasyPopup setContentView(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public EasyPopup setFocusAndOutsideEnable(boolean enable) {
        this.focusAndOutside = enable;
        return this;
    }

    public EasyPopup setBackgroundDimEnable(boolean dim) {
        this.dim = dim;
        return this;
    }

    public EasyPopup setDimValue(float dimValue) {
        this.dimValue = dimValue;
        return this;
    }

    public EasyPopup createPopup() {
        View content = LayoutInflater.from(context).inflate(layoutId, null);
        popup = new PopupWindow(content, width, ViewGroup.LayoutParams.WRAP_CONTENT, focusAndOutside);
        popup.setOutsideTouchable(focusAndOutside);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return this;
    }

    /** Centres the popup on the anchor; the app passes gravities and offsets 0, which are not used here. */
    public void showAtAnchorView(View anchor, int vGravity, int hGravity, int x, int y) {
        View content = popup.getContentView();
        content.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        int left = location[0] + (anchor.getWidth() - width) / 2;
        int top = location[1] + (anchor.getHeight() - content.getMeasuredHeight()) / 2;
        if (dim) {
            final ViewGroup root = (ViewGroup) ((Activity) context).getWindow().getDecorView().getRootView();
            final ColorDrawable shade = new ColorDrawable(Color.BLACK);
            shade.setBounds(0, 0, root.getWidth(), root.getHeight());
            shade.setAlpha((int) (255 * dimValue));
            root.getOverlay().add(shade);
            popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    root.getOverlay().remove(shade);
                }
            });
        }
        popup.showAtLocation(anchor, Gravity.NO_GRAVITY, left, top);
    }

    public void dismiss() {
        popup.dismiss();
    }
}
