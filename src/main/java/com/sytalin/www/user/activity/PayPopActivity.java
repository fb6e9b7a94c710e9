/*
 * Shows a bottom-sheet payment chooser for one of several checkout modes, read from the int extra
 * "isLattice", and starts the matching payment request. onCreate reads the amount, order number
 * and mode, asks the presenter for the balance, and shows or hides each method row from a per-mode
 * list of "0"/non-"0" flags held by InfoUtil. Tapping a row stores a method code in pay, and the
 * pay button dispatches on pay and isLattice to a presenter call. Results come back through public
 * callbacks such as setBalance, Pay, ccb, goLeele and goNew, and through EventBus events, each of
 * which can close the sheet.
 */
package com.sytalin.www.user.activity;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.router.Router;

import com.gyf.barlibrary.ImmersionBar;
import com.jingewenku.abrahamcaijin.commonutil.FileUtils;
import com.sytalin.www.R;
import com.sytalin.www.user.base.BaseActivity;
import com.sytalin.www.user.config.AnyEventType;
import com.sytalin.www.user.present.PayPopPresent;
import com.sytalin.www.user.utils.AnimationUtil;
import com.sytalin.www.user.utils.InfoUtil;
import com.sytalin.www.user.utils.LogUtil;
import com.sytalin.www.user.utils.MapUtil;
import com.zhy.autolayout.AutoLinearLayout;

import ezy.sdk3rd.social.PaymentSDK;
import ezy.sdk3rd.social.sdk.OnSucceed;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Sheet activity driven by PayPopPresent; the presenter is created in newP and reached through
 * getP().
 */
public class PayPopActivity extends BaseActivity<PayPopPresent> {
    /**
     * Checkout mode from the intent: 0, 1, 2, 3, 4, 21 and 22 each get their own row flags and
     * presenter calls; any other value leaves rows as the layout defines them and makes the pay
     * button do nothing.
     */
    int isLattice=0;
    @BindView(R.id.iv_yue)
    ImageView ivYue;
    @BindView(R.id.iv_leele)
    ImageView ivLeele;
    @BindView(R.id.iv_wx)
    ImageView ivWx;
    @BindView(R.id.iv_zfb)
    ImageView ivZfb;
    @BindView(R.id.iv_c)
    ImageView ivC;
    @BindView(R.id.bt_pay)
    TextView btPay;
    @BindView(R.id.tv_yuee)
    TextView tvYuee;
    /**
     * Both come from intent extras and are null when the caller omits them; they are passed as-is
     * to several presenter calls.
     */
    String total_money,order_number;
    /**
     * Selected method code: 0 balance row, 1 ll_leele row, 2 ll_wx row, 3 ll_zfb row, 4 ll_ccb
     * row. It starts at 2, so the pay button uses the ll_wx path until another row is tapped.
     */
    int pay=2;
    @BindView(R.id.rl_pop)
    RelativeLayout rlPop;
    @BindView(R.id.v_yue)
    View vYue;
    @BindView(R.id.v_wx)
    View vWx;
    @BindView(R.id.ll_yue)
    AutoLinearLayout llYue;
    @BindView(R.id.ll_leele)
    AutoLinearLayout llLeele;
    @BindView(R.id.ll_wx)
    AutoLinearLayout llWx;
    @BindView(R.id.v_zfb)
    View vzfb;
    @BindView(R.id.ll_zfb)
    AutoLinearLayout llZfb;
    @BindView(R.id.v_ccb)
    View vCcb;
    @BindView(R.id.ll_ccb)
    LinearLayout llCcb;
    @BindView(R.id.iv_ccb)
    ImageView ivCcb;
    @BindView(R.id.tv_ccbe)
    TextView tvCcbe;
    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * The layout is inflated directly in onCreate with setContentView, not through this value.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public PayPopPresent newP() {
        return new PayPopPresent();
    }

