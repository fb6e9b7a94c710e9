/*
 * Shows the details of one shop order. onCreate sets the layout, binds the views and runs init.
 * init parses the order summary passed as JSON in the "json" intent extra, shows or hides the
 * coupon row, keeps the order id and asks the presenter for the full detail. setDetail fills every
 * view from the first entry of an OrderInfoModel and stores that entry in the json field. The
 * logistics click reads that field, so it depends on setDetail having run; init hides the link
 * until then.
 */
package com.sytalin.www.user.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.router.Router;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sytalin.www.R;
import com.sytalin.www.user.adapter.OrdersDetailGoodListAdapter;
import com.sytalin.www.user.base.BaseActivity;
import com.sytalin.www.user.config.AnyEventType;
import com.sytalin.www.user.model.OrderInfoModel;
import com.sytalin.www.user.model.ShopOrderModel;
import com.sytalin.www.user.present.XOrderDetailPresent;
import com.sytalin.www.user.utils.LogUtil;

import java.lang.reflect.Type;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class XOrderDetailsActivity extends BaseActivity<XOrderDetailPresent> {
    /**
     * Passed to the presenter's loadData from initData.
     */
    private String code = "YOUR_APP_CODE";
    @BindView(R.id.tv_stat)
    TextView tvStat;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.tv_psf)
    TextView tvPsf;
    @BindView(R.id.tv_hb)
    TextView tvHb;
    @BindView(R.id.tv_je)
    TextView tvJe;
    @BindView(R.id.tv_lxr)
    TextView tvLxr;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_n)
    TextView tvN;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.rv_p)
    RecyclerView rvP;
    @BindView(R.id.tv_tt)
    TextView tvTt;
    @BindView(R.id.tv_memo)
    TextView tvMemo;
    @BindView(R.id.tv_pj)
    TextView tvPj;
    @BindView(R.id.tv_zz)
    TextView tvZz;
    @BindView(R.id.tvyh)
    TextView tvyh;
    @BindView(R.id.tvyf)
    TextView tvyf;
    @BindView(R.id.ll_c)
    LinearLayout llC;
    /**
     * Order id from the intent JSON, set in init and forwarded to the logistics screen on click.
     */
    private String orderId;
    @BindView(R.id.v_ll)
    View vLl;
    @BindView(R.id.tvyh1)
    TextView tvyh1;
    @BindView(R.id.ll_c1)
    LinearLayout llC1;
    @BindView(R.id.v_ll1)
    View vLl1;
    /**
     * First detail entry, null until setDetail runs. init declares a local of the same name with a
     * different type, so its assignment never reaches this field.
     */
    OrderInfoModel.OrderInfoBean json;
    @BindView(R.id.tv_wl)
    TextView tvWl;

    /**
     * Events posted to this screen are accepted but ignored.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(AnyEventType loginEvent) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        getP().loadData(code);
    }

    /**
     * Returns 0 because onCreate sets the layout itself through baseSetContentView.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public XOrderDetailPresent newP() {
        return new XOrderDetailPresent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must exist before bind looks up the views, and init must run after bind
        // because it touches them.
        baseSetContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        tvWl.setVisibility(View.GONE);
        setTitle("订单详情");
        Gson gson = new Gson();
        Type type = new TypeToken<ShopOrderModel.OrderListBean>() {
        }.getType();
        // The extra must hold a serialized OrderListBean. If it is absent, Gson returns null and
        // the next line throws.
        ShopOrderModel.OrderListBean json = gson.fromJson(getIntent().getStringExtra("json"), type);

        // The row hides only for the exact strings "0.00" and "". For example, "5.00" shows
        // "-¥5.00", while "0" would show "-¥0".
        if (json.couponPrice.equals("0.00") || json.couponPrice.equals("")) {
            vLl1.setVisibility(View.GONE);
            llC1.setVisibility(View.GONE);
        } else {
            vLl1.setVisibility(View.VISIBLE);
            llC1.setVisibility(View.VISIBLE);
            tvyh1.setText("-¥" + json.couponPrice);
        }

        orderId = json.id;
        getP().GetUserOrderInfo(json.id);
    }

    public void setDetail(OrderInfoModel model) {
        // Only the first order is used, and an empty orderInfo list throws here.
        json = model.orderInfo.get(0);
        String sex;
        // "1" picks one honorific; any other value, including null-free blanks, picks the other.
        if (json.receiverSex.equals("1")) {
            sex = "先生";
        } else {
            sex = "小姐";
        }
        // The states "0", "1" and "11" share one label, as do "13" and "21". Any state not listed
        // leaves tvStat and tvTt with their earlier text.
        switch (json.state) {
            case "0":
            case "1":
            case "11":
                tvStat.setText("待发货");
                tvTt.setText("感谢您对X空间的支持");
                break;
            case "12":
                tvStat.setText("已发货");
                tvTt.setText("感谢您对X空间的支持");
                break;
            case "13":
            case "21":
                tvStat.setText("该订单已完成");
                tvTt.setText("感谢您对X空间的支持，欢迎再次光临");
                break;
            case "22":
                tvStat.setText("该订单已退款");
                tvTt.setText("感谢您对X空间的支持");
                break;
        }

        // Splitting "" still yields one empty part, so tvyf is set to "" while llC is hidden.
        if (json.discountContent.equals("")) {
            llC.setVisibility(View.GONE);
        } else {
            llC.setVisibility(View.VISIBLE);
        }
        try {
            // Items are comma-separated and each after the first goes on its own line, so "a,b"
            // shows "a\nb" and "a,a" shows "a\na". Any exception is dropped and tvyf keeps its old
            // text.
            String[] parts = json.discountContent.split(",");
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
        tvPay.setText(json.payFormName);

        // The logistics link shows only when stateName is "已发货". init hides it until the detail
        // arrives, since the link reads json.
        if (json.stateName.equals("已发货")){
            tvWl.setVisibility(View.VISIBLE);
        }else {
            tvWl.setVisibility(View.GONE);
        }

        // Name, honorific in parentheses, then phone with no separator; for example, name "A" and
        // phone "123" give "A(先生)123".
        tvLxr.setText((json.receiverName + "(" + sex + ")") + json.receiverPhone);
        tvAdd.setText(json.receiverAddress);
        tvN.setText(json.orderNo);
        tvTime.setText(json.time);
        // Html.fromHtml renders the amount in red after the plain prefix.
        tvJe.setText(Html.fromHtml("实付: <font color=#FF0000>¥" + json.payPrice + "</font>"));
        tvPj.setText("¥" + json.productPrice);
        tvZz.setText("¥" + json.totalPrice);
        tvyh.setText("-¥" + json.discount);

        tvPsf.setText("¥" + json.freight);
        tvMemo.setText(json.memo);

        // A new layout manager and adapter are made on each call, so a repeated setDetail replaces
        // the product list.
        rvP.setLayoutManager(new LinearLayoutManager(this));
        OrdersDetailGoodListAdapter adapter = new OrdersDetailGoodListAdapter(context);
        adapter.setData(json.productInfo);
        rvP.setAdapter(adapter);
    }


    /**
     * tv_stat is routed here too but falls to default and does nothing.
     */
    @OnClick({R.id.tv_stat, R.id.tv_wl})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.tv_wl:
                // Reads the json field, which only setDetail sets; tvWl is visible only after that
                // call.
                Router.newIntent(this)
                        .to(WuLiuActivity.class)
                        .putString("orderId", orderId)
                        .putString("stateName", json.stateName)
                        .putString("expressCorp", json.expressCorp)
                        .putString("expressNumber", json.expressNumber)
                        .launch();
                break;
            default:
                break;
        }
    }
}
