/*
 * Renders top-up amounts as rows. Each bind writes the amount and bonus texts, then colours the
 * row by comparing its amount with InfoUtil.getAmount(), so a new selection shows only after the
 * rows are bound again. Taps go to the item click listener from SimpleRecAdapter with the row's
 * position, its item and tag 0.
 */
package com.sytalin.www.user.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.sytalin.www.R;
import com.sytalin.www.user.model.AmountListModel;
import com.sytalin.www.user.utils.InfoUtil;
import com.zhy.autolayout.utils.AutoUtils;

/**
 * Top-up amount grid. The row whose amount equals InfoUtil.getAmount() is drawn as selected; a tap
 * reports the row to the item click listener.
 */
public class AmountListAdapter extends SimpleRecAdapter<AmountListModel.ListBean, AmountListAdapter.ViewHolder> {

    @Override
    public ViewHolder newViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_amount;
    }

    public AmountListAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Example: amount "100" and payAmount "20" read "100元" and "送20元".
        holder.tvAmount.setText(data.get(position).amount + "元");
        holder.tvGive.setText("送" + data.get(position).payAmount + "元");
        // amount must be non-null; a null stored amount just leaves every row unselected.
        if (data.get(position).amount.equals(InfoUtil.getAmount())) {
            holder.llBg.setBackgroundColor(Color.parseColor("#FF7200"));
            holder.tvAmount.setTextColor(Color.parseColor("#ffffff"));
            holder.tvGive.setTextColor(Color.parseColor("#ffffff"));
        } else {
            holder.llBg.setBackgroundColor(Color.parseColor("#ffffff"));
            holder.tvAmount.setTextColor(Color.parseColor("#000000"));
            holder.tvGive.setTextColor(Color.parseColor("#FF7200"));
        }
        // A new listener replaces the old one on each bind, capturing that bind's position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps are ignored.
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(position, data.get(position), 0, holder);
                }
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_bg)
        LinearLayout llBg;
        @BindView(R.id.tv_amount)
        TextView tvAmount;
        @BindView(R.id.tv_give)
        TextView tvGive;

        public ViewHolder(View convertView) {
            super(convertView);
            KnifeKit.bind(this, convertView);
            // Scales the inflated row through the autolayout library after its views are bound.
            AutoUtils.autoSize(convertView);
        }
    }
}
