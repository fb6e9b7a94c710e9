/*
 * Payment-method sheet for settling account arrears. onCreate reads the "amount", "otherField" and
 * "type" extras, shows or hides each method row from flags in InfoUtil, and starts with balance
 * selected. Row taps set pay (0 balance, 1 the external app, 2 WeChat, 3 Alipay) and swap the tick
 * icons. The pay button either sends a channel name to RePayPopPresent.PayUserArrears or, for 1,
 * hands the order to the external app. The public methods goStart and Pay let the flow continue:
 * Pay runs PaymentSDK for WeChat or Alipay, and success in either returns to StartActivity;
 * onDestroy clears the stored QR code.
 */
package com.sytalin.www.user.activity;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.router.Router;

import com.jingewenku.abrahamcaijin.commonutil.FileUtils;
import com.sytalin.www.R;
import com.sytalin.www.user.base.BaseActivity;
import com.sytalin.www.user.present.RePayPopPresent;
import com.sytalin.www.user.utils.InfoUtil;
import com.sytalin.www.user.utils.MapUtil;
import com.sytalin.www.user.utils.StringUtil;
import com.zhy.autolayout.AutoLinearLayout;

import ezy.sdk3rd.social.PaymentSDK;
import ezy.sdk3rd.social.sdk.OnSucceed;

public class RePayPopActivity extends BaseActivity<RePayPopPresent> {

    @BindView(R.id.iv_c)
    ImageView ivC;
    @BindView(R.id.iv_leele)
    ImageView ivLeele;
    @BindView(R.id.ll_leele)
    AutoLinearLayout llLeele;
    @BindView(R.id.iv_yue)
    ImageView ivYue;
    @BindView(R.id.tv_yuee)
    TextView tvYuee;
    @BindView(R.id.ll_yue)
    AutoLinearLayout llYue;
    @BindView(R.id.iv_wx)
    ImageView ivWx;
    @BindView(R.id.ll_wx)
    AutoLinearLayout llWx;
    @BindView(R.id.iv_zfb)
    ImageView ivZfb;
    @BindView(R.id.ll_zfb)
    AutoLinearLayout llZfb;
    @BindView(R.id.bt_pay)
    TextView btPay;
    @BindView(R.id.v_yue)
    View vYue;
    @BindView(R.id.v_wx)
    View vWx;
    @BindView(R.id.v_zfb)
    View vzfb;


