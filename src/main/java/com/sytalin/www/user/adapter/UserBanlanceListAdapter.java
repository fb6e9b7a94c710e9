/*
 * Inflates item_banlance for each UserBanlanceLog in the inherited data list and writes four of
 * its values into the views bound in the ViewHolder constructor. No click handling is attached to
 * these rows.
 */
package com.sytalin.www.user.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.sytalin.www.R;
import com.sytalin.www.user.model.UserBanlanceLog;
import com.zhy.autolayout.utils.AutoUtils;

/**
 * Balance history rows: what happened, when, the change and the balance after it.
 */
public class UserBanlanceListAdapter extends SimpleRecAdapter<UserBanlanceLog, UserBanlanceListAdapter.ViewHolder> {

    @Override
    public ViewHolder newViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_banlance;
    }

    public UserBanlanceListAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The description and the date are copied as received, with no formatting.
        holder.tvContent.setText(data.get(position).content);
        holder.tvTime.setText(data.get(position).addDate);
        // The change amount goes out as stored; this code adds no sign or currency symbol.
        holder.tvAmount.setText(data.get(position).difAmount);
        // The balance after the change gets the prefix 余额： ('balance:'), so a currentAmount of
        // 50.00 shows as 余额：50.00.
        holder.tvCurrent.setText("余额：" + data.get(position).currentAmount);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_amount)
        TextView tvAmount;
        @BindView(R.id.tv_current)
        TextView tvCurrent;

        public ViewHolder(View convertView) {
            super(convertView);
            KnifeKit.bind(this, convertView);
            // This runs after binding, so the size adjustment covers the row view whose children
            // were just bound.
            AutoUtils.autoSize(convertView);
        }
    }
}
