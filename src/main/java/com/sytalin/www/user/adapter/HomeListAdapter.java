/*
 * Binds banner promo items as image rows and turns a tap into navigation chosen by the item's
 * type. Images load through Glide into each holder's ivImg. The click listener reads the item at
 * tap time and opens WebActivity, an external viewer, or an activity class named by the item.
 */
package com.sytalin.www.user.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.kit.KnifeKit;
import cn.droidlover.xdroidmvp.router.Router;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.sytalin.www.R;
import com.sytalin.www.user.activity.WebActivity;
import com.sytalin.www.user.model.BannerModel;
import com.zhy.autolayout.utils.AutoUtils;

/**
 * Home promo list (banner m2): one picture a row. A tap follows the item's type the way the home
 * carousel does ("webview", "browser", "native").
 */
public class HomeListAdapter extends SimpleRecAdapter<BannerModel.M2Bean, HomeListAdapter.ViewHolder> {

    @Override
    public ViewHolder newViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_list;
    }

    public HomeListAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Glide caches the downloaded source image on disk, shows the placeholder until it arrives
        // and center-crops it into the view.
        Glide.with(context).load(data.get(position).img)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .placeholder(R.mipmap.iconprimg3x)
                .centerCrop()
                .into(holder.ivImg);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // type must be non-null, because switching on a null String throws
                // NullPointerException.
                BannerModel.M2Bean model = data.get(position);
                // context must be an Activity. Unknown types do nothing.
                switch (model.type) {
                    case "webview":
                        // The link travels to WebActivity under the "web" extra.
                        Router.newIntent((Activity) context).to(WebActivity.class).putString("web", model.link).launch();
                        break;
                    case "browser":
                        // Hands the link to whatever app handles ACTION_VIEW for that URI; if none
                        // is installed, startActivity throws ActivityNotFoundException.
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(model.link)));
                        break;
                    case "native":
                        // model.android must be a fully qualified activity class name.
                        // Class.forName failures and launch errors are swallowed, so a bad name
                        // makes the tap do nothing.
                        try {
                            Class<?> forName = Class.forName(model.android);
                            Router.newIntent((Activity) context).to(forName).launch();
                        } catch (Exception e) {

                        }
                        break;
                }
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;

        public ViewHolder(View convertView) {
            super(convertView);
            KnifeKit.bind(this, convertView);
            AutoUtils.autoSize(convertView);
        }
    }
}
