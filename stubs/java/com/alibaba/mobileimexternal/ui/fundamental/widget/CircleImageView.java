// Stands in for the IM kit's CircleImageView: the app only names it as a view type (NewHomeBehavior's).
package com.alibaba.mobileimexternal.ui.fundamental.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CircleImageView extends ImageView {
    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