    /**
     * Order matters here: the content view must exist before ButterKnife binds the fields, and the
     * extras must be read before the mode branches below use isLattice.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_order_pay);
        // Binds the @BindView fields and the @OnClick handler to views of pop_order_pay; any field
        // use before this line would see null.
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarDarkFont(true)
                .statusBarColor(R.color.pop)
                .init();
        total_money=getIntent().getStringExtra("total_money");
        order_number=getIntent().getStringExtra("order_number");
        // Defaults to 0 when the extra is absent, which selects the order-pay branch below.
        isLattice=getIntent().getIntExtra("isLattice",0);
        // Requests the current balance from the presenter; the immediate label set further down
        // uses the cached InfoUtil value until setBalance updates it.
        getP().getUserBalance();
        // Each branch records a mode code through InfoUtil.setPay and reads a flag list where "0"
        // hides a row and its divider and any other value shows it. Lists must be long enough for
        // every index read, or get() throws IndexOutOfBoundsException.
        if(isLattice==1){
            // Mode 1 hides the ll_ccb row outright, marks the ll_wx icon as chosen and resets pay
            // to 2 before the flags are applied; its list is read only at indices 0 to 3.
            InfoUtil.setPay("0");
            llWx.setVisibility(View.VISIBLE);
            vWx.setVisibility(View.VISIBLE);
            vCcb.setVisibility(View.GONE);
            llCcb.setVisibility(View.GONE);
            ivYue.setBackgroundResource(R.mipmap.icon_f);
            ivLeele.setBackgroundResource(R.mipmap.icon_f);
            ivWx.setBackgroundResource(R.mipmap.icon_t);
            ivZfb.setBackgroundResource(R.mipmap.icon_f);
            pay=2;
            // Index layout of this list, shared by the mall, shop and order lists: 0 ll_leele row,
            // 1 balance row, 2 ll_wx row, 3 ll_zfb row, and 4 ll_ccb row where read.
            if (InfoUtil.getlatticePay().get(0).equals("0")){
                llLeele.setVisibility(View.GONE);
            }else {
                llLeele.setVisibility(View.VISIBLE);
            }
            if (InfoUtil.getlatticePay().get(1).equals("0")){
                llYue.setVisibility(View.GONE);
                vYue.setVisibility(View.GONE);
            }else {
                llYue.setVisibility(View.VISIBLE);
                vYue.setVisibility(View.VISIBLE);
            }
            if (InfoUtil.getlatticePay().get(2).equals("0")){
                llWx.setVisibility(View.GONE);
                vWx.setVisibility(View.GONE);
            }else {
                llWx.setVisibility(View.VISIBLE);
                vWx.setVisibility(View.VISIBLE);
            }
            if (InfoUtil.getlatticePay().get(3).equals("0")){
                llZfb.setVisibility(View.GONE);
                vzfb.setVisibility(View.GONE);
            }else {
                llZfb.setVisibility(View.VISIBLE);
                vzfb.setVisibility(View.VISIBLE);
            }
        }else if(isLattice==2){
            // Mode 2 stores "1" as its pay code and reads the mall list at indices 0 to 4.
            InfoUtil.setPay("1");
            if (InfoUtil.getmallPay().get(0).equals("0")){
                llLeele.setVisibility(View.GONE);
            }else {
                llLeele.setVisibility(View.VISIBLE);
            }
            // Logs the balance-row flag before it is tested.
            LogUtil.Log("==="+InfoUtil.getmallPay().get(1));
            if (InfoUtil.getmallPay().get(1).equals("0")){
                llYue.setVisibility(View.GONE);
                vYue.setVisibility(View.GONE);
            }else {
                llYue.setVisibility(View.VISIBLE);
                vYue.setVisibility(View.VISIBLE);
            }
            if (InfoUtil.getmallPay().get(2).equals("0")){
                llWx.setVisibility(View.GONE);
                vWx.setVisibility(View.GONE);
            }else {
                llWx.setVisibility(View.VISIBLE);
                vWx.setVisibility(View.VISIBLE);
            }
            if (InfoUtil.getmallPay().get(3).equals("0")){
                llZfb.setVisibility(View.GONE);
                vzfb.setVisibility(View.GONE);
            }else {
                llZfb.setVisibility(View.VISIBLE);
                vzfb.setVisibility(View.VISIBLE);
            }
       if (InfoUtil.getmallPay().get(4).equals("0")){
                llCcb.setVisibility(View.GONE);
                vCcb.setVisibility(View.GONE);
            }else {
                llCcb.setVisibility(View.VISIBLE);
                vCcb.setVisibility(View.VISIBLE);
            }
        } else if(isLattice==21||isLattice==22){
            // Modes 21 and 22 share the shop list and store their own number as the code, e.g.
            // isLattice 22 stores "22".
            InfoUtil.setPay(isLattice+"");
            if (InfoUtil.getshopPay().get(0).equals("0")){
                llLeele.setVisibility(View.GONE);
            }else {
                llLeele.setVisibility(View.VISIBLE);
            }
            LogUtil.Log("==="+InfoUtil.getshopPay().get(1));
            if (InfoUtil.getshopPay().get(1).equals("0")){
                llYue.setVisibility(View.GONE);
                vYue.setVisibility(View.GONE);
            }else {
                llYue.setVisibility(View.VISIBLE);
                vYue.setVisibility(View.VISIBLE);
            }
            if (InfoUtil.getshopPay().get(2).equals("0")){
                llWx.setVisibility(View.GONE);
                vWx.setVisibility(View.GONE);
            }else {
                llWx.setVisibility(View.VISIBLE);
                vWx.setVisibility(View.VISIBLE);
            }
            if (InfoUtil.getshopPay().get(3).equals("0")){
                llZfb.setVisibility(View.GONE);
                vzfb.setVisibility(View.GONE);
            }else {
                llZfb.setVisibility(View.VISIBLE);
                vzfb.setVisibility(View.VISIBLE);
            }
            if (InfoUtil.getshopPay().get(4).equals("0")){
                llCcb.setVisibility(View.GONE);
                vCcb.setVisibility(View.GONE);
            }else {
                llCcb.setVisibility(View.VISIBLE);
                vCcb.setVisibility(View.VISIBLE);
            }

        }else if(isLattice==3){
            // Mode 3 always hides the ll_leele and balance rows, so its top-up list is shorter:
            // index 0 ll_wx row, 1 ll_zfb row, 2 ll_ccb row.
            llLeele.setVisibility(View.GONE);
            llYue.setVisibility(View.GONE);
            vYue.setVisibility(View.GONE);
            InfoUtil.setPay("2");
            if (InfoUtil.getTopUpPay().get(0).equals("0")){
                llWx.setVisibility(View.GONE);
                vWx.setVisibility(View.GONE);
            }else {
                llWx.setVisibility(View.VISIBLE);
                vWx.setVisibility(View.VISIBLE);
            }
            if (InfoUtil.getTopUpPay().get(1).equals("0")){
                llZfb.setVisibility(View.GONE);
                vzfb.setVisibility(View.GONE);
            }else {
                llZfb.setVisibility(View.VISIBLE);
                vzfb.setVisibility(View.VISIBLE);
            }
            if (InfoUtil.getTopUpPay().get(2).equals("0")){
                llCcb.setVisibility(View.GONE);
                vCcb.setVisibility(View.GONE);
            }else {
                llCcb.setVisibility(View.VISIBLE);
                vCcb.setVisibility(View.VISIBLE);
            }

        }else if (isLattice==0 || isLattice==4){
            // Modes 0 and 4 share the order list and store "0" or "4" as their code.
            InfoUtil.setPay(isLattice+"");
            if (InfoUtil.getOrderPay().get(0).equals("0")){
                llLeele.setVisibility(View.GONE);
            }else {
                llLeele.setVisibility(View.VISIBLE);
            }
            if (InfoUtil.getOrderPay().get(1).equals("0")){
                llYue.setVisibility(View.GONE);
                vYue.setVisibility(View.GONE);
            }else {
                llYue.setVisibility(View.VISIBLE);
                vYue.setVisibility(View.VISIBLE);
            }
            if (InfoUtil.getOrderPay().get(2).equals("0")){
                llWx.setVisibility(View.GONE);
                vWx.setVisibility(View.GONE);
            }else {
                llWx.setVisibility(View.VISIBLE);
                vWx.setVisibility(View.VISIBLE);
            }
            if (InfoUtil.getOrderPay().get(3).equals("0")){
                llZfb.setVisibility(View.GONE);
                vzfb.setVisibility(View.GONE);
            }else {
                llZfb.setVisibility(View.VISIBLE);
                vzfb.setVisibility(View.VISIBLE);
            }
            if (InfoUtil.getOrderPay().get(4).equals("0")){
                llCcb.setVisibility(View.GONE);
                vCcb.setVisibility(View.GONE);
            }else {
                llCcb.setVisibility(View.VISIBLE);
                vCcb.setVisibility(View.VISIBLE);
            }

        }


        // With a null extra, string concatenation writes "null" into the log instead of failing.
        showLog(total_money+order_number);
        // Shows the cached balance at once; setBalance may later replace this label.
        tvYuee.setText("当前余额：￥"+InfoUtil.getBalance());
        // Slides the sheet in; onBackPressed and the close icon play the matching close animation.
        rlPop.startAnimation(AnimationUtil.bottompopopen());
    }
    /**
     * Updates the balance label and compares the balance against InfoUtil.getZP(). For example,
     * balance "50.00" and getZP "80" give 50 < 80, so the label gets a red shortfall note and the
     * balance row is made unclickable, keeping pay from becoming 0 by a tap. Both strings must
     * parse as doubles or parseDouble throws NumberFormatException.
     */
    public void setBalance(String balance){
        LogUtil.Log(balance+"--"+InfoUtil.getZP());
        if (Double.parseDouble(balance)<Double.parseDouble(InfoUtil.getZP())){
            tvYuee.setText(Html.fromHtml("当前余额：￥"+balance+"<font color=#FF0000>(当前余额不足)</font>"));
            llYue.setClickable(false);
        }else {
            tvYuee.setText("当前余额：￥"+balance);
        }

    }
    /**
     * Runs on the main thread for every posted AnyEventType; only a "payment" event whose second
     * string is "1" acts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onDataSynEvent(AnyEventType loginEvent) {
        // getStrings() needs at least two entries for any "payment" event, or get(1) throws.
        if(loginEvent.getMsg().equals("payment")&&loginEvent.getStrings().get(1).equals("1")){
            finish();
            // Also closes the PayActivity held in its static field; any exception, such as a null
            // reference there, is swallowed so this sheet still finishes.
            try {
                PayActivity.activity.finish();
            }catch (Exception e){}
        }
    }
    /**
     * Opens WebActivity with the given data under the "web" extra; the sheet stays open.
     */
    public void ccb(String data){
        Router.newIntent(this).to(WebActivity.class)
                .putString("web", data).launch();

    }
    /**
     * Maps pay to a PaymentSDK platform: 2 gives "wxpay" and 3 gives "alipay", each with
     * perOrderId as data. Any other code leaves platform and data empty strings and still calls
     * PaymentSDK.pay.
     */
    public void Pay(String perOrderId){
        String platform="",data="";
        switch (pay){
            case 0:
                break;
            case 1:
                break;
            case 2:
                platform="wxpay";
                data=perOrderId;
                break;
            case 3:
                platform="alipay";
                data=perOrderId;
                break;
            case 4:
                break;
            default:
                break;
        }
        // The callback parameter shadows the method's perOrderId; the body does not read it.
        PaymentSDK.pay(this, platform,data, new OnSucceed<String>() {
            @Override
            public void onSucceed(String perOrderId) {
                // In mode 1 a success posts a "LatticePay" event carrying the resultOrderId field,
                // so that field must be set before the payment succeeds.
                if(isLattice==1){
                    ArrayList<String> SS= new ArrayList<>();
                    SS.add(resultOrderId);
                    EventBus.getDefault().post(new AnyEventType("LatticePay",SS));
                }
                // Closes the sheet after any reported success, in every mode.
                finish();

            }
        });
    }
    public String resultOrderId;

