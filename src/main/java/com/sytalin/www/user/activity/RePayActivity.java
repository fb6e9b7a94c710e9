/*
 * Locked-account screen that shows an outstanding debt and lets the user pay it or phone for help.
 * onCreate requests the arrears from RePayPresent and stores itself in the static activity field.
 * setModel copies the order number, type and amount from RePayModel into fields and displays the
 * amount and reason. The pay button forwards those three fields to RePayPopActivity, so they stay
 * null if it is tapped before setModel has run.
 */
package com.sytalin.www.user.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.router.Router;

import com.jingewenku.abrahamcaijin.commonutil.AppPhoneMgr;
import com.sytalin.www.R;
import com.sytalin.www.user.base.BaseActivity;
import com.sytalin.www.user.model.RePayModel;
import com.sytalin.www.user.present.RePayPresent;
import com.sytalin.www.user.utils.StringUtil;

public class RePayActivity extends BaseActivity<RePayPresent> {

    /**
     * Set in onCreate so PaymentActivity can remove this screen after a successful payment, and
     * cleared when that instance is destroyed.
     */
    public static Activity activity;
    @BindView(R.id.tv_je)
    TextView tvJe;
    @BindView(R.id.tv_y)
    TextView tvY;
    @BindView(R.id.tv_lx)
    TextView tvLx;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    /**
     * Holds repay.orderNumber; it is sent as the "otherField" extra, which RePayPopActivity reads
     * into its order_number.
     */
    String otherField;
    String type;
    String money;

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
    public RePayPresent newP() {
        return new RePayPresent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_re_pay);
        ButterKnife.bind(this);
        setTitle("用户锁定");
        getP().getUserArrears();
        // This publishes the instance that PaymentActivity later removes after a successful
        // payment.
        activity = this;
    }

    public void setModel(RePayModel repay) {
        this.otherField = repay.orderNumber;
        this.type = repay.type;
        this.money = repay.money;
        tvJe.setText(Html.fromHtml("欠款金额：<font color=#CC0000>" + StringUtil.getMoney(repay.money) + "</font>元"));
        tvY.setText("原因：" + repay.context);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The reference is cleared only if it still points at this instance, so a newer
        // RePayActivity created before this one is destroyed keeps its reference.
        if (activity == this) {
            activity = null;
        }
    }

    @OnClick({R.id.tv_lx, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_pay:
                // The extras keys here must match those RePayPopActivity reads: "amount",
                // "otherField" and "type".
                Router.newIntent(this).to(RePayPopActivity.class)
                        .putString("amount", money)
                        .putString("otherField", otherField)
                        .putString("type", type)
                        .launch();
                break;
            case R.id.tv_lx:
                // The call is placed only after the user confirms in the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("是否拨打：4000000000");
                builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AppPhoneMgr.callPhone(RePayActivity.this,"4000000000");
                    }
                });
                builder.setNegativeButton("否",null);
                builder.show();
                break;
        }
    }
}
