/*
 * Fills RecyclerView rows of layout left_menu_item2 from PListModel.ListBean items: name, optional
 * note and ad, memberPrice with a 元 suffix, an image loaded by Glide, and a count from
 * InfoUtil.getPcon for the item id, with add and remove buttons. Taps on add or remove are
 * throttled per listener and passed to the ShopCartImp given through setShopCartImp. After that
 * call the row reads getPcon again and redraws the count, the visibility of count and remove, and
 * the add button state. Tapping the count posts a six-string event on the default EventBus, and
 * tapping the row forwards to the item click listener when one is set.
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

public class Shop4ListAdapter extends SimpleRecAdapter<PListModel.ListBean, Shop4ListAdapter.ViewHolder> {

    @Override
    public ViewHolder newViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.left_menu_item2;
    }

    public Shop4ListAdapter(Context context) {
        super(context);

    }

    /**
     * The constructor binds the annotated fields to convertView through KnifeKit and then applies
     * AutoUtils.autoSize to the row.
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
        @BindView(R.id.tv_gg)
        TextView tv_gg;
        @BindView(R.id.tv_m)
        TextView tv_m;
        @BindView(R.id.tv_account)
        TextView tv_account;
        @BindView(R.id.iv_remove)
        ImageView iv_remove;
        @BindView(R.id.iv_add)
        ImageView iv_add;
        @BindView(R.id.iv_sx)
        TextView iv_sx;

        public ViewHolder(View convertView) {
            super(convertView);
            KnifeKit.bind(this, convertView);
            AutoUtils.autoSize(convertView);
        }
    }

    /**
     * Add and remove taps call this without a null check, so it must be set before either button
     * can be tapped.
     */
    private ShopCartImp shopCartImp;

    public void setShopCartImp(ShopCartImp shopCartImp) {
        this.shopCartImp = shopCartImp;
    }

    /**
     * Each bind overwrites every visible state of the row and replaces every listener, so nothing
     * from a recycled row's earlier item stays. The listeners capture position from this call and
     * look up data.get(position) again when tapped. note and ad must be non-null, and stockCount
     * must parse as an int, or binding throws.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        //设置内容
        holder.left_menu_textview.setText(data.get(position).name);
        // An empty note or ad uses GONE, so the view also gives up its layout space, unlike the
        // INVISIBLE used for the count further down.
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

        holder.tv_m.setText(data.get(position).memberPrice + "元");

        // The count comes from getPcon for the item id, not from the item. Appending "" turns it
        // into a String, because setText with a bare int would look the number up as a string
        // resource id.
        holder.tv_account.setText(InfoUtil.getPcon(data.get(position).id) + "");
        LogUtil.Log(InfoUtil.getPcon(data.get(position).id) + "");
        // Only a stockCount of exactly 0 shows iv_sx; any other value, a negative one included,
        // hides it.
        if (Integer.parseInt(data.get(position).stockCount) == 0) {
            holder.iv_sx.setVisibility(View.VISIBLE);
        } else {
            holder.iv_sx.setVisibility(View.GONE);
        }
        if (InfoUtil.getPcon(data.get(position).id) < 1) {
            holder.tv_account.setVisibility(View.INVISIBLE);
            holder.iv_remove.setVisibility(View.INVISIBLE);
        } else {
            holder.tv_account.setVisibility(View.VISIBLE);
            holder.iv_remove.setVisibility(View.VISIBLE);
        }

        // The placeholder shows until the image arrives. DiskCacheStrategy.SOURCE keeps the
        // downloaded original on disk, and centerCrop fills the view.
        Glide.with(context)
                .load(data.get(position).img)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .placeholder(R.mipmap.iconprimg3x)
                .centerCrop()
                .into(holder.iv_p);

        // Add is greyed and unclickable once the count reaches stock. With count 3 and stockCount
        // "3", 3 >= 3 turns it off. With stockCount "0" it is off even at count 0.
        if (InfoUtil.getPcon(data.get(position).id) >= Integer.parseInt(data.get(position).stockCount)) {
            holder.iv_add.setClickable(false);
            holder.iv_add.setImageResource(R.mipmap.shopaddh2x);
        } else {
            holder.iv_add.setClickable(true);
            holder.iv_add.setImageResource(R.mipmap.shopadd2x);
        }
        // Each listener keeps its own lastClickTime, which starts at 0, so the first tap always
        // passes. After a tap accepted at 4200 ms, a tap at 5300 ms gives 1100 > 1000 and is
        // accepted, while one at 5000 ms gives 800 and only shows the toast. A rebind creates a
        // new listener, which restarts the throttle.
        holder.iv_add.setOnClickListener(new View.OnClickListener() {
            public static final int MIN_CLICK_DELAY_TIME = 1000;
            private long lastClickTime = 0;

            @Override
            public void onClick(View v) {
                long currentTime = Calendar.getInstance().getTimeInMillis();
                if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                    lastClickTime = currentTime;
                    // 进行点击事件后的逻辑操作
                    shopCartImp.add(v, position, data.get(position).id);
                    // The count is read again from getPcon after shopCartImp.add returns rather
                    // than being incremented here, and the checks below use that fresh value.
                    holder.tv_account.setText(InfoUtil.getPcon(data.get(position).id) + "");
                    if (InfoUtil.getPcon(data.get(position).id) < 1) {
                        holder.tv_account.setVisibility(View.INVISIBLE);
                        holder.iv_remove.setVisibility(View.INVISIBLE);
                    } else {
                        if (InfoUtil.getPcon(data.get(position).id) >= Integer.parseInt(data.get(position).stockCount)) {
                            holder.iv_add.setClickable(false);
                            holder.iv_add.setImageResource(R.mipmap.shopaddh2x);
                        } else {
                            holder.iv_add.setClickable(true);
                            holder.iv_add.setImageResource(R.mipmap.shopadd2x);
                        }
                        holder.tv_account.setVisibility(View.VISIBLE);
                        holder.iv_remove.setVisibility(View.VISIBLE);
                    }
                } else {
                    Toast.makeText(context, "点击过快，请稍后", Toast.LENGTH_LONG).show();
                }

            }
        });
        // setOnClickListener made the view clickable again; a greyed add must not take taps.
        holder.iv_add.setClickable(InfoUtil.getPcon(data.get(position).id) < Integer.parseInt(data.get(position).stockCount));
        // Remove always re-checks the add button, because a count that falls below stock makes add
        // clickable again. It then hides count and remove once getPcon drops below 1.
        holder.iv_remove.setOnClickListener(new View.OnClickListener() {
            public static final int MIN_CLICK_DELAY_TIME = 1000;
            private long lastClickTime = 0;

            @Override
            public void onClick(final View v) {
                long currentTime = Calendar.getInstance().getTimeInMillis();
                if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                    lastClickTime = currentTime;
                    // 进行点击事件后的逻辑操作
                    shopCartImp.remove(v, position, data.get(position).id);
                    holder.tv_account.setText(InfoUtil.getPcon(data.get(position).id) + "");
                    if (InfoUtil.getPcon(data.get(position).id) >= Integer.parseInt(data.get(position).stockCount)) {
                        holder.iv_add.setClickable(false);
                        holder.iv_add.setImageResource(R.mipmap.shopaddh2x);
                    } else {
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
                } else {
                    Toast.makeText(context, "点击过快，请稍后", Toast.LENGTH_LONG).show();
                }
            }
        });
        //设置条目点击事件
        holder.left_menu_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards only when getRecItemClick returns a listener, passing the position, the
                // item, a fixed 0 and the holder.
                if (getRecItemClick() != null)
                    getRecItemClick().onItemClick(position, data.get(position), 0, holder);
            }
        });
        holder.tv_account.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The order of the entries is fixed, so any reader can take them by index. Index 5
                // is always "1", whatever the current count.
                ArrayList<String> ss = new ArrayList<String>();
                ss.add(data.get(position).name);//0
                ss.add(data.get(position).memberPrice);//1
                ss.add(data.get(position).img);//2
                ss.add(data.get(position).id);//3
                ss.add(data.get(position).stockCount);//4
                ss.add("1");//5
                // This key differs from the one Shop5ListAdapter posts with, so the two lists send
                // separate events.
                EventBus.getDefault().post(new AnyEventType("gouwuchesl2", ss));
            }
        });
    }
}
