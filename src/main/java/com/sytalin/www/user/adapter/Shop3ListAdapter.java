/*
 * Shows products from PListModel.ListBean as rows with a name, optional note and ad lines, the
 * member price, an image loaded through Glide, and a cart count read from InfoUtil.getPcon by
 * product id. The add and remove buttons hand each change to the ShopCartImp given through
 * setShopCartImp, which must be set before either button is tapped. After the change they re-read
 * the count to update the count text, the remove button's visibility, and whether add is greyed
 * against stockCount. Each button accepts at most one tap per second and shows a toast for faster
 * taps. Tapping the count posts an EventBus event, and tapping the row forwards to the item-click
 * listener.
 */
package com.sytalin.www.user.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.sytalin.www.R;
import com.sytalin.www.user.config.AnyEventType;
import com.sytalin.www.user.model.PListModel;
import com.sytalin.www.user.shopping.imp.ShopCartImp;
import com.sytalin.www.user.utils.InfoUtil;
import com.sytalin.www.user.utils.LogUtil;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

public class Shop3ListAdapter extends SimpleRecAdapter<PListModel.ListBean, Shop3ListAdapter.ViewHolder> {


    @Override
    public ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }


    @Override
    public int getLayoutId() {
        return R.layout.left_menu_item;
    }

    public Shop3ListAdapter(Context context) {
        super(context);
    }
    /**
     * Receives add and remove taps; only setShopCartImp assigns it.
     */
    private ShopCartImp shopCartImp;

    public void setShopCartImp(ShopCartImp shopCartImp) {
        this.shopCartImp = shopCartImp;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        //Set and update UI according to current status


        holder.left_menu_textview.setText(data.get(position).name);
        // Note and ad lines are hidden with GONE when their text is empty.
        if (!data.get(position).note.isEmpty()) {
            holder.tv_s.setText(data.get(position).note);
            holder.tv_s.setVisibility(View.VISIBLE);
        } else {
            holder.tv_s.setVisibility(View.GONE);
        }
        if (!data.get(position).ad.isEmpty()) {
            holder.tv_gg.setText(data.get(position).ad);
            holder.tv_gg.setVisibility(View.VISIBLE);
        } else {
            holder.tv_gg.setVisibility(View.GONE);
        }
        // The price gets a yuan suffix, so "12.5" shows as "12.5元".
        holder.tv_m.setText(data.get(position).memberPrice + "元");
            // The count is looked up by product id and is written even when it is 0; the
            // visibility check below decides whether it is seen.
            holder.tv_account.setText(InfoUtil.getPcon(data.get(position).id) + "");
            LogUtil.Log(InfoUtil.getPcon(data.get(position).id) + "");
        // stockCount is a string parsed as an int, so a value like "3.0" throws
        // NumberFormatException. The iv_sx label shows only when stock is exactly zero.
        if (Integer.parseInt(data.get(position).stockCount)==0){
            holder.iv_sx.setVisibility(View.VISIBLE);
        }else {
            holder.iv_sx.setVisibility(View.GONE);
        }
        // With no units in the cart, the count and remove button turn INVISIBLE, keeping their
        // space in the row.
        if (InfoUtil.getPcon(data.get(position).id) < 1) {
            holder.tv_account.setVisibility(View.INVISIBLE);
            holder.iv_remove.setVisibility(View.INVISIBLE);
        } else {
            holder.tv_account.setVisibility(View.VISIBLE);
            holder.iv_remove.setVisibility(View.VISIBLE);
        }
        // The tag keyed R.id.iv_p holds the URL last requested for this ImageView, so a recycled
        // row with the same URL skips reloading. The plain view tag is left to Glide, which keeps
        // its request there to cancel it when the row loads another image.
        if (!data.get(position).img.equals(holder.iv_p.getTag(R.id.iv_p))) {
            // SOURCE caches the downloaded original, the placeholder shows until loading ends, and
            // dontAnimate drops the transition.
            Glide.with(context).load(data.get(position).img)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE).
                    dontAnimate()
                    .placeholder(R.mipmap.iconprimg3x)
                    .centerCrop()
                    .into(holder.iv_p);
            holder.iv_p.setTag(R.id.iv_p, data.get(position).img);
        }
        // Add is greyed and unclickable once the cart holds the whole stock: with stock "5", a
        // cart count of 5 greys it and 4 keeps it active.
        if (InfoUtil.getPcon(data.get(position).id)>=Integer.parseInt(data.get(position).stockCount)){
            holder.iv_add.setClickable(false);
            holder.iv_add.setImageResource(R.mipmap.shopaddh2x);
        }else {
            holder.iv_add.setClickable(true);
            holder.iv_add.setImageResource(R.mipmap.shopadd2x);
        }
        // A new listener is made on every bind, so its lastClickTime starts at 0 and the first tap
        // after a bind is always accepted.
        holder.iv_add.setOnClickListener(new View.OnClickListener() {
            private long lastClickTime = 0;
            public static final int MIN_CLICK_DELAY_TIME = 1000;
            @Override
            public void onClick(View v) {
                long currentTime = Calendar.getInstance().getTimeInMillis();
                // The gap must be strictly greater than 1000 ms. After an accepted tap at 10000, a
                // tap at 10800 or 11000 gets the toast, while one at 11001 goes through.
                if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                    lastClickTime = currentTime;

                    // The count is re-read after the cart change, so the row shows whatever the
                    // cart holds now.
                    shopCartImp.add(v, position,data.get(position).id);
                    holder.tv_account.setText(InfoUtil.getPcon(data.get(position).id) + "");
                    // The add button's greyed state is refreshed only while the count stays at one
                    // or more.
                    if (InfoUtil.getPcon(data.get(position).id) < 1) {
                        holder.tv_account.setVisibility(View.INVISIBLE);
                        holder.iv_remove.setVisibility(View.INVISIBLE);
                    } else {
                        if (InfoUtil.getPcon(data.get(position).id)>=Integer.parseInt(data.get(position).stockCount)){
                            holder.iv_add.setClickable(false);
                            holder.iv_add.setImageResource(R.mipmap.shopaddh2x);
                        }else {
                            holder.iv_add.setClickable(true);
                            holder.iv_add.setImageResource(R.mipmap.shopadd2x);
                        }
                        holder.tv_account.setVisibility(View.VISIBLE);
                        holder.iv_remove.setVisibility(View.VISIBLE);
                    }
                }else {
                    // A rejected tap leaves lastClickTime unchanged, so the next tap is measured
                    // from the last accepted one.
                    Toast.makeText(context,"点击过快，请稍后",Toast.LENGTH_LONG).show();
                }

            }
        });
        // setOnClickListener made the view clickable again; a greyed add must not take taps.
        holder.iv_add.setClickable(InfoUtil.getPcon(data.get(position).id) < Integer.parseInt(data.get(position).stockCount));
        holder.iv_remove.setOnClickListener(new View.OnClickListener() {
            private long lastClickTime = 0;
            public static final int MIN_CLICK_DELAY_TIME = 1000;
            @Override
            public void onClick(View v) {
                long currentTime = Calendar.getInstance().getTimeInMillis();
                if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                    lastClickTime = currentTime;
                    shopCartImp.remove(v,position,data.get(position).id);
                    holder.tv_account.setText(InfoUtil.getPcon(data.get(position).id) + "");
                    // Unlike add, remove refreshes the add button first in every case, so dropping
                    // below stock makes add active again.
                    if (InfoUtil.getPcon(data.get(position).id)>=Integer.parseInt(data.get(position).stockCount)){
                        holder.iv_add.setClickable(false);
                        holder.iv_add.setImageResource(R.mipmap.shopaddh2x);
                    }else {
                        holder.iv_add.setClickable(true);
                        holder.iv_add.setImageResource(R.mipmap.shopadd2x);
                    }
                    if (InfoUtil.getPcon(data.get(position).id) < 1) {
                        holder.tv_account.setVisibility(View.INVISIBLE);
                        holder.iv_remove.setVisibility(View.INVISIBLE);
                    } else {
                        holder.tv_account.setVisibility(View.VISIBLE);
                        holder.iv_remove.setVisibility(View.VISIBLE);
                    }
                }else {
                    Toast.makeText(context,"点击过快，请稍后",Toast.LENGTH_LONG).show();
                }

            }
        });
        // Posts a six-string list in the order name, memberPrice, img, id, stockCount, "1". The
        // list carries no field names, so this order is all that identifies each value.
        holder.tv_account.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> ss=new ArrayList<>();
                ss.add(data.get(position).name);
                ss.add(data.get(position).memberPrice);
                ss.add(data.get(position).img);
                ss.add(data.get(position).id);
                ss.add(data.get(position).stockCount);
                ss.add("1");
                EventBus.getDefault().post(new AnyEventType("gouwuchesl", ss));
            }
        });
        holder.left_menu_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position and item are those captured at bind time.
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(position, data.get(position), 0, holder);
                }

            }
        });

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.left_menu_textview)
        TextView left_menu_textview;
        @BindView(R.id.iv_p)
        ImageView iv_p;
        @BindView(R.id.tv_s)
        TextView tv_s;
        @BindView(R.id.tv_gg)
        TextView tv_gg;
        @BindView(R.id.iv_sx)
        TextView iv_sx;
        @BindView(R.id.tv_m)
        TextView tv_m;
        @BindView(R.id.tv_account)
        TextView tv_account;
        @BindView(R.id.iv_remove)
        ImageView iv_remove;
        @BindView(R.id.iv_add)
        ImageView iv_add;
        @BindView(R.id.left_menu_item)
        LinearLayout left_menu_item;

        public ViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
            // KnifeKit fills the @BindView fields before AutoUtils rescales the row's sizes for
            // the screen.
            AutoUtils.autoSize(itemView);
        }
    }
}
