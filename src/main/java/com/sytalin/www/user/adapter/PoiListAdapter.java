/*
 * Lists Poi items by name in item_poi rows and reports taps on a row. Each bind sets the name and
 * shows the separator view on every row except the last. It also installs a click listener that
 * passes the item to the item-click callback set on the base adapter, if there is one.
 */
package com.sytalin.www.user.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.baidu.location.Poi;
import com.sytalin.www.R;
import com.zhy.autolayout.utils.AutoUtils;

public class PoiListAdapter extends SimpleRecAdapter<Poi,PoiListAdapter.ViewHolder> {

    @Override
    public ViewHolder newViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_poi;
    }

    public PoiListAdapter(Context context) {
        super(context);
    }
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.tv_poi.setText(data.get(position).getName());
        // With three items, position 2 gives a size of 3, which equals 2+1, so that row's
        // separator is hidden. The else branch is needed because a recycled holder may have been a
        // last row before.
        if(data.size()==position+1){
            holder.v_poi.setVisibility(View.GONE);
        }else{
            holder.v_poi.setVisibility(View.VISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(getRecItemClick()!=null)
                    getRecItemClick().onItemClick(position,data.get(position),0,holder);
            }
        });
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_poi)
        TextView tv_poi;
        @BindView(R.id.v_poi)
        View v_poi;

        public ViewHolder(View convertView) {
            super(convertView);
            KnifeKit.bind(this, convertView);
            AutoUtils.autoSize(convertView);
        }
    }
}
