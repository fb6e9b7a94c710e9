/*
 * A CoordinatorLayout behavior for CircleImageView children that adds nothing of its own; the
 * (Context, AttributeSet) constructor lets a layout attach it by class name.
 */
package com.sytalin.www.user.utils;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;

import com.alibaba.mobileimexternal.ui.fundamental.widget.CircleImageView;

public class NewHomeBehavior extends CoordinatorLayout.Behavior<CircleImageView> {

    public NewHomeBehavior(Context context, AttributeSet attrs) {

        super(context, attrs);

    }
}
