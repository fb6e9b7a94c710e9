/*
 * Shows one order per row from ShopOrderModel.OrderListBean items and nests a
 * ShopOrdersGoodListAdapter for each order's products. onBindViewHolder parses productInfo with
 * StringUtil.getPModel both to count the products and to list them. The after-sales and detail
 * buttons hand off through EventBus, and the detail button also reports the row to the item-click
 * callback.
 */
package com.sytalin.www.user.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.google.gson.Gson;
import com.sytalin.www.R;
import com.sytalin.www.user.config.AnyEventType;
import com.sytalin.www.user.model.ShopOrderModel;
import com.sytalin.www.user.utils.InfoUtil;
import com.sytalin.www.user.utils.StringUtil;
import com.zhy.autolayout.utils.AutoUtils;

import org.greenrobot.eventbus.EventBus;

public class ShopOrderListAdapter extends SimpleRecAdapter<ShopOrderModel.OrderListBean, ShopOrderListAdapter.ViewHolder> {

    String type;
    @Override
    public ViewHolder newViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_shop_order;
    }

    public ShopOrderListAdapter(Context context,String type) {
        super(context);
        this.type=type;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tv_stat.setText(data.get(position).stateName);
        holder.tv_spname.setText(data.get(position).time);
        // Builds an HTML line from the parsed product count and the price, with the price in
        // black. For example, three products at price "59.00" give 共3件,实付：¥59.00.
        holder.tv_ze.setText(Html.fromHtml("共"+ StringUtil.getPModel(data.get(position).productInfo).size()+"件,实付：<font color=#000000>¥"+data.get(position).price+"</font>"));
        // Each bind gives lv_list a new layout manager and a new nested adapter filled from
        // productInfo, so a recycled row never shows the previous order's products.
        holder.lv_list.setLayoutManager(new LinearLayoutManager(context));
        ShopOrdersGoodListAdapter adapter=new ShopOrdersGoodListAdapter(context);
        adapter.setData(StringUtil.getPModel(data.get(position).productInfo));
        holder.lv_list.setAdapter(adapter);
        // Stores the order number with InfoUtil.setkufumsg before it posts the "kefu" event.
        holder.tv_sh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InfoUtil.setkufumsg("订单编号：\n"+data.get(position).orderNo);
                EventBus.getDefault().post(new AnyEventType("kefu"));
            }
        });
        holder.tv_xq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Serialises the whole order bean to JSON with Gson and posts it under
                // "orderdetail", then reports the row with action code 0.
                Gson gson = new Gson();
                String json =gson.toJson(data.get(position));
                EventBus.getDefault().post(new AnyEventType("orderdetail",json));
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(position, data.get(position),0, holder);
                }
            }
        });

    }

    /**
     * The fields are package-private so the binding class can assign them. KnifeKit.bind fills
     * them, then AutoUtils.autoSize scales the row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_spname)
        TextView tv_spname;
        @BindView(R.id.tv_stat)
        TextView tv_stat;
        @BindView(R.id.tv_ze)
        TextView tv_ze;
        @BindView(R.id.lv_list)
        RecyclerView lv_list;
        @BindView(R.id.tv_xq)
        TextView tv_xq;
        @BindView(R.id.tv_sh) TextView tv_sh;
        @BindView(R.id.tv_time)  TextView tv_time;
        public ViewHolder(View convertView) {
            super(convertView);
            KnifeKit.bind(this, convertView);
            AutoUtils.autoSize(convertView);
        }
    }
}
