/*
 * Lists the products of one order detail as item_detail_order_good rows, each showing the name,
 * quantity, image and price of an OrderInfoModel.OrderInfoBean.ProductInfoBean. onBindViewHolder
 * reads the item at position from the base class's data and fills the views bound when the holder
 * was built. The image is loaded through Glide using the adapter's context.
 */
package com.sytalin.www.user.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.sytalin.www.R;
import com.sytalin.www.user.model.OrderInfoModel;
import com.zhy.autolayout.utils.AutoUtils;

public class OrdersDetailGoodListAdapter extends SimpleRecAdapter<OrderInfoModel.OrderInfoBean.ProductInfoBean, OrdersDetailGoodListAdapter.ViewHolder> {



    @Override
    public ViewHolder newViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_detail_order_good;
    }

    public OrdersDetailGoodListAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tvName.setText(data.get(position).productName);
        holder.tvSl.setText("x"+data.get(position).count);
        // Glide ties the request to ivP, so a recycled row's earlier load is replaced. The
        // placeholder shows until img loads, SOURCE caches the fetched original on disk, and
        // centerCrop fills the view by cropping the overflow.
        Glide.with(context)
                .load(data.get(position).img)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .placeholder(R.mipmap.iconprimg3x)
                .centerCrop()
                .into(holder.ivP);
        holder.tvJg.setText("¥"+data.get(position).price);



    }


    public static class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.iv_p)
        ImageView ivP;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_s)
        TextView tvS;
        @BindView(R.id.tv_sl)
        TextView tvSl;
        @BindView(R.id.tv_jg)
        TextView tvJg;
        @BindView(R.id.left_menu_item)
        LinearLayout leftMenuItem;

        public ViewHolder(View convertView) {
            super(convertView);
            // ButterKnife.bind finds OrdersDetailGoodListAdapter$ViewHolder_ViewBinding by class
            // name, so the two names must stay in step.
            ButterKnife.bind(this, convertView);
            AutoUtils.autoSize(convertView);
        }
    }


}
