/*
 * Order-confirmation screen. It lists the cart items that are checked and have a count above zero,
 * shows prices for the chosen address and lets the user apply a coupon before paying. Item rows
 * come straight from ShopCartActivity.modelss when the screen is built. setOrder takes the price
 * breakdown, saves payPrice and asks for the coupons that fit that amount. Event-bus messages set
 * the address, which reloads the order info, apply or clear a coupon against payPrice, or close
 * the screen after payment. The address id and the note are kept in static fields, where the
 * payment flow can read them.
 */
package com.sytalin.www.user.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.router.Router;

import com.sytalin.www.R;
import com.sytalin.www.user.adapter.OrderQListAdapter;
import com.sytalin.www.user.base.BaseActivity;
import com.sytalin.www.user.config.AnyEventType;
import com.sytalin.www.user.model.CouponModel;
import com.sytalin.www.user.model.OrderModel;
import com.sytalin.www.user.model.PListModel;
import com.sytalin.www.user.present.OrderQPresent;
import com.sytalin.www.user.utils.ArithUtil;
import com.sytalin.www.user.utils.InfoUtil;
import com.sytalin.www.user.utils.LogUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderQActivity extends BaseActivity<OrderQPresent> {
    OrderQListAdapter adapter;
    @BindView(R.id.rl_adder)
    RelativeLayout rlAdder;
    @BindView(R.id.iv_tb)
    ImageView ivTb;
    @BindView(R.id.tv_xz)
    TextView tvXz;
    @BindView(R.id.tv_adder)
    TextView tvAdder;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_adder)
    LinearLayout llAdder;
    @BindView(R.id.rv_p)
    RecyclerView rvP;
    @BindView(R.id.tv_je)
    TextView tvJe;
    @BindView(R.id.tv_yf)
    TextView tvYf;
    @BindView(R.id.tv_hb)
    TextView tvHb;
    @BindView(R.id.tv_hj)
    TextView tvHj;
    @BindView(R.id.tv_zf)
    TextView tvZf;
    @BindView(R.id.tv_myf)
    TextView tvMyf;
    @BindView(R.id.rl_myf)
    RelativeLayout rlMyf;
    @BindView(R.id.ed_bz)
    EditText edBz;
    @BindView(R.id.fy)
    LinearLayout fy;
    @BindView(R.id.hb)
    LinearLayout hb;
    @BindView(R.id.tvyh)
    TextView tvyh;
    @BindView(R.id.tvyf)
    TextView tvyf;
    @BindView(R.id.tvmyf)
    TextView tvmyf;
    @BindView(R.id.yf)
    LinearLayout yf;
    @BindView(R.id.v_ll)
    View vLl;
    @BindView(R.id.tv_zj)
    TextView tvZj;
    @BindView(R.id.vs_hb)
    View vsHb;
    @BindView(R.id.tv_hb1)
    TextView tvHb1;
    @BindView(R.id.rl_hb)
    RelativeLayout rlHb;

    /**
     * These are static, so they outlive the activity instance. onDestroy resets addressId to an
     * empty string, and memo keeps its last value.
     */
    public  static String addressId;
    public  static String memo;

    /**
     * Sent unchanged to the presenter's loadData from initData.
     */
    private String code = "d09ff67779ce55b0a757996dcf99d796";

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public OrderQPresent newP() {
        return new OrderQPresent();//创建p，关联v
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pan mode moves the window up rather than resizing it, so the note field stays visible
        // while the keyboard is open.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        baseSetContentView(R.layout.activity_order_q);

        ButterKnife.bind(this);
        init();

    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)//ThreadMode属性定义了方法被调用的线程
    public void onDataSynEvent(AnyEventType loginEvent) {

        // A chosen address shows the address block, hides the "select" prompt and stores
        // addressId. Order info is then requested again for that address, so freight and totals
        // can change.
        if (loginEvent.getMsg().equals("AdderDD")) {
            LogUtil.Log("AdderD");

            llAdder.setVisibility(View.VISIBLE);
            tvXz.setVisibility(View.GONE);
            tvAdder.setText(loginEvent.getAdd().streetName + " " + loginEvent.getAdd().houseNumber);
            tvPhone.setText(loginEvent.getAdd().name + " " + loginEvent.getAdd().phone);
            addressId = loginEvent.getAdd().addressId;

            getP().GetCarOrderInfo(addressId);
        }
        if (loginEvent.getMsg().equals("payment")) {
            // Finishes only when the second element of getStrings() is "1".
            if (loginEvent.getStrings().get(1).equals("1")) {
                finish();
            }
        }
        // Subtracts the coupon amount in getMsg2() from payPrice. For example, payPrice "30" and
        // getMsg2() "5" give 25.0, which is stored with setZP and shown as "¥25.0". Both strings
        // must parse as doubles.
        if (loginEvent.getMsg().equals("CouponId")) {//红包
            tvHb1.setText("-¥"+loginEvent.getMsg2());
            double result = ArithUtil.sub(Double.parseDouble(payPrice),Double.parseDouble(loginEvent.getMsg2()));
            InfoUtil.setZP("" + result);
            tvHj.setText(Html.fromHtml("合计："+"<font color='#FF0000'>¥"+result+"</font>"));

            // When getMsg1() is "0", the coupon list is requested again and the total text goes
            // back to the undiscounted payPrice.
            if ("0".equals(loginEvent.getMsg1())) {
                getP().GetUserCouponList("0,2", payPrice);

                tvHj.setText(  Html.fromHtml("合计："+"<font color='#FF0000'>¥"+payPrice+"</font>"));
            }


        }
    }


    /**
     * The coupon row and its divider are shown in both branches. Only the label changes, between
     * the number of coupons and a "no coupons" message.
     */
    public void setBanlanceList(CouponModel model){

        if(model.couponList.size()>0){
            rlHb.setVisibility(View.VISIBLE);
            vsHb.setVisibility(View.VISIBLE);
            tvHb1.setText(model.couponList.size()+"张可用");
        }else
        {
            rlHb.setVisibility(View.VISIBLE);
            vsHb.setVisibility(View.VISIBLE);
            tvHb1.setText("没有可用红包");
        }

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Starts the first load. Prices appear once setOrder receives an OrderModel.
        getP().loadData(code);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        addressId="";
    }

    public void setOrder(OrderModel model) {
        // An empty discountContent hides the discount and freight-note rows and their divider. A
        // non-empty one shows all three.
        if (model.discountContent.equals("")) {
            hb.setVisibility(View.GONE);
            yf.setVisibility(View.GONE);
            vLl.setVisibility(View.GONE);
        } else {
            hb.setVisibility(View.VISIBLE);
            yf.setVisibility(View.VISIBLE);
            vLl.setVisibility(View.VISIBLE);
        }

        // Turns the comma-separated discount text into one line per entry. For example, "a,b"
        // becomes "a" and "b" on separate lines in tvyf.
        try {
            String[] titles = model.discountContent.split(",");
            String result = "";
            for (String title : titles) {
                if (titles[0].equals(title)) {
                    result = result + title;
                } else {
                    result = result + "\n" + title;
                }
                LogUtil.Log(title);
            }
            LogUtil.Log(result);
            tvyf.setText(result);

        } catch (Exception e) {

        }

        tvHb.setText("-¥" + model.discount);
        tvYf.setText("¥" + model.freight);
        tvJe.setText("¥" + model.productPrice);
        tvZj.setText("¥" + model.totalPrice);

        // setZP and payPrice both hold the undiscounted pay price. The coupon event later
        // subtracts from payPrice, not from the value shown on screen.
        InfoUtil.setZP(model.payPrice);

        payPrice= model.payPrice;
        // The total is redrawn without a coupon, so one picked for the earlier total is dropped.
        InfoUtil.setCouponId("0");

        getP().GetUserCouponList("0,2", payPrice);

        tvHj.setText(Html.fromHtml("合计："+"<font color='#FF0000'>¥"+model.payPrice+"</font>"));
    }

    private void init() {
        // Resets the selected coupon before anything loads, so a coupon from an earlier visit is
        // not applied.
        InfoUtil.setCouponId("0");
        adapter = new OrderQListAdapter(this);
        rvP.setNestedScrollingEnabled(false);
        rvP.setLayoutManager(new LinearLayoutManager(this));
        rvP.setAdapter(adapter);
        setTitle("确定订单");
        hb.setVisibility(View.GONE);
        yf.setVisibility(View.GONE);
        vLl.setVisibility(View.GONE);

        // Keeps only the items that are checked and have a parsed count above zero. For example,
        // an item with countX "0" is left out.
        ArrayList<PListModel.CarListBean> results=new ArrayList<>();
        try {
            for (PListModel.CarListBean item:ShopCartActivity.modelss.carList){
                if(item.ch){
                    if(Integer.parseInt(item.countX)>0){
                        LogUtil.Log(item.productName);
                        results.add(item);
                    }
                }
            }
            adapter.setData(results);

        } catch (Exception e) {
            showToast("数据异常请重试");
            finish();
        }
    }

    /**
     * Stays "0" until setOrder stores the real amount. The coupon handler parses this string as a
     * double.
     */
    String payPrice="0";

    @OnClick({R.id.rl_adder, R.id.tv_zf,R.id.rl_hb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_adder:
                Router.newIntent(OrderQActivity.this).to(AdderXActivity.class).putString("type", "2").launch();
                break;
            case R.id.rl_hb:
                // The coupon list and payment both need an address first. While tvAdder is empty,
                // both clicks open the address picker instead.
                if(!tvAdder.getText().toString().isEmpty()){
                    Router.newIntent(OrderQActivity.this).to(HongBaoListActivity.class).putString("type", "2").launch();
                }else{
                    Router.newIntent(OrderQActivity.this).to(AdderXActivity.class).putString("type", "2").launch();
                }


                break;
            case R.id.tv_zf:
                // The note is saved into the static memo before the payment popup opens, so it can
                // be read from there.
                memo=edBz.getText().toString();
                if(!tvAdder.getText().toString().isEmpty()){
                    Router.newIntent(OrderQActivity.this).to(PayPopActivity.class).putInt("isLattice", 2).launch();
                    overridePendingTransition(R.anim.activity_open, 0);
                }else{
                    Router.newIntent(OrderQActivity.this).to(AdderXActivity.class).putString("type", "2").launch();
                }

                break;
        }
    }
}
