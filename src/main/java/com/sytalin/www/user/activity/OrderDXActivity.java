/*
 * Shows an offline order passed in as JSON. onCreate parses the "json" extra into
 * OrderModel1.DataBean, fills the shop, number, time, payment channel and total fields, and lists
 * the order's products in a vertical RecyclerView through OrdersGoodListAdapter1. Everything is
 * done once in onCreate; initData does nothing.
 */
package com.sytalin.www.user.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sytalin.www.R;
import com.sytalin.www.user.adapter.OrdersGoodListAdapter1;
import com.sytalin.www.user.base.BaseActivity;
import com.sytalin.www.user.model.OrderModel1;
import com.sytalin.www.user.present.MainPresent;
import com.sytalin.www.user.utils.StringUtil;

import java.lang.reflect.Type;

public class OrderDXActivity extends BaseActivity<MainPresent> {
    @BindView(R.id.rc_ll)
    RecyclerView rcLl;
    @BindView(R.id.tv_n)
    TextView tvN;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_hj)
    TextView tvHj;
    @BindView(R.id.tv_shop)
    TextView tvShop;

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public MainPresent newP() {
        return new MainPresent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_order_dx);
        ButterKnife.bind(this);
        setTitle("线下订单");
        Gson gson = new Gson();
        // The anonymous TypeToken subclass captures the nested DataBean type for Gson.
        Type type = new TypeToken<OrderModel1.DataBean>() {
        }.getType();
        // The "json" extra is required. Gson returns null for null input, and order.boxName is read
        // next.
        OrderModel1.DataBean order = gson.fromJson(getIntent().getStringExtra("json"), type);
        tvShop.setText(order.boxName);
        tvN.setText(order.orderNumber);
        tvTime.setText(order.time);
        tvPay.setText(order.payChannel);
        // The total is formatted by StringUtil.getMoney and shown in red through the Html font
        // tag.
        tvHj.setText(Html.fromHtml("合计：<font color=#ff0000>¥" + StringUtil.getMoney(order.totalPrice) + "</font>"));
        rcLl.setLayoutManager(new LinearLayoutManager(context));
        // context comes from BaseActivity; the adapter gets the product list before it is attached
        // to the list.
        OrdersGoodListAdapter1 adapter = new OrdersGoodListAdapter1(context);
        adapter.setData(order.products);
        rcLl.setAdapter(adapter);

    }
}
