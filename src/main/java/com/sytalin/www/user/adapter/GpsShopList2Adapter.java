/*
 * Lists shops from BoxListBean entries with name, address and a truncated distance label. A tap on
 * the iv_dh icon becomes an EventBus "map" event carrying the shop's location, so navigation is
 * handled by whoever subscribes rather than by the adapter.
 */
package com.sytalin.www.user.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.sytalin.www.R;
import com.sytalin.www.user.config.AnyEventType;
import com.sytalin.www.user.model.GpsShopListModel;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class GpsShopList2Adapter extends SimpleRecAdapter<GpsShopListModel.BoxListBean, GpsShopList2Adapter.ViewHolder> {
    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home;
    }

    public GpsShopList2Adapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        holder.tvNema.setText(data.get(position).name);
        holder.tv_add.setText(data.get(position).address);
        // 距离：不足 1000 米显示米，否则换算成千米并保留一位小数
        if ((int) data.get(position).distance < 1000) {
            holder.tvJvli.setText("(约" + (int) data.get(position).distance + "m)");
        }else {
            // Example: 1299.7 becomes "1299"; a dot inserted 3 from the end gives "1.299", and
            // dropping the last 2 characters leaves "1.2", shown as "(约1.2km)". So 1299 m reads
            // 1.2 km, not 1.3.
            StringBuilder sb = new StringBuilder((int) data.get(position).distance + "");
            String km = sb.insert(sb.length() - 3, ".") + "";

            holder.tvJvli.setText("(约" + km.substring(0,km.length()-2) + "km)");
        }

        holder.ivDh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 导航
                ArrayList<String> ss = new ArrayList<String>();
                // A receiver of "map" must read this list by index in the order lat, lng, name,
                // address.
                ss.add(data.get(position).lat);
                ss.add(data.get(position).lng);
                ss.add(data.get(position).name);
                ss.add(data.get(position).address);
                EventBus.getDefault().post(new AnyEventType("map",ss));
            }
        });

    }

    static public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_nema)
        TextView tvNema;
        @BindView(R.id.tv_jvli)
        TextView tvJvli;
        @BindView(R.id.iv_dh)
        ImageView ivDh;
        @BindView(R.id.tv_add)
        TextView tv_add;
        public ViewHolder(View rootView) {
            super(rootView);
            KnifeKit.bind(this, rootView);
            AutoUtils.autoSize(rootView);
        }
    }
}
