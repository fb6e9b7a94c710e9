/*
 * Lists the products of one order, one ShopOrderProductModel per row with its name and quantity.
 * ShopOrderListAdapter creates one of these per order row and fills it with setData.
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
import com.sytalin.www.user.model.ShopOrderProductModel;
import com.zhy.autolayout.utils.AutoUtils;

public class ShopOrdersGoodListAdapter extends SimpleRecAdapter<ShopOrderProductModel, ShopOrdersGoodListAdapter.ViewHolder> {
    @Override
    public ViewHolder newViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_shop_order_good;
    }

    public ShopOrdersGoodListAdapter(Context context) {
        super(context);
    }

    /**
     * The quantity is prefixed with "x", so a count of 2 shows as x2. A null count shows as xnull
     * through string concatenation.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvName.setText(data.get(position).productName);
        holder.tv_sl.setText("x" + data.get(position).count);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Field tvName is bound to R.id.tv_name. The binding class refers to it by this exact
         * field name.
         */
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_sl)
        TextView tv_sl;

        /**
         * KnifeKit.bind fills the bound fields from convertView, then AutoUtils.autoSize scales
         * the row for the screen.
         */
        public ViewHolder(View convertView) {
            super(convertView);
            KnifeKit.bind(this, convertView);
            AutoUtils.autoSize(convertView);
        }
    }
}
