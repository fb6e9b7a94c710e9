/*
 * Binds PListModel.CarListBean items to cart rows with name, price, image, a quantity, a check box
 * and plus and minus buttons. Each bind passes the item's countX to InfoUtil's per-product count
 * and displays what getPcon returns, and the plus and minus listeners call shopCartImp and then
 * re-read that count to refresh the row. Stock limits the row in two ways: the plus button greys
 * out once the count reaches stockCount, and the item is unchecked while stockCount is below
 * countX unless XShopCartActivity.isEditing is set. Check toggles, adds and removes are all
 * reported through getRecItemClick with tag 0.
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
import com.sytalin.www.user.activity.XShopCartActivity;
import com.sytalin.www.user.model.PListModel;
import com.sytalin.www.user.shopping.imp.ShopCartImp;
import com.sytalin.www.user.utils.InfoUtil;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.Calendar;

public class XShopCartListAdapter extends SimpleRecAdapter<PListModel.CarListBean, XShopCartListAdapter.ViewHolder> {

    /**
     * Used by the plus and minus listeners without a null check, so setShopCartImp must run before
     * the first tap on either.
     */
    private ShopCartImp shopCartImp;

    @Override
    public XShopCartListAdapter.ViewHolder newViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.shop_cart_item;
    }

    public XShopCartListAdapter(Context context) {

        super(context);
    }

    public void setShopCartImp(ShopCartImp shopCartImp) {
        this.shopCartImp = shopCartImp;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {


        // tv_ss and tv_s are hidden on every bind and nothing here shows them again.
        holder.tv_ss.setVisibility(View.GONE);
        holder.tv_s.setVisibility(View.GONE);


        holder.left_menu_textview.setText(data.get(position).productName);
        holder.tv_m.setText("" + data.get(position).memberPrice + "元");
        // Passes the model's countX to InfoUtil.setPcon for this productId on every bind; countX
        // must parse as an int, else NumberFormatException.
        InfoUtil.setPcon(data.get(position).productId, Integer.parseInt(data.get(position).countX));
        holder.tv_account.setText(InfoUtil.getPcon(data.get(position).productId) + "");
        // With a count below 1 the number and the minus button are hidden with INVISIBLE, keeping
        // their space so the row does not shift.
        if (InfoUtil.getPcon(data.get(position).productId) < 1) {
            holder.tv_account.setVisibility(View.INVISIBLE);
            holder.iv_remove.setVisibility(View.INVISIBLE);
        } else {
            holder.tv_account.setVisibility(View.VISIBLE);
            holder.iv_remove.setVisibility(View.VISIBLE);
        }
        if (data.get(position).ch){
            holder.iv_qx.setImageResource(R.mipmap.checkboxtrue2x);
        }else {
            holder.iv_qx.setImageResource(R.mipmap.checkboxfalse2x);
        }
        // When stock is below the cart quantity, e.g. stockCount 2 with countX 3, the item is
        // unchecked in both model and image unless XShopCartActivity.isEditing is set. This runs after
        // the checkbox image above and overrides it.
        if (Integer.parseInt(data.get(position).stockCount)<Integer.parseInt(data.get(position).countX)&& !XShopCartActivity.isEditing){
            // Writes ch=false into the model as well, so the unchecked state is visible to whoever
            // reads data, though no listener is called here.
            data.get(position).ch=false;
            holder.iv_qx.setImageResource(R.mipmap.checkboxfalse2x);
        }


        // The same URL in the tag keyed R.id.iv_p skips a reload. The plain view tag is left to
        // Glide, which reads it for its own request. productImg must be non-null.
        if (!data.get(position).productImg.equals(holder.iv_p.getTag(R.id.iv_p))) {
            Glide.with(context).load(data.get(position).productImg)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .placeholder(R.mipmap.iconprimg3x).centerCrop().into(holder.iv_p);
            holder.iv_p.setTag(R.id.iv_p, data.get(position).productImg);
        }

        // The plus button turns grey at count >= stock, e.g. count 5 with stockCount 5; the
        // clickable flag set here is reset by setOnClickListener below and set again after it.
        if (InfoUtil.getPcon(data.get(position).productId)>=Integer.parseInt(data.get(position).stockCount)){
            holder.iv_add.setClickable(false);
            holder.iv_add.setImageResource(R.mipmap.shopaddh2x);
        }else{
            holder.iv_add.setClickable(true);
            holder.iv_add.setImageResource(R.mipmap.shopadd2x);
        }

        // The tap re-tests stock against the model's countX, not InfoUtil's count; when short and
        // not editing it only shows the 库存不足 toast and leaves ch as it was.
        holder.iv_qx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (Integer.parseInt(data.get(position).stockCount)<Integer.parseInt(data.get(position).countX)&& !XShopCartActivity.isEditing){
                    Toast.makeText(context,"库存不足",Toast.LENGTH_LONG).show();
                }else {


                    // Flips ch and the image together so the model and checkbox stay in step
                    // before the listener is told.
                    if (!data.get(position).ch) {
                        data.get(position).ch = true;
                        holder.iv_qx.setImageResource(R.mipmap.checkboxtrue2x);
                    } else {
                        data.get(position).ch = false;
                        holder.iv_qx.setImageResource(R.mipmap.checkboxfalse2x);
                    }

                    if (getRecItemClick() != null) {
                        getRecItemClick().onItemClick(position, data.get(position), 0, holder);
                    }


                }
            }
        });


        // Debounces the plus button: lastClickTime lives in this listener, which is created anew
        // on each bind, so the first tap after a bind always passes. Taps must be more than 1000
        // ms apart, e.g. at 0, 600 and 1200 ms the second shows the 点击过快 toast and the third goes
        // through; a rejected tap does not move lastClickTime, and taps exactly 1000 ms apart are
        // rejected.
        holder.iv_add.setOnClickListener(new View.OnClickListener() {
                                             public static final int MIN_CLICK_DELAY_TIME = 1000;
                                             private long lastClickTime = 0;
                                             @Override
                                             public void onClick(View v) {


                                                 long currentTime = Calendar.getInstance().getTimeInMillis();
                                                 if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                                                     lastClickTime = currentTime;


                                                     // After shopCartImp.add, the row is redrawn from
                                                     // InfoUtil's count rather than the model's countX.
                                                     shopCartImp.add(v,position, data.get(position).productId);
                                                     holder.tv_account.setText(InfoUtil.getPcon(data.get(position).productId) + "");
                                                     if (InfoUtil.getPcon(data.get(position).productId) < 1) {
                                                         holder.tv_account.setVisibility(View.INVISIBLE);
                                                         holder.iv_remove.setVisibility(View.INVISIBLE);
                                                     } else {

                                                         // The add-button state is refreshed only in this
                                                         // branch; when the count is below 1 it keeps
                                                         // whatever state it had.
                                                         if (InfoUtil.getPcon(data.get(position).productId)>=Integer.parseInt(data.get(position).stockCount)){
                                                             holder.iv_add.setClickable(false);
                                                             holder.iv_add.setImageResource(R.mipmap.shopaddh2x);
                                                         }else{
                                                             holder.iv_add.setClickable(true);
                                                             holder.iv_add.setImageResource(R.mipmap.shopadd2x);
                                                         }
                                                         holder.tv_account.setVisibility(View.VISIBLE);
                                                         holder.iv_remove.setVisibility(View.VISIBLE);
                                                     }
                                                     if (getRecItemClick() != null) {
                                                         getRecItemClick().onItemClick(position, data.get(position), 0, holder);
                                                     }
                                                 } else {
                                                     Toast.makeText(context,"点击过快，请稍后",Toast.LENGTH_LONG).show();
                                                 }
                                             }
                                         }
        );

        // setOnClickListener made the view clickable again; a greyed add must not take taps.
        holder.iv_add.setClickable(InfoUtil.getPcon(data.get(position).productId) < Integer.parseInt(data.get(position).stockCount));
        // Debounced the same way as the plus button but with its own lastClickTime, so the 1000 ms
        // gap applies to each button separately.
        holder.iv_remove.setOnClickListener(new View.OnClickListener() {
                                                public static final int MIN_CLICK_DELAY_TIME = 1000;
                                                private long lastClickTime = 0;
                                                @Override
                                                public void onClick(View v) {


                                                    long currentTime = Calendar.getInstance().getTimeInMillis();
                                                    if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                                                        lastClickTime = currentTime;


                                                        // After shopCartImp.remove the count is re-read;
                                                        // when it drops below 1 the number and minus hide,
                                                        // and the plus button keeps its previous state.
                                                        shopCartImp.remove(v,position, data.get(position).productId);
                                                        holder.tv_account.setText(InfoUtil.getPcon(data.get(position).productId) + "");
                                                        if (InfoUtil.getPcon(data.get(position).productId) < 1) {
                                                            holder.tv_account.setVisibility(View.INVISIBLE);
                                                            holder.iv_remove.setVisibility(View.INVISIBLE);
                                                        } else {

                                                            // Going back below stockCount, e.g. from 5 to 4 with
                                                            // stockCount 5, makes the plus button clickable and
                                                            // un-greyed again.
                                                            if (InfoUtil.getPcon(data.get(position).productId)>=Integer.parseInt(data.get(position).stockCount)){
                                                                holder.iv_add.setClickable(false);
                                                                holder.iv_add.setImageResource(R.mipmap.shopaddh2x);
                                                            }else{
                                                                holder.iv_add.setClickable(true);
                                                                holder.iv_add.setImageResource(R.mipmap.shopadd2x);
                                                            }
                                                            holder.tv_account.setVisibility(View.VISIBLE);
                                                            holder.iv_remove.setVisibility(View.VISIBLE);
                                                        }
                                                        // Reported with the same tag 0 as check toggles and
                                                        // adds, so the listener cannot tell the three apart
                                                        // by tag.
                                                        if (getRecItemClick() != null) {
                                                            getRecItemClick().onItemClick(position, data.get(position), 0, holder);
                                                        }
                                                    } else {
                                                        Toast.makeText(context,"点击过快，请稍后",Toast.LENGTH_LONG).show();
                                                    }
                                                }
                                            }
        );
    }


    /**
     * Fields are filled by KnifeKit.bind; AutoUtils.autoSize then scales the row for the screen
     * before any bind.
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
        @BindView(R.id.tv_account)
        TextView tv_account;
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
