/*
 * Shows sub-category items with one row highlighted by the shape_btn_19 background. Binding gives
 * row 0 the highlight and records its layout in selectedItem. A tap clears the recorded row's
 * background, highlights the tapped row, records it, and forwards the item to the item-click
 * listener.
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
import com.sytalin.www.user.model.ProductModel;
import com.zhy.autolayout.utils.AutoUtils;

public class Shop2ListAdapter extends SimpleRecAdapter<ProductModel.CategoryBean.SubListBean, Shop2ListAdapter.ViewHolder> {

    public Shop2ListAdapter(Context context) {
        super(context);
    }

    /**
     * Layout of the highlighted row; whatever view it holds loses the highlight on the next tap.
     */
    LinearLayout selectedItem;

    @Override
    public ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }


    @Override
    public int getLayoutId() {
        return R.layout.shop_top_item;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        //Set and update UI according to current status
        holder.left_menu_textview.setText(data.get(position).name);

        // Row 0 is re-highlighted each time it binds, even after another row was tapped.
        if (position == 0) {
            holder.left_menu_item.setBackgroundResource(R.drawable.shape_btn_19);
            selectedItem = holder.left_menu_item;
        }else{
            // Resource id 0 removes the background.
            holder.left_menu_item.setBackgroundResource(0);
        }

        //Handler of menu item clicked
        holder.left_menu_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //Clear previous selected item's background and highlight the current one
                selectedItem.setBackgroundResource(0);
                holder.left_menu_item.setBackgroundResource(R.drawable.shape_btn_19);
                // Keeps the tapped row so the next tap can clear it.
                selectedItem = holder.left_menu_item;

                if (getRecItemClick() != null) {
                    // The listener receives the bind-time position and its item.
                    getRecItemClick().onItemClick(position,data.get(position), 0, holder);
                }

            }
        });

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.left_menu_textview)
        TextView left_menu_textview;

        @BindView(R.id.left_menu_item)
        LinearLayout left_menu_item;

        public ViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
            AutoUtils.autoSize(itemView);
        }
    }
}
