// Stands in for TagTextView: a TextView showing its content with one styled tag chip after it.
package com.xiaozhiguang.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

public class TagTextView extends TextView {
    public static final int TAGS_INDEX_AT_END = 1;

    private float tagTextSizeSp;
    private int tagTextColor;
    private int tagBackgroundRes;

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The app only uses TAGS_INDEX_AT_END, where the tag always goes. */
    public void setTagsIndex(int index) {
    }

    /** Size in sp. */
    public void setTagTextSize(float sp) {
        this.tagTextSizeSp = sp;
    }

    public void setTagTextColor(String color) {
        this.tagTextColor = Color.parseColor(color);
    }

    public void setTagsBackgroundStyle(int drawableRes) {
        this.tagBackgroundRes = drawableRes;
    }

    /** An empty tag shows the content only. */
    public void setSingleTagAndContent(String tag, String content) {
        if (tag.isEmpty()) {
            setText(content);
            return;
        }
        SpannableStringBuilder text = new SpannableStringBuilder(content).append(' ');
        int start = text.length();
        text.append(tag);
        text.setSpan(new TagSpan(), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(text);
    }

    /** Draws the tag text in its own size and colour over the background drawable. */
    private class TagSpan extends ReplacementSpan {
        private final int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3,
                getResources().getDisplayMetrics());

        private Paint tagPaint(Paint paint) {
            Paint p = new Paint(paint);
            p.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, tagTextSizeSp,
                    getResources().getDisplayMetrics()));
            p.setColor(tagTextColor);
            return p;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            return (int) tagPaint(paint).measureText(text, start, end) + 2 * padding;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                         int bottom, Paint paint) {
            Paint p = tagPaint(paint);
            int width = (int) p.measureText(text, start, end) + 2 * padding;
            Paint.FontMetricsInt fm = p.getFontMetricsInt();
            int centre = (top + bottom) / 2;
            int tagTop = centre + (fm.ascent - fm.descent) / 2 - padding / 2;
            int tagBottom = centre - (fm.ascent - fm.descent) / 2 + padding / 2;
            Drawable background = ContextCompat.getDrawable(getContext(), tagBackgroundRes);
            background.setBounds((int) x, tagTop, (int) x + width, tagBottom);
            background.draw(canvas);
            float baseline = centre - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(text, start, end, x + padding, baseline, p);
        }
    }
}
