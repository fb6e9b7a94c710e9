/*
 * Binds PListModel.ListBean items to product rows showing name, member price, image and an
 * out-of-stock marker. Images load through Glide only when the row's URL tag differs from the
 * item's img, which avoids reloading on rebinds with the same item. Taps on the row are handed to
 * the listener from getRecItemClick with tag 0 and the holder.
 */
package com.sytalin.www.user.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.sytalin.www.R;
import com.sytalin.www.user.model.PListModel;
import com.sytalin.www.user.shopping.imp.ShopCartImp;
import com.sytalin.www.user.utils.AutoCardView;
import com.zhy.autolayout.utils.AutoUtils;

public class XShop3ListAdapter extends SimpleRecAdapter<PListModel.ListBean, XShop3ListAdapter.ViewHolder> {

    private ShopCartImp shopCartImp;

    @Override
    public XShop3ListAdapter.ViewHolder newViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.xleft_menu_item;
    }

    public XShop3ListAdapter(Context context) {

        super(context);
    }

    public void setShopCartImp(ShopCartImp shopCartImp) {
        this.shopCartImp = shopCartImp;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.left_menu_textview.setText(data.get(position).name);
        // Prefixing an empty string turns any price type into text, e.g. a price of 25 shows as
        // "25元".
        holder.tv_m.setText("" + data.get(position).memberPrice + "元");
        // The tag keyed R.id.iv_p holds the last loaded URL, so rebinding with the same URL skips
        // the reload. img must be non-null.
        if (!data.get(position).img.equals(holder.iv_p.getTag(R.id.iv_p))) {
            // Glide reads the plain view tag to find and cancel an earlier request, so that one is
            // left to it.
            Glide.with(context).load(data.get(position).img)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .dontAnimate().placeholder(R.mipmap.iconprimg3x).centerCrop().into(holder.iv_p);
            holder.iv_p.setTag(R.id.iv_p, data.get(position).img);
        }
        // stockCount must parse as an int, else NumberFormatException; iv_sx shows only at exactly
        // 0, so a negative count keeps it hidden.
        if (Integer.parseInt(data.get(position).stockCount) == 0) {
            holder.iv_sx.setVisibility(View.VISIBLE);
        } else {
            holder.iv_sx.setVisibility(View.GONE);
        }
        // A new listener is set on each bind and captures that bind's position; data.get(position)
        // is read at tap time.
        holder.left_menu_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(position, data.get(position), 0, holder);
                }
            }
        });
    }


    /**
     * Fields are filled by KnifeKit.bind in the constructor, then AutoUtils.autoSize scales the
     * row's view sizes for the screen.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.left_menu_textview)
        TextView left_menu_textview;
        @BindView(R.id.left_menu_item)
        LinearLayout left_menu_item;
        @BindView(R.id.iv_p)
        ImageView iv_p;
        @BindView(R.id.tv_s)
        TextView tv_s;
        @BindView(R.id.tv_m)
        TextView tv_m;
        @BindView(R.id.iv_sx)
        TextView iv_sx;
        @BindView(R.id.cv_bg)
        AutoCardView cv_bg;

        public ViewHolder(View convertView) {
            super(convertView);
            KnifeKit.bind(this, convertView);
            AutoUtils.autoSize(convertView);
        }
    }
}
