/*
 * Feeds a list of strings to an XMarqueeView: onCreateView builds a bare single-line orange
 * TextView, and onBindView puts the string at the given position into it.
 */
package com.sytalin.www.user.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.stx.xmarqueeview.XMarqueeView;
import com.stx.xmarqueeview.XMarqueeViewAdapter;

import java.util.List;

/**
 * Notice lines for the shop's scrolling notice bar, one text line per item.
 */
public class MarqueeViewAdapter extends XMarqueeViewAdapter<String> {

    /**
     * This is the same list object that was handed to the superclass, so later changes the caller
     * makes to it show up in later binds.
     */
    private List<String> data;
    private Context context;

    public MarqueeViewAdapter(List<String> data, Context context) {
        super(data);
        this.data = data;
        this.context = context;
    }

    @Override
    public View onCreateView(XMarqueeView parent) {
        TextView textView = new TextView(context);
        textView.setSingleLine(true);
        textView.setTextColor(Color.parseColor("#FF7200"));
        return textView;
    }

    @Override
    public void onBindView(View parent, View view, int position) {
        ((TextView) view).setText(data.get(position));
    }
}
