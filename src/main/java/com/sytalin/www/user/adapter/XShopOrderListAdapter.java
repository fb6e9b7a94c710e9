/*
 * Shows one card per shop order: each bind fills the status, time and total, builds a nested list
 * of the order's products, and wires three buttons. The customer-service and detail buttons hand
 * off through EventBus events named "kefu" and "xorderdetail". The logistics button opens
 * WuLiuActivity with the order's shipping fields. Rows come from the data list inherited from
 * SimpleRecAdapter, and getLayoutId and newViewHolder supply the item layout and holder.
 */
package com.sytalin.www.user.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.kit.KnifeKit;
import cn.droidlover.xdroidmvp.router.Router;

import com.google.gson.Gson;
import com.sytalin.www.R;
import com.sytalin.www.user.activity.WuLiuActivity;
import com.sytalin.www.user.config.AnyEventType;
import com.sytalin.www.user.model.ShopOrderModel;
import com.sytalin.www.user.utils.InfoUtil;
import com.sytalin.www.user.utils.StringUtil;
import com.zhy.autolayout.utils.AutoUtils;

import org.greenrobot.eventbus.EventBus;

public class XShopOrderListAdapter extends SimpleRecAdapter<ShopOrderModel.OrderListBean, XShopOrderListAdapter.ViewHolder> {

    @Override
    public ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.xitem_shop_order;
    }
    String type;
    public XShopOrderListAdapter(Context context,String type) {
        super(context);
        this.type=type;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tv_stat.setText(data.get(position).stateName);
        // Only an exact match on the state name 已发货 shows the logistics button, and stateName must
        // be non-null for this check. Every other state sets it to GONE, which also resets a
        // recycled row that showed it before.
        if(data.get(position).stateName.equals("已发货")){
            holder.tv_wl.setVisibility(View.VISIBLE);
        }else{
            holder.tv_wl.setVisibility(View.GONE);
        }
        // tv_spname carries the order time, not a product name.
        holder.tv_spname.setText(data.get(position).time);
        // The count is the size of the product list parsed from productInfo. For example, three
        // products and price 59.00 give 共3件,实付：¥59.00, with the amount drawn black by the font
        // tag.
        holder.tv_ze.setText(Html.fromHtml("共" + StringUtil.getPModel(data.get(position).productInfo).size() + "件,实付：<font color=#000000>" + "¥" + data.get(position).price+"</font>"));
        // A new layout manager and product adapter are made on every bind, so a recycled holder
        // never keeps the previous order's products.
        holder.lv_list.setLayoutManager(new LinearLayoutManager(context));
        ShopOrdersGoodListAdapter adapter = new ShopOrdersGoodListAdapter(context);
        adapter.setData(StringUtil.getPModel(data.get(position).productInfo));
        holder.lv_list.setAdapter(adapter);
        holder.tv_sh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The order number is stored through InfoUtil before the "kefu" event is posted.
                InfoUtil.setkufumsg("订单编号：\n"+data.get(position).orderNo);
                EventBus.getDefault().post(new AnyEventType("kefu"));
            }
        });
        holder.tv_wl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast requires the adapter to have been built with an Activity context; any
                // other Context throws ClassCastException on click.
                Router.newIntent((Activity) context).to(WuLiuActivity.class)
                        .putString("orderId", data.get(position).id)
                        .putString("stateName",data.get(position).stateName)
                        .putString("expressCorp",data.get(position).expressCorp)
                        .putString("expressNumber",data.get(position).expressNumber)
                        .launch();
            }
        });
        holder.tv_xq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Gson gson = new Gson();
                String s = gson.toJson(data.get(position));
                EventBus.getDefault().post(new AnyEventType("xorderdetail", s));
                // The item-click listener is optional; when set, it gets the position, the bean
                // and tag 0, after the event has been posted.
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(position, data.get(position), 0, holder);
                }
            }
        });
    }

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
        @BindView(R.id.tv_sh)
        TextView tv_sh;
        @BindView(R.id.tv_wl)
        TextView tv_wl;
        @BindView(R.id.tv_time)
        TextView tv_time;

        public ViewHolder(View view) {
            super(view);
            // Fields are bound first, then AutoUtils.autoSize rescales the inflated item view.
            KnifeKit.bind(this, view);
            AutoUtils.autoSize(view);
        }
    }
}
