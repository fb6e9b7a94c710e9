/*
 * Binds WuLiuModel.LogBean entries to rows that carry a status text, a time and three decorating
 * views, whose visibility and background depend on the row's place in the list. Status text passes
 * through StringFilter before display. After layout, a one-shot pre-draw listener fills vX with
 * one character per line of tvStat so the two grow together. ToSBC is a static converter that uses
 * no adapter state.
 */
package com.sytalin.www.user.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.sytalin.www.R;
import com.sytalin.www.user.model.WuLiuModel;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class WuLiuListAdapter extends SimpleRecAdapter<WuLiuModel.LogBean, WuLiuListAdapter.ViewHolder> {

    @Override
    public WuLiuListAdapter.ViewHolder newViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_wuliu;
    }

    public WuLiuListAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(WuLiuListAdapter.ViewHolder holder, final int position) {
        // Row position picks the decoration: with 3 items, row 0 removes vS (GONE), row 2 hides vX
        // (INVISIBLE) and row 1 shows both; a single item hides both vS and vX with INVISIBLE.
        if (data.size() > 1) {

            if (position == 0) {
                holder.vS.setVisibility(View.GONE);
                holder.vY.setBackgroundResource(R.drawable.shape_btn_36);
                holder.vX.setVisibility(View.VISIBLE);
            } else if (data.size() - 1 == position) {
                holder.vS.setVisibility(View.VISIBLE);
                holder.vY.setBackgroundResource(R.drawable.shape_btn_37);
                holder.vX.setVisibility(View.INVISIBLE);
            } else {
                holder.vS.setVisibility(View.VISIBLE);
                holder.vY.setBackgroundResource(R.drawable.shape_btn_37);
                holder.vX.setVisibility(View.VISIBLE);
            }
        } else {
            holder.vS.setVisibility(View.INVISIBLE);
            holder.vY.setBackgroundResource(R.drawable.shape_btn_36);
            holder.vX.setVisibility(View.INVISIBLE);
        }

        // Content must be non-null, since StringFilter calls replaceAll on it directly.
        holder.tvStat.setText(StringFilter(data.get(position).Content));
        holder.tvTime.setText(data.get(position).Time);

        final ViewHolder finalHolder = holder;
        holder.tvStat.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {

                    @Override
                    public boolean onPreDraw() {

                        // Removed on its first call so each bind counts lines once and recycled
                        // holders do not pile up listeners.
                        finalHolder.tvStat.getViewTreeObserver().removeOnPreDrawListener(this);
                        String lines = "";

                        // one character per line of the status text, so vX grows as tall as tvStat
                        for (int i = 1; i <= finalHolder.tvStat.getLineCount(); i++) {
                            lines+="行";
                        }

                        finalHolder.vX.setText(lines);
                        // Returning false cancels this draw pass; setText has already asked for a
                        // new layout, so the row is drawn again with vX at its new height.
                        return false;
                    }
                });


    }
    /**
     * Maps a space (32) to the ideographic space 12288 and any other char below 127 to its
     * full-width form by adding 65248, e.g. 'A' (65) becomes 65313; chars from 127 up are kept as
     * they are.
     */
    public static String ToSBC(String input) {

        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 32) {
                c[i] = (char) 12288;
                continue;
            }
            if (c[i] < 127)
                c[i] = (char) (c[i] + 65248);
        }
        return new String(c);
    }

    /**
     * Swaps 【】 for [], ！ for ! and 、 for a comma, drops 『 and 』, then trims, e.g. "【已签收】、" gives
     * "[已签收],".
     */
    public static String StringFilter(String str) throws PatternSyntaxException {

        str = str.replaceAll("【", "[").replaceAll("】", "]")
                .replaceAll("！","!").replaceAll("、",",");
        String regEx="[『』]";

        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.v_s)
        View vS;
        @BindView(R.id.v_y)
        View vY;
        @BindView(R.id.v_x)
        TextView vX;
        @BindView(R.id.tv_stat)
        TextView tvStat;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.rl_bg)
        RelativeLayout rl_bg;

        public ViewHolder(View convertView) {
            super(convertView);
            KnifeKit.bind(this, convertView);
            AutoUtils.autoSize(convertView);
        }
    }
}