    /**
     * Clears the stored trade-password flag on exit; an empty value does not equal "0", so the
     * password prompt in onViewClicked is skipped until the flag is set again.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        InfoUtil.setuseTradePwd("");
    }

    /**
     * Posts a "payment" event whose second entry is "1", the same shape onDataSynEvent acts on,
     * then closes this sheet.
     */
    public void goNew(){
        ArrayList<String> SS= new ArrayList<>();
        SS.add("666");
        SS.add("1");
        SS.add("WX");
        EventBus.getDefault().post(new AnyEventType("payment",SS));
        finish();
    }
    /**
     * Launches an activity in another package by explicit component with the launcher action and
     * category, passing Oid as the id query parameter of the data URI. startActivity throws
     * ActivityNotFoundException when that package is absent; the sheet finishes only after a
     * successful start.
     */
    public void goLeele(String Oid){
        Uri uri = Uri.parse("leleeapp://goApp?action=x_zone&id="+Oid);
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        ComponentName cn = new ComponentName("com.bjff.rebate","com.bjff.rebate.WelComeActivity");
        intent.setComponent(cn);
        intent.setData(uri);
        startActivity(intent);
        finish();
    }

    /**
     * Replaces the default back behaviour: super is not called, so the sheet closes only when the
     * slide-out animation ends.
     */
    @Override
    public void onBackPressed() {
        Animation ani= AnimationUtil.bottompopclose();
        rlPop.startAnimation(ani);
        // The listener is attached after startAnimation, which still works because the end
        // callback fires later on the main thread.
        ani.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                finish();
                // Suppresses the window transition so only the slide-out is seen.
                overridePendingTransition(0, 0);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Row taps update the check icons and pay; the pay button dispatches on pay and then
     * isLattice; the close icon mirrors onBackPressed.
     */
    @OnClick({R.id.ll_wx, R.id.ll_zfb, R.id.ll_ccb, R.id.bt_pay,R.id.iv_c, R.id.ll_yue, R.id.ll_leele})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_wx:
                ivYue.setBackgroundResource(R.mipmap.icon_f);
                ivLeele.setBackgroundResource(R.mipmap.icon_f);
                ivWx.setBackgroundResource(R.mipmap.icon_t);
                ivZfb.setBackgroundResource(R.mipmap.icon_f);
                ivCcb.setBackgroundResource(R.mipmap.icon_f);
                // Each row case marks only its own icon as checked and clears the other four, so
                // exactly one icon shows selected after a tap.
                pay=2;
                break;
            case R.id.ll_zfb:
                ivYue.setBackgroundResource(R.mipmap.icon_f);
                ivLeele.setBackgroundResource(R.mipmap.icon_f);
                ivWx.setBackgroundResource(R.mipmap.icon_f);
                ivZfb.setBackgroundResource(R.mipmap.icon_t);
                ivCcb.setBackgroundResource(R.mipmap.icon_f);
                pay=3;
                break;
            case R.id.ll_ccb:
                ivYue.setBackgroundResource(R.mipmap.icon_f);
                ivLeele.setBackgroundResource(R.mipmap.icon_f);
                ivWx.setBackgroundResource(R.mipmap.icon_f);
                ivZfb.setBackgroundResource(R.mipmap.icon_f);
                ivCcb.setBackgroundResource(R.mipmap.icon_t);
                pay=4;
                break;
            // A break inside these if blocks leaves only the inner switch on pay; the break after
            // it ends this outer case.
            case R.id.bt_pay:
                switch (pay){
                    case 0:
                        // Balance payment does nothing in mode 1, and in mode 3 no branch matches,
                        // so the button has no effect there.
                        if(isLattice==1){

                            break;
                        }else if(isLattice==2){
                            // When the stored flag is "0", a three-button dialog offers to set a
                            // payment password, pay by balance without one, or cancel. Any other
                            // value goes straight to PayPopsActivity with the mode and closes this
                            // sheet.
                            if(InfoUtil.getuseTradePwd().equals("0")){
                                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                                builder.setIcon(R.mipmap.icon_xp);
                                builder.setTitle("提示框");
                                builder.setMessage("您还没有设置支付密码，是否现在设置，或者选择不设置直接支付");
                                // Opens PayPasswordActivity; this sheet stays underneath, so the
                                // user returns to it afterwards.
                                builder.setPositiveButton("去设置", new DialogInterface.OnClickListener() {

                                    public void onClick(DialogInterface dialog, int which) {
                                        Router.newIntent(PayPopActivity.this).to(PayPasswordActivity.class)
                                                .launch();
                                    }
                                });
                                builder.setNegativeButton("不设置，直接支付", new DialogInterface.OnClickListener() {

                                    public void onClick(DialogInterface dialog, int which) {

                                        // Mode 2 pays by balance through CreatePreOrder with the
                                        // "balance" channel.
                                        getP().CreatePreOrder("balance");
                                    }
                                });
                                builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {

                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                });
                                builder.show();
                            }else{
                                Router.newIntent(this).to(PayPopsActivity.class)
                                        .putInt("isLattice", isLattice)
                                        .launch();
                                overridePendingTransition(0, 0);
                                finish();
                            }
                            break;
                        }else if(isLattice==21){
                            // Mode 21 follows the same dialog pattern but pays through
                            // XCreatePreOrderByProductId.
                            if(InfoUtil.getuseTradePwd().equals("0")){
                                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                                builder.setIcon(R.mipmap.icon_xp);
                                builder.setTitle("提示框");
                                builder.setMessage("您还没有设置支付密码，是否现在设置，或者选择不设置直接支付");
                                builder.setPositiveButton("去设置", new DialogInterface.OnClickListener() {

                                    public void onClick(DialogInterface dialog, int which) {
                                        Router.newIntent(PayPopActivity.this).to(PayPasswordActivity.class)
                                                .launch();
                                    }
                                });
                                builder.setNegativeButton("不设置，直接支付", new DialogInterface.OnClickListener() {

                                    public void onClick(DialogInterface dialog, int which) {
                                        getP().XCreatePreOrderByProductId("balance");
                                    }
                                });
                                builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {

                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                });
                                builder.show();
                            }else{
                                Router.newIntent(this).to(PayPopsActivity.class)
                                        .putInt("isLattice", isLattice)
                                        .launch();
                                overridePendingTransition(0, 0);
                                finish();
                            }
                            break;
                        }else if(isLattice==22){
                            // Mode 22 follows the same pattern with XCreatePreOrderByCartId.
                            if(InfoUtil.getuseTradePwd().equals("0")){
                                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                                builder.setIcon(R.mipmap.icon_xp);
                                builder.setTitle("提示框");
                                builder.setMessage("您还没有设置支付密码，是否现在设置，或者选择不设置直接支付");
                                builder.setPositiveButton("去设置", new DialogInterface.OnClickListener() {

                                    public void onClick(DialogInterface dialog, int which) {
                                        Router.newIntent(PayPopActivity.this).to(PayPasswordActivity.class)
                                                .launch();
                                    }
                                });
                                builder.setNegativeButton("不设置，直接支付", new DialogInterface.OnClickListener() {

                                    public void onClick(DialogInterface dialog, int which) {

                                        getP().XCreatePreOrderByCartId("balance");
                                    }
                                });
                                builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {

                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                });
                                builder.show();
                            }else{
                                Router.newIntent(this).to(PayPopsActivity.class)
                                        .putInt("isLattice", isLattice)
                                        .launch();
                                overridePendingTransition(0, 0);
                                finish();
                            }
                            break;
                        }
                        // Mode 0 pays the existing order_number through payOrderBalance instead of
                        // a pre-order call, and its dialog uses the launcher icon.
                        if(isLattice==0){
                            if(InfoUtil.getuseTradePwd().equals("0")){
                                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                                builder.setIcon(R.drawable.ic_launcher);
                                builder.setTitle("提示框");
                                builder.setMessage("您还没有设置支付密码，是否现在设置，或者选择不设置直接支付");
                                builder.setPositiveButton("去设置", new DialogInterface.OnClickListener() {

                                    public void onClick(DialogInterface dialog, int which) {
                                        Router.newIntent(PayPopActivity.this).to(PayPasswordActivity.class)
                                                .launch();
                                    }
                                });
                                builder.setNegativeButton("不设置，直接支付", new DialogInterface.OnClickListener() {

                                    public void onClick(DialogInterface dialog, int which) {

                                        getP().payOrderBalance(order_number);
                                    }
                                });
                                builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {

                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                });
                                builder.show();
                            }else{
                                Router.newIntent(this).to(PayPopsActivity.class)
                                        .putInt("isLattice", isLattice)
                                        .launch();
                                overridePendingTransition(0, 0);
                                finish();
                            }
                            break;
                        }
                        // Mode 4 uses CreatePrePay; its if has no break of its own, so control
                        // reaches the break below.
                        if(isLattice==4){
                            if(InfoUtil.getuseTradePwd().equals("0")){
                                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                                builder.setIcon(R.drawable.ic_launcher);
                                builder.setTitle("提示框");
                                builder.setMessage("您还没有设置支付密码，是否现在设置，或者选择不设置直接支付");
                                builder.setPositiveButton("去设置", new DialogInterface.OnClickListener() {

                                    public void onClick(DialogInterface dialog, int which) {
                                        Router.newIntent(PayPopActivity.this).to(PayPasswordActivity.class)
                                                .launch();
                                    }
                                });
                                builder.setNegativeButton("不设置，直接支付", new DialogInterface.OnClickListener() {

                                    public void onClick(DialogInterface dialog, int which) {

                                        getP().CreatePrePay("balance");
                                    }
                                });
                                builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {

                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                });
                                builder.show();
                            }else{
                                Router.newIntent(this).to(PayPopsActivity.class)
                                        .putInt("isLattice", isLattice)
                                        .launch();
                                overridePendingTransition(0, 0);
                                finish();
                            }
                        }
                        break;
                    // Code 1 first checks whether the package used in goLeele is installed; if so
                    // it requests a pre-pay for InfoUtil.getOrderID(), otherwise it offers to open
                    // a download page in the browser.
                    case 1:
                        if(MapUtil.isInstallByread(this, "com.bjff.rebate")){
                            getP().CreateLeleePrePay(InfoUtil.getOrderID());
                        }else {
                            new AlertDialog.Builder(this).setTitle("提示")
                                    .setMessage("是否下载乐利")
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            FileUtils.openURL(PayPopActivity.this,"http://www.lelee.com/m.html");
                                        }
                                    })
                                    .setNegativeButton("取消",null)
                                    .show();
                        }
                        break;
                    // Codes 2, 3 and 4 share one dispatch shape: modes 2, 21, 22 and 4 pass the
                    // channel name "weixin", "alipay" or "ccbpay" to their pre-order call, mode 3
                    // passes total_money with it to CreateRechargePay, and modes 0 and 1 use calls
                    // that take order_number and total_money.
                    case 2:
                        if(isLattice==1){
                            getP().getLatticeOrderWxPrePay(order_number,total_money);
                            break;
                        }else if(isLattice==2){
                            getP().CreatePreOrder("weixin");
                            break;
                        }else if(isLattice==21){
                            getP().XCreatePreOrderByProductId("weixin");
                            break;
                        }else if(isLattice==22){
                            getP().XCreatePreOrderByCartId("weixin");
                            break;
                        }else if(isLattice==3){
                            getP().CreateRechargePay(total_money,"weixin");
                            break;
                        }
                        if(isLattice==0){
                            getP().getOrderWxPrePay3(order_number,total_money);
                            break;
                        }else if(isLattice==4){
                            getP().CreatePrePay("weixin");
                            break;
                        }
                        // Reached only for a mode matched by none of the branches above, which
                        // then sends no request.
                        break;
                    case 3:
                        if(isLattice==1){
                            getP().GetAliPrePay(order_number,total_money);
                            break;
                        }else if(isLattice==2){
                            getP().CreatePreOrder("alipay");
                            break;
                        }else if(isLattice==21){
                            getP().XCreatePreOrderByProductId("alipay");
                            break;
                        }else if(isLattice==22){
                            getP().XCreatePreOrderByCartId("alipay");
                            break;
                        }else if(isLattice==3){
                            getP().CreateRechargePay(total_money,"alipay");
                            break;
                        }
                        if(isLattice==0){
                            getP().getAliPayPrePay2(order_number,total_money);
                            break;
                        }else if(isLattice==4){
                            getP().CreatePrePay("alipay");
                            break;
                        }
                        break;
                    case 4:
                        if(isLattice==1){
                            getP().GetAliPrePay(order_number,total_money);
                            break;
                        }else if(isLattice==2){
                            getP().CreatePreOrder("ccbpay");
                            break;
                        }else if(isLattice==21){
                            getP().XCreatePreOrderByProductId("ccbpay");
                            break;
                        }else if(isLattice==22){
                            getP().XCreatePreOrderByCartId("ccbpay");
                            break;
                        }else if(isLattice==3){
                            getP().CreateRechargePay(total_money,"ccbpay");
                            break;
                        }
                        // In mode 0 this channel uses CreateCCBPay, which takes no order arguments
                        // here.
                        if(isLattice==0){
                            getP().CreateCCBPay();
                            break;
                        }else if(isLattice==4){
                            getP().CreatePrePay("ccbpay");
                            break;
                        }
                        break;
                    default:
                        break;
                }

            break;
            // Same slide-out close as onBackPressed.
            case R.id.iv_c:
                Animation ani= AnimationUtil.bottompopclose();
                rlPop.startAnimation(ani);
                ani.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        finish();
                        overridePendingTransition(0, 0);

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                break;
            case R.id.ll_yue:
                ivYue.setBackgroundResource(R.mipmap.icon_t);
                ivLeele.setBackgroundResource(R.mipmap.icon_f);
                ivWx.setBackgroundResource(R.mipmap.icon_f);
                ivZfb.setBackgroundResource(R.mipmap.icon_f);
                ivCcb.setBackgroundResource(R.mipmap.icon_f);
                // Selecting the balance row sets code 0; setBalance can make this row unclickable
                // when the balance is below the required amount.
                pay=0;
                break;
            case R.id.ll_leele:
                ivYue.setBackgroundResource(R.mipmap.icon_f);
                ivLeele.setBackgroundResource(R.mipmap.icon_t);
                ivWx.setBackgroundResource(R.mipmap.icon_f);
                ivZfb.setBackgroundResource(R.mipmap.icon_f);
                ivCcb.setBackgroundResource(R.mipmap.icon_f);
                // Code 1 routes the pay button to the installed-package check.
                pay=1;
                break;
            default:
                break;
        }
    }

    /**
     * Repeats the request the pay button sends for code 2 in mode 0, using the current
     * order_number and total_money.
     */
    public void toRecharge(){
        getP().getOrderWxPrePay3(order_number,total_money);
    }
}
