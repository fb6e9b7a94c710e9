/*
 * Fills the rows of a category menu from ProductModel.CategoryBean items. Selection lives in the
 * static ShopActivity.fuid and ShopActivity.type: a row whose id and type both match is drawn as
 * selected, with a white background, a visible indicator and the second name TextView shown in
 * place of the first. A row tap writes its own id and type into those statics and then passes the
 * item to the registered item-click listener. The tap itself redraws nothing, so other rows change
 * only when they are bound again.
 */
package com.sytalin.www.user.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.sytalin.www.R;
import com.sytalin.www.user.activity.ShopActivity;
import com.sytalin.www.user.model.ProductModel;
import com.sytalin.www.user.utils.LogUtil;
import com.zhy.autolayout.utils.AutoUtils;

public class Shop1ListAdapter extends SimpleRecAdapter<ProductModel.CategoryBean, Shop1ListAdapter.ViewHolder> {


    /**
     * Views of the latest bound row that matched the selection, overwritten each time such a row
     * binds.
     */
    LinearLayout selectedItem;
    TextView selectedTextView,selectedBoldTextView;

    View selectedIndicator;
    Context context;
    @Override
    public ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.shop_left_menu_item;
    }

    public Shop1ListAdapter(Context context) {
        super(context);
        this.context=context;
    }

    @Override
    public void onBindViewHolder(final Shop1ListAdapter.ViewHolder holder, final int position) {
        //Set and update UI according to current status
        if (data.get(position).type.equals("2")){
            holder.tv_word.setText(data.get(position).word);
            // The color field holds hex digits without the leading hash, so "FF6600" becomes
            // "#FF6600"; Color.parseColor throws IllegalArgumentException on other formats.
            int fillColor = Color.parseColor("#"+data.get(position).color);
            int radius = 15;// 弧形半径
            LogUtil.Log(data.get(position).color);
            GradientDrawable gd = new GradientDrawable();// 创建drawable
            gd.setColor(fillColor);
            gd.setCornerRadius(radius);
            holder.tv_word.setBackgroundDrawable(gd);
            holder.tv_word.setVisibility(View.VISIBLE);
        }else {
            // Rows other than type "2" get no badge, and GONE frees its space.
            holder.tv_word.setVisibility(View.GONE);
        }
        holder.left_menu_textview.setText(data.get(position).name);
        holder.left_menu_textview1.setText(data.get(position).name);
        // Both fields must match. With fuid "12" and type "1", the row with id 12 and type 1 is
        // selected, but id 12 with type 2 is not.
        if(data.get(position).id.equals(ShopActivity.fuid)&&data.get(position).type.equals(ShopActivity.type)){
            holder.v_v.setVisibility(View.VISIBLE);
            holder.left_menu_item.setBackgroundResource(R.color.white);
            selectedItem = holder.left_menu_item;
            selectedIndicator = holder.v_v;
            holder.left_menu_textview1.setVisibility(View.VISIBLE);
            holder.left_menu_textview.setVisibility(View.GONE);
            selectedTextView = holder.left_menu_textview;
            selectedBoldTextView = holder.left_menu_textview1;

        }else {
            // INVISIBLE rather than GONE keeps the indicator's space in the layout.
            holder.v_v.setVisibility(View.INVISIBLE);
            holder.left_menu_item.setBackgroundResource(R.color.text_F9);
            holder.left_menu_textview1.setVisibility(View.GONE);
            holder.left_menu_textview.setVisibility(View.VISIBLE);
        }
        //Handler of menu item clicked
        holder.left_menu_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The statics are set before the listener runs, so it already sees the new
                // selection.
                ShopActivity.fuid=data.get(position).id;
                ShopActivity.type=data.get(position).type;
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(position,data.get(position), 0, holder);
                }

            }
        });

    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.left_menu_textview)
        TextView left_menu_textview;
        @BindView(R.id.left_menu_textview1)
        TextView left_menu_textview1;
        @BindView(R.id.tv_word)
        TextView tv_word;
        @BindView(R.id.v_v)
        View v_v;
        @BindView(R.id.left_menu_item)
        LinearLayout left_menu_item;
        public ViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
            AutoUtils.autoSize(itemView);
        }
    }
}
