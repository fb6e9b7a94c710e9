/*
 * Shows the same address rows as AddersListAdapter but with two tap targets. The iv_bj icon
 * reports tag 1 and the whole row reports tag 0 to the same item-click listener, so the listener
 * tells the two apart by the tag. The last row hides both dividers.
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

public class AddersXListAdapter extends SimpleRecAdapter<AdderListModel.AddressListBean, AddersXListAdapter.ViewHolder> {
    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_adder_x;
    }
    public AddersXListAdapter(Context context) {
        super(context);
    }
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        String sex;
        // Any sex other than "0" falls to 先生.
        if(data.get(position).sex.equals("0")){
            sex ="小姐";
        } else {
            sex ="先生";
        }
        holder.tv_poi.setText(data.get(position).streetName+" "+data.get(position).houseNumber);
        holder.tv_poi2.setText(data.get(position).name+" "+sex+" "+data.get(position).phone);
        // Example: with 4 entries, position 3 is last, so both v_poi and v_poi2 are hidden; other
        // rows show v_poi only, and v_poi2 stays hidden in every row.
        if (data.size()==(position+1)){
            holder.v_poi.setVisibility(View.GONE);
            holder.v_poi2.setVisibility(View.GONE);

        }else {
            holder.v_poi.setVisibility(View.VISIBLE);
            holder.v_poi2.setVisibility(View.GONE);
        }

        // The position and holder are captured at bind time; each bind installs fresh listeners,
        // replacing those of the previous row this holder showed.
        holder.iv_bj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tag 1 marks the edit icon; the row click below sends 0.
                if(getRecItemClick()!=null){
                    getRecItemClick().onItemClick(position,data.get(position),1,holder);
                }
            }
        });
        // Tag 0 marks a row tap (select); the icon above sends 1 (edit).
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens on a tap when no item-click listener has been set.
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
            // Binds the annotated fields, then AutoUtils.autoSize rescales the row for the screen.
            KnifeKit.bind(this, rootView);
            AutoUtils.autoSize(rootView);
        }
    }
}
