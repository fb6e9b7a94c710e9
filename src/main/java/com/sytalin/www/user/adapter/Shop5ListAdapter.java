/*
 * Fills RecyclerView rows of layout left_menu_item3 from PListModel.ListBean items. The title is a
 * TagTextView that shows the note as a tag after the name, with full-width characters in the name
 * made half-width by ToDBC. The image is loaded by Glide only when its URL differs from the one
 * recorded on the view. The count comes from InfoUtil.getPcon for each item id. Add and remove
 * taps are throttled and passed to the ShopCartImp from setShopCartImp, after which the row
 * redraws from getPcon. Tapping the count posts a six-string EventBus event, and tapping the row
 * forwards to the item click listener.
 */
package com.sytalin.www.user.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.xiaozhiguang.views.TagTextView;
import com.sytalin.www.R;
import com.sytalin.www.user.config.AnyEventType;
import com.sytalin.www.user.model.PListModel;
import com.sytalin.www.user.shopping.imp.ShopCartImp;
import com.sytalin.www.user.utils.InfoUtil;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

public class Shop5ListAdapter extends SimpleRecAdapter<PListModel.ListBean, Shop5ListAdapter.ViewHolder> {

    @Override
    public ViewHolder newViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.left_menu_item3;
    }

    public Shop5ListAdapter(Context context) {
        super(context);

    }

    /**
     * The constructor binds the annotated fields to convertView through KnifeKit, then applies
     * AutoUtils.autoSize.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.left_menu_textview)
        TagTextView left_menu_textview;
        @BindView(R.id.left_menu_item)
        RelativeLayout left_menu_item;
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
     * Called without a null check from the add and remove listeners, so it must be set before
     * those buttons are tapped.
     */
    private ShopCartImp shopCartImp;

    public void setShopCartImp(ShopCartImp shopCartImp) {
        this.shopCartImp = shopCartImp;
    }

    // Converts full-width characters (and the ideographic space) to their half-width forms.
    public static String ToDBC(String input) {
        // Works on a copy of the chars, so input is left as it was; null input throws at
        // toCharArray.
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // Code 12288 becomes 32, and the continue skips the range check for it.
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }
            // Codes 65281 to 65374 move down by 65248, so 65281 becomes 33 and 65374 becomes 126.
            // The bounds are exclusive, so 65280 and 65375 are kept as they are.
            if (c[i] > 65280 && c[i] < 65375)
                c[i] = (char) (c[i] - 65248);
        }
        return new String(c);
    }

    /**
     * Every bind resets the row's whole state and its listeners, and the listeners capture this
     * position and look up data.get(position) again on each tap. name, note, ad and img must be
     * non-null, and stockCount must parse as an int.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        //设置内容
        holder.left_menu_textview.setTagsIndex(TagTextView.TAGS_INDEX_AT_END);
        holder.left_menu_textview.setTagTextSize(10);
        holder.left_menu_textview.setTagTextColor("#FF0000");
        holder.left_menu_textview.setTagsBackgroundStyle(R.drawable.shape_btn_31);
        holder.left_menu_textview.setSingleTagAndContent(data.get(position).note, ToDBC(data.get(position).name));
        // tv_s gets no text here; only its visibility follows whether note is empty.
        if (data.get(position).note.isEmpty()) {
            holder.tv_s.setVisibility(View.GONE);
        } else {
            holder.tv_s.setVisibility(View.VISIBLE);
        }
        if (!data.get(position).ad.isEmpty()) {
            holder.tv_gg.setText(data.get(position).ad);
            holder.tv_gg.setVisibility(View.VISIBLE);
        } else {
            holder.tv_gg.setVisibility(View.GONE);
        }
        holder.tv_m.setText(data.get(position).memberPrice + "元");
        // Appending "" passes a String to setText, because a bare int would be taken as a string
        // resource id.
        holder.tv_account.setText(InfoUtil.getPcon(data.get(position).id) + "");
        // Only a stockCount of exactly 0 shows iv_sx.
        if (Integer.parseInt(data.get(position).stockCount) == 0) {
            holder.iv_sx.setVisibility(View.VISIBLE);
        } else {
            holder.iv_sx.setVisibility(View.GONE);
        }
        // INVISIBLE keeps the layout space of the count and remove button, while the note and ad
        // views above use GONE.
        if (InfoUtil.getPcon(data.get(position).id) < 1) {
            holder.tv_account.setVisibility(View.INVISIBLE);
            holder.iv_remove.setVisibility(View.INVISIBLE);
        } else {
            holder.tv_account.setVisibility(View.VISIBLE);
            holder.iv_remove.setVisibility(View.VISIBLE);
        }
        // Add turns off once the count reaches stock, for example count 2 with stockCount "2";
        // with stockCount "0" it is off even at count 0.
        if (InfoUtil.getPcon(data.get(position).id) >= Integer.parseInt(data.get(position).stockCount)) {
            holder.iv_add.setClickable(false);
            holder.iv_add.setImageResource(R.mipmap.shopaddh2x);
        } else {
            holder.iv_add.setClickable(true);
            holder.iv_add.setImageResource(R.mipmap.shopadd2x);
        }

        // The loaded URL is kept in the tag keyed R.id.iv_p, so rebinding the same image skips the
        // Glide call. A fresh view has no such tag, so its first bind always loads.
        if (!data.get(position).img.equals(holder.iv_p.getTag(R.id.iv_p))) {

            // The plain view tag is left to Glide, which keeps its request there to cancel it
            // when the row loads another image.
            Glide.with(context)
                    .load(data.get(position).img)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .placeholder(R.mipmap.iconprimg3x)
                    .centerCrop()
                    .into(holder.iv_p);

            // The tag is written only when a load was started, so it always names the URL last
            // requested for this view.
            holder.iv_p.setTag(R.id.iv_p, data.get(position).img);
        }

        // Each listener's lastClickTime starts at 0, so its first tap passes. After a tap accepted
        // at 4200 ms, a tap at 5300 ms (1100 > 1000) is accepted, while one at 5000 ms (800) only
        // shows the toast. A rebind replaces the listener and restarts this throttle.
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
                    // The count is re-read from getPcon once shopCartImp.add returns instead of
                    // being incremented here, and the visibility and add-button checks use that
                    // value.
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
        // Remove re-checks the add button on every accepted tap, since a count that falls below
        // stock makes add clickable again. It then hides count and remove once getPcon is below 1.
        holder.iv_remove.setOnClickListener(new View.OnClickListener() {
            public static final int MIN_CLICK_DELAY_TIME = 1000;
            private long lastClickTime = 0;

            @Override
            public void onClick(View v) {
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

        holder.tv_account.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The entries are read by index, so their order must stay as it is. The last one
                // is the constant "1".
                ArrayList<String> ss = new ArrayList<String>();
                ss.add(data.get(position).name);//0
                ss.add(data.get(position).memberPrice);//1
                ss.add(data.get(position).img);//2
                ss.add(data.get(position).id);//3
                ss.add(data.get(position).stockCount);//4
                ss.add("1");//5
                // This key differs from the one Shop4ListAdapter posts with.
                EventBus.getDefault().post(new AnyEventType("gouwuchesl", ss));
            }
        });
        holder.left_menu_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards only when getRecItemClick returns a listener, passing a fixed 0 as the
                // third argument.
                if (getRecItemClick() != null)
                    getRecItemClick().onItemClick(position, data.get(position), 0, holder);
            }
        });
    }
}
