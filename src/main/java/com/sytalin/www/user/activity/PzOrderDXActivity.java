/*
 * Shows one offline order passed in as a JSON string in the "json" extra. onCreate parses the
 * extra with Gson into OrderModel1.DataBean and fills the shop, order number, time and payment
 * channel views. It shows the total in red after formatting it with StringUtil.getMoney, then
 * lists order.products through a PzOrdersGoodListAdapter1 in a vertical RecyclerView.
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
import com.sytalin.www.user.adapter.PzOrdersGoodListAdapter1;
import com.sytalin.www.user.base.BaseActivity;
import com.sytalin.www.user.model.OrderModel1;
import com.sytalin.www.user.present.MainPresent;
import com.sytalin.www.user.utils.StringUtil;

import java.lang.reflect.Type;

public class PzOrderDXActivity extends BaseActivity<MainPresent> {

    @BindView(R.id.tv_shop)
    TextView tvShop;
    @BindView(R.id.tv_n)
    TextView tvN;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_hj)
    TextView tvHj;
    @BindView(R.id.rc_ll)
    RecyclerView rcLl;

    /**
     * Returns 0; onCreate sets the layout itself through baseSetContentView.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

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
        Type type = new TypeToken<OrderModel1.DataBean>() {
        }.getType();
        // The extra must hold a JSON object shaped like DataBean; the fields read below come
        // straight from it.
        OrderModel1.DataBean order = gson.fromJson(getIntent().getStringExtra("json"), type);
        tvShop.setText(order.boxName);
        tvN.setText(order.orderNumber);
        tvTime.setText(order.time);
        tvPay.setText(order.payChannel);
        // Html.fromHtml renders only the "¥" and amount inside the font tag in red, leaving the
        // "合计：" label in the default colour.
        tvHj.setText(Html.fromHtml("合计：<font color=#ff0000>"+"¥" + StringUtil.getMoney(order.totalPrice) + "</font>"));
        rcLl.setLayoutManager(new LinearLayoutManager(context));
       PzOrdersGoodListAdapter1 ordersGoodListAdapter = new PzOrdersGoodListAdapter1(context);
        ordersGoodListAdapter.setData(order.products);
        rcLl.setAdapter(ordersGoodListAdapter);
    }
}