    /**
     * total_money comes from the "amount" extra and order_number from the "otherField" extra.
     */
    String total_money;
    String order_number, type;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public RePayPopPresent newP() {
        return new RePayPopPresent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_order_pay);
        ButterKnife.bind(this);
        total_money = getIntent().getStringExtra("amount");
        order_number = getIntent().getStringExtra("otherField");
        type = getIntent().getStringExtra("type");
        // A value of "0" hides a row; the external-app row has no divider, the others hide theirs
        // too. getArrearsPay needs at least three entries and getOrderPay at least four, or get
        // throws IndexOutOfBoundsException.
        if (InfoUtil.getArrearsPay().get(0).equals("0")) {
            llLeele.setVisibility(View.GONE);
        } else {
            llLeele.setVisibility(View.VISIBLE);
        }
        if (InfoUtil.getArrearsPay().get(1).equals("0")) {
            llYue.setVisibility(View.GONE);
            vYue.setVisibility(View.GONE);
        } else {
            llYue.setVisibility(View.VISIBLE);
            vYue.setVisibility(View.VISIBLE);
        }
        if (InfoUtil.getArrearsPay().get(2).equals("0")) {
            llWx.setVisibility(View.GONE);
            vWx.setVisibility(View.GONE);
        } else {
            llWx.setVisibility(View.VISIBLE);
            vWx.setVisibility(View.VISIBLE);
        }
        // Unlike the rows above, the Alipay row's flag is read from index 3 of getOrderPay.
        if (InfoUtil.getOrderPay().get(3).equals("0")) {
            llZfb.setVisibility(View.GONE);
            vzfb.setVisibility(View.GONE);
        } else {
            llZfb.setVisibility(View.VISIBLE);
            vzfb.setVisibility(View.VISIBLE);
        }
        // The shared layout ticks WeChat; this sheet starts on balance (pay 0), so tick that.
        ivYue.setBackgroundResource(R.mipmap.icon_t);
        ivWx.setBackgroundResource(R.mipmap.icon_f);
        // Logs the amount and order number joined with no separator.
        showLog(total_money + order_number);
        tvYuee.setText("当前余额：￥" + StringUtil.getMoney(InfoUtil.getBalance()));
    }

    /**
     * Selected method: 0 balance, 1 external app, 2 WeChat, 3 Alipay; it starts at 0 to match the
     * balance tick set in onCreate.
     */
    int pay = 0;

    @OnClick({R.id.ll_yue, R.id.ll_leele, R.id.ll_wx, R.id.ll_zfb, R.id.bt_pay, R.id.iv_c})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_wx:
                ivYue.setBackgroundResource(R.mipmap.icon_f);
                ivLeele.setBackgroundResource(R.mipmap.icon_f);
                ivWx.setBackgroundResource(R.mipmap.icon_t);
                ivZfb.setBackgroundResource(R.mipmap.icon_f);
                pay = 2;
                break;
            case R.id.ll_zfb:
                ivYue.setBackgroundResource(R.mipmap.icon_f);
                ivLeele.setBackgroundResource(R.mipmap.icon_f);
                ivWx.setBackgroundResource(R.mipmap.icon_f);
                ivZfb.setBackgroundResource(R.mipmap.icon_t);
                pay = 3;
                break;
            case R.id.bt_pay:
                // Pays 0, 2 and 3 go to the presenter as "balance", "weixin" or "alipay"; pay 1
                // never reaches the presenter.
                switch (pay) {
                    case 0:
                        getP().PayUserArrears("balance");
                        break;
                    case 2:
                        getP().PayUserArrears("weixin");
                        break;
                    case 3:
                        getP().PayUserArrears("alipay");
                        break;
                    case 1:

                        // If the app is installed, it is launched by an explicit component with a
                        // deep-link URI carrying the order number as id, and this sheet finishes;
                        // otherwise a dialog offers to open the download page in a browser.
                        if (MapUtil.isInstallByread(this, "com.bjff.rebate")) {
                            Uri uri = Uri.parse("leleeapp://goApp?action=x_zone&id=" + order_number);
                            Intent intent = new Intent(Intent.ACTION_MAIN);
                            intent.addCategory(Intent.CATEGORY_LAUNCHER);
                            ComponentName cn = new ComponentName("com.bjff.rebate", "com.bjff.rebate.WelComeActivity");
                            intent.setComponent(cn);
                            intent.setData(uri);
                            startActivity(intent);
                            finish();

                        } else {
                            new AlertDialog.Builder(this)
                                    .setTitle("提示")
                                    .setMessage("是否下载乐乐")
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            FileUtils.openURL(RePayPopActivity.this, "http://www.lelee.com/m.html");
                                        }
                                    }).setNegativeButton("取消", null).show();
                        }
                        break;
                }
                break;
            case R.id.iv_c:
                finish();
                break;
            case R.id.ll_yue:
                ivYue.setBackgroundResource(R.mipmap.icon_t);
                ivLeele.setBackgroundResource(R.mipmap.icon_f);
                ivWx.setBackgroundResource(R.mipmap.icon_f);
                ivZfb.setBackgroundResource(R.mipmap.icon_f);
                pay = 0;
                break;
            case R.id.ll_leele:
                ivYue.setBackgroundResource(R.mipmap.icon_f);
                ivLeele.setBackgroundResource(R.mipmap.icon_t);
                ivWx.setBackgroundResource(R.mipmap.icon_f);
                ivZfb.setBackgroundResource(R.mipmap.icon_f);
                pay = 1;
                break;
        }
    }

    /**
     * The debt is paid: the start screen opens again and finds the account unlocked.
     */
    public void goStart() {
        // Finishing after the launch keeps this sheet out of the back stack.
        Router.newIntent(this).to(StartActivity.class).launch();
        finish();
    }

    /**
     * 支付
     */
    public void Pay(String data) {
        // Only pays 2 and 3 set a channel and order; for any other value, both empty strings are
        // passed to PaymentSDK.
        String channel = "";
        String order = "";
        switch (pay) {
            case 2:
                channel = "wxpay";
                // data goes to the SDK unchanged as the order payload.
                order = data;
                break;

            case 3:
                channel = "alipay";
                order = data;
                break;

        }


        // Only a success callback is supplied, so this code reacts only to success, by opening
        // StartActivity and closing the sheet.
        PaymentSDK.pay(this, channel, order, new OnSucceed<String>() {
            @Override
            public void onSucceed(String result) {
                Router.newIntent(RePayPopActivity.this).to(StartActivity.class).launch();
                finish();

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The QR code stored in InfoUtil is cleared whenever the sheet is destroyed, whether the
        // user paid or backed out.
        InfoUtil.setQRCode("");
    }
}
