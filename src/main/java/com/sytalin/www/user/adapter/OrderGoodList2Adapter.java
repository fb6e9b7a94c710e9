package com.sytalin.www.user.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.sytalin.www.R;
import com.sytalin.www.user.model.OderModel2;
import com.sytalin.www.user.utils.StringUtil;
import com.zhy.autolayout.utils.AutoUtils;

/**
 * Box-order product lines (scan-and-pay): name, merged count and unit price, which is an int in the
 * same unit as the order total and is formatted the same way.
 */
public class OrderGoodList2Adapter extends SimpleRecAdapter<OderModel2.ProductsBean, OrderGoodList2Adapter.ViewHolder> {

    @Override
    public ViewHolder newViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_order_good;
    }

    public OrderGoodList2Adapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvName.setText(data.get(position).name);
        // shuliang is the merged count the caller set, e.g. "x2".
        holder.tvSl.setText("x" + data.get(position).shuliang);
        holder.tvJg.setText("¥" + StringUtil.getMoney(data.get(position).price + ""));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_sl)
        TextView tvSl;
        @BindView(R.id.tv_jg)
        TextView tvJg;

        public ViewHolder(View convertView) {
            super(convertView);
            KnifeKit.bind(this, convertView);
            AutoUtils.autoSize(convertView);
        }
    }
}
