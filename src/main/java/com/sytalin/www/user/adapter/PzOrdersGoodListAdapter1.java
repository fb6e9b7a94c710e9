/*
 * Inflates item_order_good for each OrderModel1.DataBean.ProductsBean and shows its productName,
 * merged count and raw price in three TextViews that the ViewHolder constructor binds.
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
import com.sytalin.www.user.model.OrderModel1;
import com.zhy.autolayout.utils.AutoUtils;

/**
 * Cash-register order product lines inside an order card and on the cash-order detail screen: name,
 * merged count and unit price as received.
 */
public class PzOrdersGoodListAdapter1 extends SimpleRecAdapter<OrderModel1.DataBean.ProductsBean, PzOrdersGoodListAdapter1.ViewHolder> {

    @Override
    public ViewHolder newViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    public int getLayoutId() {
        // This layout is shared with the other product-line adapters and must hold tv_name, tv_sl
        // and tv_jg.
        return R.layout.item_order_good;
    }

    public PzOrdersGoodListAdapter1(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // OrdersGoodListAdapter1 uses the same bean type but reads name; this row reads
        // productName.
        holder.tvName.setText(data.get(position).productName);
        // shuliang is the merged count the caller set, e.g. "x2".
        holder.tvSl.setText("x" + data.get(position).shuliang);
        // Unlike OrdersGoodListAdapter1, this does not call StringUtil.getMoney, so the price
        // appears exactly as stored in the bean.
        holder.tvJg.setText("¥" + data.get(position).price);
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
            // The binding must run before onBindViewHolder uses the three fields; otherwise they
            // are null.
            KnifeKit.bind(this, convertView);
            AutoUtils.autoSize(convertView);
        }
    }
}
