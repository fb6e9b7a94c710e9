/*
 * SimpleRecAdapter subclass that inflates item_hongbao for each coupon in the inherited data list,
 * binds its four text views in the ViewHolder constructor and fills them in onBindViewHolder. The
 * click listener is replaced on every bind, so a tap reports the position and coupon from that
 * row's latest bind.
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
import com.sytalin.www.user.model.CouponModel;
import com.zhy.autolayout.utils.AutoUtils;

/**
 * Coupon rows: amount, name, minimum spend and validity. A tap reports the coupon to the item
 * click listener.
 */
public class HongBaoListAdapter extends SimpleRecAdapter<CouponModel.CouponListBean, HongBaoListAdapter.ViewHolder> {

    @Override
    public ViewHolder newViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_hongbao;
    }

    public HongBaoListAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The amount is shown as received after the yuan sign, with no money formatting;
        // couponPrice 10 gives ¥10.
        holder.tvPrice.setText("¥" + data.get(position).couponPrice);
        holder.tvName.setText(data.get(position).name);
        // The minimum spend reads 'usable on orders of X yuan or more'; minPrice 100 gives
        // 满100元可用.
        holder.tvMin.setText("满" + data.get(position).minPrice + "元可用");
        holder.tvTime.setText(data.get(position).effectiveDate + "至" + data.get(position).expireDate);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps do nothing; the third argument is always a fixed 0.
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(position, data.get(position), 0, holder);
                }
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_min)
        TextView tvMin;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public ViewHolder(View convertView) {
            super(convertView);
            KnifeKit.bind(this, convertView);
            AutoUtils.autoSize(convertView);
        }
    }
}
