/*
 * Lists orders (OrderModel1.DataBean) as item_order rows, each with a collapsible nested list of
 * its products and a control that opens PzOrderDXActivity. onBindViewHolder merges repeated
 * products into a fresh list and gives that list to a new PzOrdersGoodListAdapter1. It then fills
 * the order texts and resets the collapsed state before installing two click listeners. Both
 * listeners capture position and the merged list from the bind that created them.
 */
package com.sytalin.www.user.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.kit.KnifeKit;
import cn.droidlover.xdroidmvp.router.Router;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sytalin.www.R;
import com.sytalin.www.user.activity.PzOrderDXActivity;
import com.sytalin.www.user.model.OrderModel1;
import com.sytalin.www.user.utils.LogUtil;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

public class PzOrderListAdapter1 extends SimpleRecAdapter<OrderModel1.DataBean, PzOrderListAdapter1.ViewHolder> {


    @Override
    public ViewHolder newViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_order;
    }

    public PzOrderListAdapter1(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tv_spname.setText(data.get(position).boxName);
        holder.tv_stat.setText(data.get(position).payChannel);
        // Merge identical products (same id and price) into one entry with a quantity
        final OrderModel1.DataBean merged=new OrderModel1.DataBean();
        merged.products=new ArrayList<>();
        // Worked case: A(id 5, price 10), B(id 5, price 10) and C(id 5, price 12) give merged [A,
        // C]. A gets shuliang 1, B matches A and raises it to 2, and C differs in price so it is
        // added with 1. B's own shuliang is left as it was.
        for(int i=0;i<data.get(position).products.size();i++){
            Boolean isAdd=false;
            // merged never holds two entries with equal productId and price, so at most one k
            // matches. productId and price are compared with equals, so both must be non-null on
            // each entry compared.
            for(int k=0;k<merged.products.size();k++){
                if(data.get(position).products.get(i).productId.equals(merged.products.get(k).productId) &&
                        data.get(position).products.get(i).price.equals(merged.products.get(k).price)){
                    merged.products.get(k).shuliang++;
                    isAdd=true;
                }
            }
            if(!isAdd){
                // merged keeps the same product objects as the order, so shuliang is written on
                // the order's own entries. Resetting it to 1 on every bind keeps counts from
                // growing when a row is bound again.
                data.get(position).products.get(i).shuliang=1;
                merged.products.add(data.get(position).products.get(i));
            }
        }
        holder.tv_num.setText("订单编号："+data.get(position).orderNumber);
        holder.tv_time.setText(data.get(position).time);
        // Counts raw entries, not merged ones.
        holder.tv_ze.setText(Html.fromHtml("共"+data.get(position).products.size()+"件商品 " +
                
                "实付款：<font color=#000000>¥"+data.get(position).totalPrice+"</font>"));
        // A new layout manager and adapter on every bind means a recycled holder never keeps the
        // product list of the order it showed before.
        holder.lv_list.setLayoutManager(new LinearLayoutManager(context));
        PzOrdersGoodListAdapter1 adapter=new PzOrdersGoodListAdapter1(context);
        // The nested adapter and the JSON sent from tv_xq carry the merged list with shuliang
        // quantities; the order keeps its own list.
        adapter.setData(merged.products);

        holder.lv_list.setAdapter(adapter);
        // Holders are recycled, so each bind resets the toggle tag to "0", the icon to od_y and
        // hides the list.
        holder.rl_xq.setTag("0");
        holder.iv_la.setBackgroundResource(R.mipmap.od_y);
        holder.lv_list.setVisibility(View.GONE);
        // Toggle the product list; the tag holds the expanded state ("1" = expanded)
        holder.rl_xq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag is always set during the bind before this listener can run, so getTag is
                // not null here.
                if(view.getTag().equals("1")){
                    view.setTag("0");
                    holder.iv_la.setBackgroundResource(R.mipmap.od_y);
                    holder.lv_list.setVisibility(View.GONE);
                }else{
                    view.setTag("1");
                    holder.iv_la.setBackgroundResource(R.mipmap.od_x);
                    holder.lv_list.setVisibility(View.VISIBLE);
                }
            }
        });
        holder.tv_xq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the whole order, products merged, as the string extra "json". The
                // cast requires that the adapter's context is an Activity.
                Gson gson=new Gson();
                // toJsonTree serialises the order with its raw products, and the products member
                // is then replaced by the merged list, so in the case above A is sent once with
                // shuliang 2 and C with 1.
                JsonObject order=gson.toJsonTree(data.get(position)).getAsJsonObject();
                order.add("products",gson.toJsonTree(merged.products));
                String json=order.toString();
                LogUtil.Log(json);
                Router.newIntent((Activity) context).to(PzOrderDXActivity.class).putString("json",json).launch();
            }
        });
    }



    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_spname)
        TextView tv_spname;
        @BindView(R.id.tv_stat)
        TextView tv_stat;
        @BindView(R.id.iv_wc)
        ImageView iv_wc;
        @BindView(R.id.tv_num)
        TextView tv_num;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.iv_la)
        ImageView iv_la;
        @BindView(R.id.rl_xq)
        AutoRelativeLayout rl_xq;
        @BindView(R.id.tv_ze)
        TextView tv_ze;
        @BindView(R.id.tv_fk)
        TextView tv_fk;
        @BindView(R.id.tv_xq)
        TextView tv_xq;
        @BindView(R.id.lv_list)
        RecyclerView lv_list;
        @BindView(R.id.ll_bg)
        LinearLayout ll_bg;

        public ViewHolder(View convertView) {
            super(convertView);
            KnifeKit.bind(this, convertView);
            AutoUtils.autoSize(convertView);
        }
    }
}
