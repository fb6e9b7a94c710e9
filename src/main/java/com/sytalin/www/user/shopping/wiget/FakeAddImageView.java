package com.sytalin.www.user.shopping.wiget;

import android.content.Context;
import android.graphics.PointF;
import android.widget.ImageView;

/**
 * The "+1" marker that flies into the cart; ObjectAnimator moves it through setMPointF.
 */
public class FakeAddImageView extends ImageView {

    public FakeAddImageView(Context context) {
        super(context);
    }

    public void setMPointF(PointF pointF) {
        setX(pointF.x);
        setY(pointF.y);
    }
}
