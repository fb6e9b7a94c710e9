// Stands in for TagTextView: a TextView showing its content with one styled tag chip before or after it.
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

    private int tagsIndex;
    private float tagTextSizeSp = 10;
    private int tagTextColor = Color.RED;
    private int tagBackgroundRes;

    public TagTextView(Context context) {
        super(context);
    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTagsIndex(int index) {
        this.tagsIndex = index;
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
        if (tag == null || tag.isEmpty()) {
            setText(content);
            return;
        }
        SpannableStringBuilder text = new SpannableStringBuilder();
        if (tagsIndex == TAGS_INDEX_AT_END) {
            text.append(content).append(' ');
            appendTag(text, tag);
        } else {
            appendTag(text, tag);
            text.append(' ').append(content);
        }
        setText(text);
    }

    private void appendTag(SpannableStringBuilder text, String tag) {
        int start = text.length();
        text.append(tag);
        text.setSpan(new TagSpan(), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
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
            if (tagBackgroundRes != 0) {
                Drawable background = ContextCompat.getDrawable(getContext(), tagBackgroundRes);
                background.setBounds((int) x, tagTop, (int) x + width, tagBottom);
                background.draw(canvas);
            }
            float baseline = centre - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(text, start, end, x + padding, baseline, p);
        }
    }
}
