/*
 * Fills each address row from an AddressListBean: street and house number on the first line, then
 * name, a title chosen from sex, and phone. Only the last row shows v_poi2 instead of v_poi, and
 * tapping the iv_bj icon reports the row to the item-click listener with tag 0.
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
import com.sytalin.www.user.model.AdderListModel;
import com.zhy.autolayout.utils.AutoUtils;

public class AddersListAdapter  extends SimpleRecAdapter<AdderListModel.AddressListBean, AddersListAdapter.ViewHolder> {
    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_adder;
    }
    public AddersListAdapter(Context context) {
        super(context);
    }
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // sex "0" gives 小姐; any other value, including an unexpected one, gives 先生.
        String sex;
        if(data.get(position).sex.equals("0")){
            sex ="小姐";
        } else {
            sex ="先生";
        }
        holder.tv_poi.setText(data.get(position).streetName+" "+data.get(position).houseNumber);
        holder.tv_poi2.setText(data.get(position).name+" "+sex+" "+data.get(position).phone);
        // Example: with 3 entries, position 2 is last (2 + 1 == 3), so v_poi is hidden and v_poi2
        // shown; positions 0 and 1 get the reverse.
        if (data.size()==(position+1)){
            holder.v_poi.setVisibility(View.GONE);
            holder.v_poi2.setVisibility(View.VISIBLE);
        }else {
            holder.v_poi.setVisibility(View.VISIBLE);
            holder.v_poi2.setVisibility(View.GONE);
        }

        // A new listener replaces the old one on each bind, so a reused holder reports the
        // position it was last bound to; with no listener set the tap is ignored.
        holder.iv_bj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getRecItemClick()!=null){
                    getRecItemClick().onItemClick(position,data.get(position),0,holder);
                }
            }
        });
    }

    static public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_poi)
        TextView tv_poi;
        @BindView(R.id.v_poi)
        View  v_poi;
        @BindView(R.id.tv_poi2)
        TextView tv_poi2;
        @BindView(R.id.v_poi2)
        View  v_poi2;
        @BindView(R.id.iv_bj)
        ImageView iv_bj;

        public ViewHolder(View rootView) {
            super(rootView);
            // Binds the annotated fields to the row, then AutoUtils.autoSize rescales the row's
            // dimensions for the screen.
            KnifeKit.bind(this, rootView);
            AutoUtils.autoSize(rootView);
        }
    }
}
