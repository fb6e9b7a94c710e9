/*
 * Builds three 300 ms view animations: a slide up from one own-height below into place, the
 * reverse slide down, and a pop-in that grows from 30% to full size about the view's centre while
 * fading in.
 */
package com.sytalin.www.user.utils;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

/**
 * Animations for the bottom sheets and the coupon pop-up. Each call returns a new object, so
 * callers may attach their own listener.
 */
public class AnimationUtil {

    //底部弹出
    public static Animation bottompopopen() {
        // RELATIVE_TO_SELF with a fromY of 1 starts the view one full height of itself below its
        // laid-out spot and ends at 0, so it rises from the bottom edge.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        animation.setDuration(300);
        return animation;
    }

    //底部收起
    public static Animation bottompopclose() {
        // setFillAfter is not called, so when this ends the view returns to its laid-out position
        // unless the caller hides it.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
        animation.setDuration(300);
        return animation;
    }

    //红包弹出：由小放大并渐显
    public static Animation hongbaopopopen() {
        // true makes both children share the set's interpolator, and the duration set on the set
        // applies to both.
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new ScaleAnimation(0.3f, 1f, 0.3f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        set.addAnimation(new AlphaAnimation(0f, 1f));
        set.setDuration(300);
        return set;
    }
}
