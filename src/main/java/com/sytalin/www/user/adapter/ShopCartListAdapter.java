/*
 * Shows cart rows from PListModel.CarListBean items and keeps each row's checkbox, quantity and
 * add/remove buttons in line with its stock. onBindViewHolder writes countX into InfoUtil keyed by
 * productId, then reads the count back from there for display and for the stock checks. Taps on
 * add and remove go to the ShopCartImp given to setShopCartImp, then redraw the row and report it
 * through the item-click callback with action code 0, as the checkbox does. A tap on the count
 * posts an EventBus event instead.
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
import com.sytalin.www.user.activity.ShopCartActivity;
import com.sytalin.www.user.config.AnyEventType;
import com.sytalin.www.user.model.PListModel;
import com.sytalin.www.user.shopping.imp.ShopCartImp;
import com.sytalin.www.user.utils.InfoUtil;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

public class ShopCartListAdapter extends SimpleRecAdapter<PListModel.CarListBean, ShopCartListAdapter.ViewHolder> {


    /**
     * Handles add and remove taps. It must be set before either button is tapped, because both
     * listeners call it without a null check.
     */
    private ShopCartImp shopCartImp;
    @Override
    public ViewHolder newViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.shop_cart_item;
    }

    public ShopCartListAdapter(Context context) {
        super(context);
    }
    public void setShopCartImp(ShopCartImp shopCartImp){
        this.shopCartImp=shopCartImp;
    }
    /**
     * Each bind re-reads data.get(position) and replaces all four click listeners, so the
     * listeners and their debounce state last only until the row is bound again. The listeners
     * capture the final position and use it to index data when tapped.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // note and ad must be non-null. An empty value hides the label with GONE so it takes no
        // space; any other text shows it.
        if(!data.get(position).note.isEmpty()){
            holder.tv_ss.setText(data.get(position).note);
            holder.tv_ss.setVisibility(View.VISIBLE);
        }else {
            holder.tv_ss.setVisibility(View.GONE);
        }
        if(!data.get(position).ad.isEmpty()){
            holder.tv_s.setText(data.get(position).ad);
            holder.tv_s.setVisibility(View.VISIBLE);
        }else {
            holder.tv_s.setVisibility(View.GONE);
        }
        holder.left_menu_textview.setText(data.get(position).productName);
        // memberPrice is shown as given with the 元 suffix, so "12.5" becomes "12.5元".
        holder.tv_m.setText(data.get(position).memberPrice+"元");
        // countX and stockCount must be numeric strings, or Integer.parseInt throws
        // NumberFormatException. The count shown is read back from InfoUtil by productId rather
        // than taken from countX.
        InfoUtil.setPcon(data.get(position).productId,Integer.parseInt(data.get(position).countX));
        holder.tv_account.setText(InfoUtil.getPcon(data.get(position).productId)+"");
        // Below 1, the count and the remove button turn INVISIBLE, which keeps their space so the
        // row layout does not shift.
        if(InfoUtil.getPcon(data.get(position).productId)<1){
            holder.tv_account.setVisibility(View.INVISIBLE);
            holder.iv_remove.setVisibility(View.INVISIBLE);
        }else {
            holder.tv_account.setVisibility(View.VISIBLE);
            holder.iv_remove.setVisibility(View.VISIBLE);
        }
        // The icon follows the stored ch flag. The stock check below can still override it.
        if(data.get(position).ch ){
            holder.iv_qx.setImageResource(R.mipmap.checkboxtrue2x);
        }
        else {
            holder.iv_qx.setImageResource(R.mipmap.checkboxfalse2x);
        }
       // Clears the stored ch flag, not just the icon, when countX exceeds stockCount and
       // ShopCartActivity.isEditing is false. For example, stock 2 with count 3 forces the row
       // unchecked.
       if(Integer.parseInt(data.get(position).stockCount)<Integer.parseInt(data.get(position).countX)&&!ShopCartActivity.isEditing){
           data.get(position).ch=false;
           holder.iv_qx.setImageResource(R.mipmap.checkboxfalse2x);
       }

            // The image URL is kept as the tag keyed R.id.iv_p, so rebinding a row with the same
            // URL skips another Glide load. The plain view tag is left to Glide's own request.
            if (!data.get(position).productImg.equals(holder.iv_p.getTag(R.id.iv_p))) {
                // DiskCacheStrategy.SOURCE caches the downloaded original. The placeholder shows
                // until the load finishes, and centerCrop fills the view.
                Glide.with(context).load(data.get(position).productImg).diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.mipmap.iconprimg3x).centerCrop().into(holder.iv_p);
                holder.iv_p.setTag(R.id.iv_p, data.get(position).productImg);
            }


        // Greys the add icon once the count reaches the stock. With stock 5, a count of 5 is
        // greyed and a count of 4 is not.
        if(InfoUtil.getPcon(data.get(position).productId)>=Integer.parseInt(data.get(position).stockCount)){
            holder.iv_add.setClickable(false);
            holder.iv_add.setImageResource(R.mipmap.shopaddh2x);
        }else {
            holder.iv_add.setClickable(true);
            holder.iv_add.setImageResource(R.mipmap.shopadd2x);
        }

            // Flips ch and reports the row with action code 0. The flip is refused with a toast
            // while count exceeds stock, under the same isEditing rule as above.
            holder.iv_qx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(Integer.parseInt(data.get(position).stockCount)<Integer.parseInt(data.get(position).countX)&&!ShopCartActivity.isEditing) {
                        Toast.makeText(context,"库存不足",Toast.LENGTH_LONG).show();
                    }else {
                        // Flips ch in the data item as well as in the icon, so the choice survives
                        // a rebind.
                        if(!data.get(position).ch ){
                            data.get(position).ch =true;
                            holder.iv_qx.setImageResource(R.mipmap.checkboxtrue2x);
                        }
                        else {
                            data.get(position).ch =false;
                            holder.iv_qx.setImageResource(R.mipmap.checkboxfalse2x);
                        }
                        if (getRecItemClick() != null) {
                            getRecItemClick().onItemClick(position, data.get(position),0, holder);
                        }
                    }
                }
            });

            // Each listener keeps its own lastClickTime, so a tap less than MIN_CLICK_DELAY_TIME
            // (1000 ms) after the last accepted one only shows a too-fast toast. For example,
            // after taps at 5000 and 5800 ms the second is refused, and a tap at 6100 ms goes
            // through.
            holder.iv_add.setOnClickListener(new View.OnClickListener() {
                public final static int MIN_CLICK_DELAY_TIME = 1000;
                private long lastClickTime = 0;

                @Override
                public void onClick(View v) {
                    long currentTime = Calendar.getInstance().getTimeInMillis();
                    if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                        lastClickTime = currentTime;
                        // 进行点击事件后的逻辑操作
                        shopCartImp.add(v,position,data.get(position).productId);

            // Redraws the count after shopCartImp.add by reading it back from InfoUtil. The add
            // icon and its clickability are recomputed only when the count is at least 1.
            holder.tv_account.setText(InfoUtil.getPcon(data.get(position).productId)+"");
            if(InfoUtil.getPcon(data.get(position).productId)<1){
                holder.tv_account.setVisibility(View.INVISIBLE);
                holder.iv_remove.setVisibility(View.INVISIBLE);
            }else {
                if(InfoUtil.getPcon(data.get(position).productId)>=Integer.parseInt(data.get(position).stockCount)){
                    holder.iv_add.setClickable(false);
                    holder.iv_add.setImageResource(R.mipmap.shopaddh2x);
                }else {
                    holder.iv_add.setClickable(true);
                    holder.iv_add.setImageResource(R.mipmap.shopadd2x);
                }
                holder.tv_account.setVisibility(View.VISIBLE);
                holder.iv_remove.setVisibility(View.VISIBLE);
            }

                        // Reports the row with action code 0 once the quantity has been handled.
                        if (getRecItemClick() != null) {
                            getRecItemClick().onItemClick(position, data.get(position),0, holder);
                        }
                    } else {
                        Toast.makeText(context, "点击过快，请稍后", Toast.LENGTH_LONG).show();
                    }
                }
            });

            // setOnClickListener made the view clickable again; a greyed add must not take taps.
            holder.iv_add.setClickable(InfoUtil.getPcon(data.get(position).productId) < Integer.parseInt(data.get(position).stockCount));
            // Mirrors the add listener with its own 1000 ms debounce, but calls shopCartImp.remove
            // before the same redraw. Once the count falls below 1, the count and the remove icon
            // are hidden.
            holder.iv_remove.setOnClickListener(new View.OnClickListener() {
                public final static int MIN_CLICK_DELAY_TIME = 1000;
                private long lastClickTime = 0;

                @Override
                public void onClick(View v) {
                    long currentTime = Calendar.getInstance().getTimeInMillis();
                    if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                        lastClickTime = currentTime;
                        // 进行点击事件后的逻辑操作
                        shopCartImp.remove(v,position,data.get(position).productId);
            holder.tv_account.setText(InfoUtil.getPcon(data.get(position).productId)+"");
            if(InfoUtil.getPcon(data.get(position).productId)<1){
                holder.tv_account.setVisibility(View.INVISIBLE);
                holder.iv_remove.setVisibility(View.INVISIBLE);
            }else {
                if(InfoUtil.getPcon(data.get(position).productId)>=Integer.parseInt(data.get(position).stockCount)){
                    holder.iv_add.setClickable(false);
                    holder.iv_add.setImageResource(R.mipmap.shopaddh2x);
                }else {
                    holder.iv_add.setClickable(true);
                    holder.iv_add.setImageResource(R.mipmap.shopadd2x);
                }
                holder.tv_account.setVisibility(View.VISIBLE);
                holder.iv_remove.setVisibility(View.VISIBLE);
            }

                        if (getRecItemClick() != null) {
                            getRecItemClick().onItemClick(position, data.get(position),0, holder);
                        }
                    } else {
                        Toast.makeText(context, "点击过快，请稍后", Toast.LENGTH_LONG).show();
                    }
                }
            });


        // Posts an AnyEventType keyed "gouwuchesl1" that carries six strings in a fixed order:
        // productName, memberPrice, productImg, productId, stockCount and the literal "1". A
        // receiver that reads them by index depends on that order.
        holder.tv_account.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> ss=new ArrayList<>();
                ss.add(data.get(position).productName);
                ss.add(data.get(position).memberPrice);
                ss.add(data.get(position).productImg);
                ss.add(data.get(position).productId);
                ss.add(data.get(position).stockCount);
                ss.add("1");
                EventBus.getDefault().post(new AnyEventType("gouwuchesl1", ss));
            }
        });

    }

    /**
     * Holds one cart row's views. The fields are package-private so the binding class can assign
     * them.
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
        @BindView(R.id.tv_ss)
        TextView tv_ss;
        @BindView(R.id.tv_m)
        TextView tv_m;

        @BindView(R.id.tv_account) TextView tv_account;
        @BindView(R.id.iv_remove)
        ImageView iv_remove;
        @BindView(R.id.iv_add)
        ImageView iv_add;
        @BindView(R.id.iv_qx)
        ImageView iv_qx;

        public ViewHolder(View convertView) {
            super(convertView);
            KnifeKit.bind(this, convertView);
            AutoUtils.autoSize(convertView);

        }
    }
}
