/*
 * Shows an order awaiting payment. onCreate picks one of two order fetches from the stored QR
 * code, and the presenter hands the result back to the matching setOrderList, which lists the
 * items grouped by product and price, shows the total and asks for usable coupons. Coupon results
 * come back through setBanlanceList, and a chosen coupon arrives as an event that recomputes the
 * payable amount. The pay button opens the payment popup with the order number, total and order
 * kind, and a payment event can close this screen.
 */
package com.sytalin.www.user.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.router.Router;

import com.sytalin.www.R;
import com.sytalin.www.user.adapter.OrderGoodList2Adapter;
import com.sytalin.www.user.adapter.OrderGoodList3Adapter;
import com.sytalin.www.user.base.BaseActivity;
import com.sytalin.www.user.config.AnyEventType;
import com.sytalin.www.user.model.CouponModel;
import com.sytalin.www.user.model.OderModel2;
import com.sytalin.www.user.model.OderModel3;
import com.sytalin.www.user.present.PayPresent;
import com.sytalin.www.user.utils.ArithUtil;
import com.sytalin.www.user.utils.InfoUtil;
import com.sytalin.www.user.utils.StringUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 订单支付
public class PayActivity extends BaseActivity<PayPresent> {
    @BindView(R.id.tv_hb)
    TextView tvHb;
    @BindView(R.id.vs_hb)
    View vsHb;
    @BindView(R.id.sc_ll)
    ScrollView scLl;
    @BindView(R.id.lv_list)
    RecyclerView lvList;
    @BindView(R.id.rl_hb)
    RelativeLayout rlHb;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_lx)
    TextView tvLx;
    @BindView(R.id.tv_wa)
    TextView tvWa;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_zs)
    TextView tvZs;
    @BindView(R.id.tv_ze)
    TextView tvZe;
    TextView tv_yuee;
    /**
     * Set by setOrderList and read by the pay button and the coupon handling; null until an order
     * has been loaded.
     */
    String order_number;
    String total_money;


    /**
     * Static reference to the most recently created instance, assigned in onCreate.
     */
    public static Activity activity;
    int pay = 0;
    /**
     * Order kind sent to the payment popup: 0 for codes containing boxorder/, 4 otherwise.
     */
    int isLattice = 0;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public PayPresent newP() {
        return new PayPresent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_pay);
        ButterKnife.bind(this);
        lvList.setLayoutManager(new LinearLayoutManager(this));
        setTitle("订单支付");

        if (InfoUtil.getQRCode().contains("boxorder/")) {
            getP().getOrderInfo2(InfoUtil.getQRCode());
            isLattice = 0;
        } else {
            getP().getOrderInfo3(InfoUtil.getQRCode());
            isLattice = 4;
        }

        // Resets the selected coupon to "0" whenever a payment screen opens.
        InfoUtil.setCouponId("0");
        activity = this;
    }

    @Override
    protected void setRight() {
        super.setRight();

    }

    /**
     * Groups items with the same productId and price into one row, using shuliang as the count: A
     * at 5, A at 5 and B at 3 give A with shuliang 2 and B with 1. The first item of each group is
     * itself added to the list, so the model's items are changed in place.
     */
    public void setOrderList(OderModel2 model) {
        OderModel2 merged = new OderModel2();
        merged.products = new ArrayList<>();
        for (int i = 0; i < model.products.size(); i++) {
            Boolean isAdd = false;
            for (int k = 0; k < merged.products.size(); k++) {
                if (model.products.get(i).productId.equals(merged.products.get(k).productId) &&
                        model.products.get(i).price == merged.products.get(k).price) {
                    merged.products.get(k).shuliang++;
                    isAdd = true;
                }
            }
            if (!isAdd) {
                model.products.get(i).shuliang = 1;
                merged.products.add(model.products.get(i));
            }

        }

        tvTime.setText(model.createTime);
        // The item count uses the ungrouped list, so the example above shows 3 items, not 2 rows.
        tvZs.setText(Html.fromHtml("共<font color=#FC8A00>" + model.products.size() + "</font>件商品"));
        // This variant formats totalPrice with StringUtil.getMoney before showing and storing it;
        // the OderModel3 variant uses the raw string.
        tvZe.setText(Html.fromHtml("实付款：￥<font color=#FC8A00>" + StringUtil.getMoney(model.totalPrice) + "</font>"));
        order_number = model.orderNumber;
        total_money = model.totalPrice;
        InfoUtil.setZP(StringUtil.getMoney(model.totalPrice));
        OrderGoodList2Adapter adapter = new OrderGoodList2Adapter(this);
        adapter.addData(merged.products);
        lvList.setAdapter(adapter);

        // Fetches coupons in states "0,1" against the order total; the answer comes back through
        // setBanlanceList.
        getP().GetUserCouponList("0,1", StringUtil.getMoney(model.totalPrice));
    }

    /**
     * Same grouping as the OderModel2 variant, but here prices are compared with equals.
     */
    public void setOrderList(OderModel3 model) {
        OderModel3 merged = new OderModel3();
        merged.products = new ArrayList<>();
        for (int i = 0; i < model.products.size(); i++) {
            Boolean isAdd = false;
            for (int k = 0; k < merged.products.size(); k++) {
                if (model.products.get(i).productId.equals(merged.products.get(k).productId) &&
                        model.products.get(i).price.equals(merged.products.get(k).price)) {
                    merged.products.get(k).shuliang++;
                    isAdd = true;
                }
            }
            if (!isAdd) {
                model.products.get(i).shuliang = 1;
                merged.products.add(model.products.get(i));
            }

        }

        tvTime.setText(model.createTime);
        tvZs.setText(Html.fromHtml("共<font color=#FC8A00>" + model.products.size() + "</font>件商品"));
        tvZe.setText(Html.fromHtml("实付款：￥<font color=#FC8A00>" + model.totalPrice + "</font>"));
        order_number = model.orderNumber;
        total_money = model.totalPrice;
        InfoUtil.setZP(model.totalPrice);
        OrderGoodList3Adapter adapter = new OrderGoodList3Adapter(this);
        adapter.addData(merged.products);
        lvList.setAdapter(adapter);

        getP().GetUserCouponList("0,1", model.totalPrice);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the stored QR code that onCreate reads to choose which order to fetch.
        InfoUtil.setQRCode("");
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @OnClick({R.id.tv_lx, R.id.tv_pay, R.id.tv_wa, R.id.rl_hb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Passes order number, total and order kind to the payment popup, which opens with a
            // custom enter animation.
            case R.id.tv_pay:
                Router.newIntent(this).to(PayPopActivity.class)
                        .putString("order_number", order_number)
                        .putString("total_money", total_money)
                        .putInt("isLattice", isLattice)
                        .launch();
                overridePendingTransition(R.anim.activity_open, 0);
                break;
            // Opens the red packet list with type "1".
            case R.id.rl_hb:
                Router.newIntent(this)
                        .to(HongBaoListActivity.class)
                        .putString("type", "1")
                        .launch();
                break;
        }
    }

    public void setBanlanceList(CouponModel model) {
        // Both branches show the coupon row and only its text changes; for example, three coupons
        // show 3张可用.
        if (model.couponList.size() > 0) {
            rlHb.setVisibility(View.VISIBLE);
            vsHb.setVisibility(View.VISIBLE);
            tvHb.setText(model.couponList.size() + "张可用");
        } else {
            rlHb.setVisibility(View.VISIBLE);
            vsHb.setVisibility(View.VISIBLE);
            tvHb.setText("没有可用红包");
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(AnyEventType loginEvent) {
        if (loginEvent.getMsg().equals("payment")) {
            // Finishes only when element 1 of getStrings is the string "1"; that element must exist.
            if (loginEvent.getStrings().get(1).equals("1")) {
                finish();
            }
        }

        // A chosen coupon: msg2 carries the discount and msg1 decides whether the undiscounted
        // total is shown again.
        if (loginEvent.getMsg().equals("CouponId")) {
              // Uses the same boxorder/ test as onCreate, so the total is read in the format the
              // matching setOrderList stored it.
              if (InfoUtil.getQRCode().contains("boxorder/")) {
                  tvHb.setText("-¥" + loginEvent.getMsg2());
                  // The payable amount is the total minus the discount through ArithUtil.sub; for
                  // example, 25.00 minus 5 gives 20.0. Double.parseDouble throws if either string
                  // is not numeric.
                  double result = ArithUtil.sub(Double.parseDouble(StringUtil.getMoney(total_money)), Double.parseDouble(loginEvent.getMsg2()));
                  InfoUtil.setZP("" + result);
                  tvZe.setText(Html.fromHtml("实付款：￥<font color=#FC8A00>" + result + "</font>"));
                  // A msg1 of "0" reloads the coupon list and shows the undiscounted total again.
                  if ("0".equals(loginEvent.getMsg1())) {
                      getP().GetUserCouponList("0,1", StringUtil.getMoney(total_money));
                      tvZe.setText(Html.fromHtml("实付款：￥<font color=#FC8A00>" + StringUtil.getMoney(total_money) + "</font>"));
                  }
              } else {
                  tvHb.setText("-¥" + loginEvent.getMsg2());
                  // Same computation on the raw total string.
                  double result = ArithUtil.sub(Double.parseDouble(total_money), Double.parseDouble(loginEvent.getMsg2()));
                  InfoUtil.setZP("" + result);
                  tvZe.setText(Html.fromHtml("实付款：￥<font color=#FC8A00>" + result + "</font>"));
                  if ("0".equals(loginEvent.getMsg1())) {
                      getP().GetUserCouponList("0,1", total_money);
                      tvZe.setText(Html.fromHtml("实付款：￥<font color=#FC8A00>" + total_money + "</font>"));
                  }
              }
        }
    }
}
