/*
 * Shows an online order's details in two steps. init parses the "json" extra into a
 * ShopOrderModel.OrderListBean, shows or hides the coupon row, and requests full order info by the
 * order id. setDetail then takes the first OrderInfoBean and fills in the status text, discount
 * lines, receiver, prices, memo and product list. Separately, initData passes code to the
 * presenter's loadData.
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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sytalin.www.R;
import com.sytalin.www.user.adapter.OrdersDetailGoodListAdapter;
import com.sytalin.www.user.base.BaseActivity;
import com.sytalin.www.user.config.AnyEventType;
import com.sytalin.www.user.model.OrderInfoModel;
import com.sytalin.www.user.model.ShopOrderModel;
import com.sytalin.www.user.present.OrderDetailPresent;
import com.sytalin.www.user.utils.LogUtil;

import java.lang.reflect.Type;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderDetailsActivity extends BaseActivity<OrderDetailPresent> {
    @BindView(R.id.tv_stat)
    TextView tvStat;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_n)
    TextView tvN;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rv_p)
    RecyclerView rvP;
    @BindView(R.id.tv_je)
    TextView tvJe;
    @BindView(R.id.tv_pj)
    TextView tvPj;
    @BindView(R.id.tv_zz)
    TextView tvZz;
    @BindView(R.id.tv_psf)
    TextView tvPsf;
    @BindView(R.id.tv_hb)
    TextView tvHb;
    @BindView(R.id.tv_tt)
    TextView tvTt;
    @BindView(R.id.tv_memo)
    TextView tvMemo;
    @BindView(R.id.v_ll)
    View vLl;
    @BindView(R.id.ll_c)
    LinearLayout llC;
    @BindView(R.id.tv_lxr)
    TextView tvLxr;
    @BindView(R.id.tvyf)
    TextView tvyf;
    @BindView(R.id.tvyh)
    TextView tvyh;
    @BindView(R.id.tvyh1)
    TextView tvyh1;
    @BindView(R.id.v_ll1)
    View vLl1;
    @BindView(R.id.ll_c1)
    LinearLayout llC1;
    private String code="YOUR_API_CODE";
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(AnyEventType loginEvent) {

    }

    public void initData(Bundle savedInstanceState) {
        getP().loadData(code);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public OrderDetailPresent newP() {
        return new OrderDetailPresent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        setTitle("订单详情");
        Gson gson = new Gson();
        Type type = new TypeToken<ShopOrderModel.OrderListBean>() {
        }.getType();
        ShopOrderModel.OrderListBean json = gson.fromJson(getIntent().getStringExtra("json"), type);
        // couponPrice is compared as text: "0.00" or "" hides both the divider and the row, while
        // any other string, such as "5.00", shows "-¥5.00".
        if (json.couponPrice.equals("0.00")||json.couponPrice.equals("")){
            vLl1.setVisibility(View.GONE);
            llC1.setVisibility(View.GONE);
        }else {
            vLl1.setVisibility(View.VISIBLE);
            llC1.setVisibility(View.VISIBLE);
            tvyh1.setText("-¥"+json.couponPrice);
        }

        // Only the id from the passed JSON is used for the request; every field setDetail shows
        // comes from the reply.
        getP().GetUserOrderInfo(json.id);
    }

    /**
     * Only the first element of orderInfo is read, so the list must have at least one entry.
     */
    public void setDetail(OrderInfoModel model){
        OrderInfoModel.OrderInfoBean json=model.orderInfo.get(0);
        String sex;
        // Only "1" gives 先生; any other receiverSex value gives 小姐.
        if (json.receiverSex.equals("1")){
            sex="先生";
        }else {
            sex="小姐";
        }
        // State codes are grouped: 0, 1 and 11 mean preparing, 12 delivering, 13 and 21 completed,
        // and 22 refunded. Any other code leaves tvStat and tvTt as they were.
        switch (json.state){
            case "0":
            case "1":
            case "11":
                tvStat.setText("正在备货中...");
                tvTt.setText("感谢您对X空间的支持");
                break;
            case "12":
                tvStat.setText("配送员正在为您配送");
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
        // An empty discountContent hides the discount row, but the loop below still sets tvyf.
        if (json.discountContent.equals("")){
            llC.setVisibility(View.GONE);
        }else {
            llC.setVisibility(View.VISIBLE);
        }
        // Any exception inside this block is swallowed, leaving tvyf unchanged.
        try {
            // Comma-separated parts are joined with newlines: "a,b,c" gives "a\nb\nc", and "a,b,a"
            // gives "a\nb\na". Only the first part, joined to nothing yet, has no newline.
            String[] split = json.discountContent.split(",");
            String lines="";
            for (String part:split) {
                // The test looks at the built text, not at the part's index: ",b" splits into ""
                // and "b", the empty first part leaves lines empty, and so "b" gets no leading
                // newline.
                if (lines.isEmpty()){
                    lines=lines+part;
                }else {
                    lines=lines+"\n"+part;
                }
                LogUtil.Log(part);
            }
            LogUtil.Log(lines);
            tvyf.setText(lines);
        }catch (Exception e){

        }
        tvPay.setText(json.payFormName);
        tvLxr.setText(json.receiverName+"("+sex+")"+json.receiverPhone);
        tvAdd.setText(json.receiverAddress);
        tvN.setText(json.orderNo);
        tvTime.setText(json.time);
        // The paid amount is shown in red through the Html font tag, and the other amounts get a
        // plain ¥ prefix.
        tvJe.setText(Html.fromHtml("实付: <font color=#FF0000>¥" + json.payPrice + "</font>"));
        tvPj.setText("¥" + json.productPrice);
        tvZz.setText("¥" + json.totalPrice);
        // The discount gets a minus sign, matching the coupon row set in init.
        tvyh.setText("-¥" + json.discount);
        tvPsf.setText("¥" + json.freight);
        tvMemo.setText(json.memo);
        // The layout manager takes this activity, while the adapter takes BaseActivity's context.
        rvP.setLayoutManager(new LinearLayoutManager(this));
        OrdersDetailGoodListAdapter adapter = new OrdersDetailGoodListAdapter(context);
        adapter.setData(json.productInfo);
        rvP.setAdapter(adapter);
    }

}
