package com.sytalin.www.user.shopping.wiget;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

/**
 * Point on the quadratic Bézier curve from start to end bent towards the control point.
 */
public class PointFTypeEvaluator implements TypeEvaluator<PointF> {

    private final PointF control;

    public PointFTypeEvaluator(PointF control) {
        this.control = control;
    }

    @Override
    public PointF evaluate(float fraction, PointF startValue, PointF endValue) {
        float u = 1 - fraction;
        PointF point = new PointF();
        point.x = u * u * startValue.x + 2 * fraction * u * control.x + fraction * fraction * endValue.x;
        point.y = u * u * startValue.y + 2 * fraction * u * control.y + fraction * fraction * endValue.y;
        return point;
    }
}
