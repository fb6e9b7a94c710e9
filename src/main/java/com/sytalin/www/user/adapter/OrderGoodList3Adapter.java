/*
 * SimpleRecAdapter subclass that inflates item_order_good and writes the product name, count and
 * price from each OderModel3.ProductsBean into the three text views bound in the ViewHolder
 * constructor.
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
import com.sytalin.www.user.model.OderModel3;
import com.zhy.autolayout.utils.AutoUtils;

/**
 * Cash-register order product lines: name, merged count and unit price, shown as received like the
 * order total.
 */
public class OrderGoodList3Adapter extends SimpleRecAdapter<OderModel3.ProductsBean, OrderGoodList3Adapter.ViewHolder> {

    @Override
    public ViewHolder newViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    public int getLayoutId() {
        // This is the same row layout as the other product-line adapters, which is why each of
        // their binding classes looks up the same three ids.
        return R.layout.item_order_good;
    }

    public OrderGoodList3Adapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // This reads productName, where OrderGoodList2Adapter reads name.
        holder.tvName.setText(data.get(position).productName);
        // shuliang is the merged count the caller set, e.g. "x2".
        holder.tvSl.setText("x" + data.get(position).shuliang);
        // The price goes out unformatted, unlike OrderGoodList2Adapter, which passes it through
        // StringUtil.getMoney; a stored 12.5 shows ¥12.5.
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
            // The views must be bound here, before onBindViewHolder touches tvName, tvSl and tvJg,
            // or those fields are still null.
            KnifeKit.bind(this, convertView);
            AutoUtils.autoSize(convertView);
        }
    }
}
