/*
 * Shows a list of PListModel.CarListBean items, one order_q_item row each, with name, quantity and
 * member price. The SimpleRecAdapter base holds data and context. getLayoutId and newViewHolder
 * give it the row layout and the holder, and onBindViewHolder fills one holder for one position.
 * The holder's views are bound in its constructor, so they are set before any bind.
 */
package com.sytalin.www.user.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.sytalin.www.R;
import com.sytalin.www.user.model.PListModel;
import com.sytalin.www.user.shopping.imp.ShopCartImp;
import com.zhy.autolayout.utils.AutoUtils;

public class OrderQListAdapter extends SimpleRecAdapter<PListModel.CarListBean,OrderQListAdapter.ViewHolder> {

    @Override
    public ViewHolder newViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.order_q_item;
    }

    public OrderQListAdapter(Context context) {
        super(context);
    }
    private ShopCartImp shopCartImp;

    public void setShopCartImp(ShopCartImp shopCartImp) {
        this.shopCartImp = shopCartImp;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.left_menu_textview.setText(data.get(position).productName);
        // Texts are built by string concatenation: countX 3 shows x3 and memberPrice 12.5 shows
        // ¥12.5, while a null reference would show as null after the prefix.
        holder.tv_s.setText("x"+data.get(position).countX);
        holder.tv_m.setText("¥"+data.get(position).memberPrice);
    }



    public static class ViewHolder extends RecyclerView.ViewHolder {
       @BindView(R.id.left_menu_textview)
       TextView left_menu_textview;
        @BindView(R.id.left_menu_item)
        LinearLayout left_menu_item;
        @BindView(R.id.tv_s)
        TextView tv_s;
        @BindView(R.id.tv_m)
        TextView tv_m;

        public ViewHolder(View convertView) {
            super(convertView);
            KnifeKit.bind(this, convertView);
            AutoUtils.autoSize(convertView);
        }
    }
}
