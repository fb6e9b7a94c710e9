/*
 * Builds the order confirmation screen before payment. init resets the coupon id, sets up the
 * product list and hides the discount sections. For intent type "1" (one product) it asks the
 * presenter for product order info. Otherwise it lists the checked cart items with a positive
 * count from XShopCartActivity.modelss and asks for cart order info. setOrder fills the totals,
 * keeps payPrice and requests the usable coupons, whose count setBanlanceList shows. EventBus
 * events set the address, apply or clear a coupon, or close the screen after payment. The pay
 * button goes on to PayPopActivity only once an address is shown, with memo, count, productId and
 * addressId held in static fields.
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
import com.sytalin.www.user.present.XOrderQPresent;
import com.sytalin.www.user.utils.ArithUtil;
import com.sytalin.www.user.utils.InfoUtil;
import com.sytalin.www.user.utils.LogUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class XOrderQActivity extends BaseActivity<XOrderQPresent> {
    /**
     * Passed to the presenter's loadData from initData.
     */
    private String code = "YOUR_APP_CODE";


    @BindView(R.id.ll_adder)
    LinearLayout llAdder;
    @BindView(R.id.tv_xz)
    TextView tvXz;
    @BindView(R.id.rl_adder)
    RelativeLayout rlAdder;
    @BindView(R.id.tv_adder)
    TextView tvAdder;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rv_p)
    RecyclerView rvP;
    @BindView(R.id.ed_bz)
    EditText edBz;
    @BindView(R.id.tv_myf)
    TextView tvMyf;
    @BindView(R.id.tv_hb)
    TextView tvHb;
    @BindView(R.id.tv_je)
    TextView tvJe;
    @BindView(R.id.tvmyf)
    TextView tvmyf;
    @BindView(R.id.tv_yf)
    TextView tvYf;
    @BindView(R.id.tv_zj)
    TextView tvZj;
    @BindView(R.id.tv_hb1)
    TextView tvHb1;
    @BindView(R.id.rl_hb)
    RelativeLayout rlHb;
    @BindView(R.id.tv_hj)
    TextView tvHj;
    @BindView(R.id.tv_zf)
    TextView tvZf;
    @BindView(R.id.iv_tb)
    ImageView ivTb;
    @BindView(R.id.tvyf)
    TextView tvyf;
    @BindView(R.id.yf)
    LinearLayout yf;
    @BindView(R.id.rl_myf)
    RelativeLayout rlMyf;
    @BindView(R.id.vs_hb)
    View vsHb;
    @BindView(R.id.fy)
    LinearLayout fy;
    @BindView(R.id.hb)
    LinearLayout hb;
    @BindView(R.id.v_ll)
    View vLl;
    @BindView(R.id.tvyh)
    TextView tvyh;
    /**
     * Static, so these values outlive this screen and are shared by every instance; only addressId
     * is reset in onDestroy.
     */
    public static String memo;
    public static String count;
    public static String productId;
    public static String addressId;
    OrderQListAdapter adapter;

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(AnyEventType loginEvent) {
        // An address pick fills the address row, hides the tvXz prompt and stores addressId. The
        // filled tvAdder text is what later unlocks the coupon and pay clicks.
        if (loginEvent.getMsg().equals("AdderDD")) {
            LogUtil.Log("AdderD");
            llAdder.setVisibility(View.VISIBLE);
            tvXz.setVisibility(View.GONE);
            tvAdder.setText(loginEvent.getAdd().streetName + " " + loginEvent.getAdd().houseNumber);
            tvPhone.setText(loginEvent.getAdd().name + " " + loginEvent.getAdd().phone);
            addressId = loginEvent.getAdd().addressId;
        }
        if (loginEvent.getMsg().equals("payment")) {
            // "payment" closes this screen when the second entry of getStrings is "1". The list needs
            // at least two entries.
            if (loginEvent.getStrings().get(1).equals("1")) {
                finish();
            }
        }
        // getMsg2 is the coupon amount, subtracted from payPrice with ArithUtil.sub. For example,
        // payPrice "30.00" and amount "5" give 25.0, shown as "¥25.0". A non-numeric value throws
        // in parseDouble.
        if (loginEvent.getMsg().equals("CouponId")) {
            tvHb1.setText("-¥" + loginEvent.getMsg2());

            double result = ArithUtil.sub(Double.parseDouble(payPrice), Double.parseDouble(loginEvent.getMsg2()));

            InfoUtil.setZP("" + result);
            tvHj.setText(Html.fromHtml("合计：<font color='#FF0000'>¥" + result + "</font>"));
            // A msg1 of "0" reverts the displayed total to payPrice and asks for the coupon list
            // again, which lets setBanlanceList overwrite tvHb1 with the count text.
            if (("0").equals(loginEvent.getMsg1())) {
                getP().GetUserCouponList("0,3", payPrice);
                tvHj.setText(Html.fromHtml("合计：<font color='#FF0000'>¥" + payPrice + "</font>"));
            }

        }
    }

    public void setBanlanceList(CouponModel model) {
        // Both branches make the row visible, so it can still be tapped with no coupons; for
        // example, three coupons show "3张可用".
        if (model.couponList.size() > 0) {
            rlHb.setVisibility(View.VISIBLE);
            vsHb.setVisibility(View.VISIBLE);
            tvHb1.setText(model.couponList.size() + "张可用");

        } else {
            rlHb.setVisibility(View.VISIBLE);
            vsHb.setVisibility(View.VISIBLE);
            tvHb1.setText("没有可用红包");
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        getP().loadData(code);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only addressId is reset, so the next instance starts without an address; the other
        // static fields keep their values until overwritten.
        addressId = "";
    }

    @Override
    public XOrderQPresent newP() {
        return new XOrderQPresent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Pans the window instead of resizing it when the keyboard opens for the memo field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        baseSetContentView(R.layout.xactivity_order_q);
        ButterKnife.bind(this);
        init();
    }

    /**
     * Base price for coupon subtraction. It stays "0" until setOrder runs, so a coupon event
     * before then subtracts from zero.
     */
    String payPrice = "0";

    public void setOrder(OrderModel model) {
        ArrayList<PListModel.CarListBean> models = new ArrayList<>();
        // For a single product, the one list row is built from intent extras rather than from the
        // server model.
        if (getIntent().getStringExtra("type").equals("1")) {
            try {
                PListModel.CarListBean carListBean = new PListModel.CarListBean();
                carListBean.productName = getIntent().getStringExtra("productName");
                carListBean.countX = getIntent().getStringExtra("count");
                carListBean.memberPrice = getIntent().getStringExtra("memberPrice");
                models.add(carListBean);
                adapter.setData(models);
            } catch (Exception e) {
                showToast("数据异常请重试");
                finish();
            }
        }

        // The discount sections appear only when discountContent is non-empty, undoing the hiding
        // done in init.
        if (model.discountContent.equals("")){
            hb.setVisibility(View.GONE);
            yf.setVisibility(View.GONE);
            vLl.setVisibility(View.GONE);
        }else {
            hb.setVisibility(View.VISIBLE);
            yf.setVisibility(View.VISIBLE);
            vLl.setVisibility(View.VISIBLE);
        }
        try {
            // Commas become line breaks, as on the order detail screen; any exception leaves tvyf
            // unchanged.
            String[] parts = model.discountContent.split(",");
            String lines = "";
            for (String part : parts) {
                if (lines.isEmpty()) {
                    lines += part;
                } else {
                    lines += ("\n" + part);
                }
                LogUtil.Log(part);
            }
            LogUtil.Log(lines);
            tvyf.setText(lines);
        } catch (Exception e) {

        }

        tvHb.setText("-¥" + model.discount);
        tvYf.setText("¥" + model.freight);
        tvJe.setText("¥" + model.productPrice);
        tvZj.setText("¥" + model.totalPrice);
        // The same price is stored in InfoUtil and in the field that coupon events subtract from.
        InfoUtil.setZP(model.payPrice);
        payPrice = model.payPrice;
        // The coupon list is requested with "0,3", here and again after a coupon is cleared.
        getP().GetUserCouponList("0,3", payPrice);
        tvHj.setText(Html.fromHtml("合计：<font color='#FF0000'>¥" + model.payPrice + "</font>"));
    }

    private void init() {
        // Each new confirmation starts with the coupon id at "0".
        InfoUtil.setCouponId("0");
        adapter = new OrderQListAdapter(this);
        rvP.setNestedScrollingEnabled(false);
        rvP.setLayoutManager(new LinearLayoutManager(this));
        rvP.setAdapter(adapter);
        setTitle("确定订单");
        hb.setVisibility(View.GONE);
        yf.setVisibility(View.GONE);
        vLl.setVisibility(View.GONE);
        productId = getIntent().getStringExtra("productId");
        count = getIntent().getStringExtra("count");

        ArrayList<PListModel.CarListBean> models = new ArrayList<>();
        // A missing "type" extra throws here.
        if (getIntent().getStringExtra("type").equals("1")) {
            getP().GetProductOrderInfo(getIntent().getStringExtra("productId"), getIntent().getStringExtra("count"));
        } else {
            try {
                // Reads the cart shared statically by XShopCartActivity. Only checked items with a
                // count above zero are kept, and a non-numeric countX or a missing cart shows a
                // toast and finishes.
                for (PListModel.CarListBean model : XShopCartActivity.modelss.carList) {
                    if (model.ch && Integer.parseInt(model.countX) > 0) {
                        LogUtil.Log(model.productName);
                        models.add(model);
                    }
                }
                adapter.setData(models);
            } catch (Exception e) {
                showToast("数据异常请重试");
                finish();
            }
            // Uses the static addressId, which is null before any address is picked and "" after
            // an earlier instance was destroyed.
            getP().GetCarOrderInfo(addressId);
        }

    }

    @OnClick({R.id.rl_adder, R.id.rl_hb, R.id.tv_zf})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_adder:
                Router.newIntent(this)
                        .to(AdderXActivity.class)
                        .putString("type", "3")
                        .launch();
                break;
            case R.id.rl_hb:
                // An empty address text means no address is chosen yet, so the address picker
                // opens instead of the coupon list.
                if (!(tvAdder.getText().toString()).isEmpty()) {
                    Router.newIntent(this)
                            .to(HongBaoListActivity.class)
                            .putString("type", "3")
                            .launch();
                } else {
                    Router.newIntent(this)
                            .to(AdderXActivity.class)
                            .putString("type", "3")
                            .launch();
                }
                break;
            case R.id.tv_zf:
                // The memo is saved to the static field before payment is launched.
                memo = edBz.getText().toString();
                if (!(tvAdder.getText().toString()).isEmpty()) {
                    // isLattice is 21 for a single-product order and 22 for a cart order.
                    if (getIntent().getStringExtra("type").equals("1")) {
                        Router.newIntent(XOrderQActivity.this)
                                .to(PayPopActivity.class)
                                .putInt("isLattice", 21)
                                .launch();
                    } else {
                        Router.newIntent(XOrderQActivity.this)
                                .to(PayPopActivity.class)
                                .putInt("isLattice", 22)
                                .launch();
                    }
                    // Suppresses the transition animation so the payment popup appears
                    // immediately.
                    overridePendingTransition(0, 0);
                } else {
                    Router.newIntent(this)
                            .to(AdderXActivity.class)
                            .putString("type", "3")
                            .launch();
                }
                break;
        }
    }

}
