/*
 * Handles payment for one lattice of a cabinet read from a QR code, then tracks the lattice
 * opening. onCreate takes the cabinet and lattice ids out of the stored QR string and asks the
 * presenter for the product, which setOrder then shows. nowType picks one of three stages for
 * changeView: 0 pay, 1 opening, 2 done. A "LatticePay" event with an order id moves to stage 1 and
 * starts a Timer that polls the open state every second, until toSul stops it and moves to stage
 * 2. onDestroy clears the stored QR string, the static activity and the Timer.
 */
package com.sytalin.www.user.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.router.Router;

import com.sytalin.www.R;
import com.sytalin.www.user.base.BaseActivity;
import com.sytalin.www.user.config.AnyEventType;
import com.sytalin.www.user.model.GetLatticePayModel;
import com.sytalin.www.user.present.GetLatticePayPresent;
import com.sytalin.www.user.utils.InfoUtil;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GetLatticePayActivity extends BaseActivity<GetLatticePayPresent> {


    @BindView(R.id.iv_sj1)
    ImageView ivSj1;
    @BindView(R.id.iv_sj2)
    ImageView ivSj2;
    @BindView(R.id.iv_sj3)
    ImageView ivSj3;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_ze)
    TextView tvZe;
    @BindView(R.id.ll_pay)
    AutoLinearLayout llPay;
    @BindView(R.id.tv_call)
    TextView tvCall;
    @BindView(R.id.ll_opening)
    AutoLinearLayout llOpening;
    @BindView(R.id.tv_t3)
    TextView tvT3;
    @BindView(R.id.tv_t4)
    TextView tvT4;
    @BindView(R.id.ll_sul)
    AutoLinearLayout llSul;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.sc_ll)
    ScrollView scLl;
    /**
     * Set only by the LatticePay event; toOpening does nothing while it is empty.
     */
    String orderId;
    /**
     * cabinetId and latticeId are parsed from the QR string in onCreate and stay null when the
     * string does not match.
     */
    String cabinetId;
    String latticeId;

    /**
     * Holds the most recently created instance, set in onCreate and cleared when it is destroyed.
     */
    public static Activity activity;
    /**
     * Current stage: 0 paying, 1 opening, 2 finished. changeView must be called after each change
     * to update the panels.
     */
    int nowType = 0;
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public GetLatticePayPresent newP() {
        return new GetLatticePayPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_lattice_pay);
        ButterKnife.bind(this);
        setTitle("订单支付");
        String qrcode = InfoUtil.getQRCode();
        // Expects a form like "...?cabinetid=12&latticeid=3". The first pair gives cabinet "12"
        // and the second gives lattice "3", decided by position rather than by name. A string with
        // more than one "?", or with fewer than two pairs, is skipped.
        if(qrcode.contains("cabinetid")&&qrcode.contains("latticeid")){
            String[] urlParts = qrcode.split("\\?");
            if(urlParts.length>1){
                String[] params = urlParts[1].split("&");
                if(urlParts.length==2&&params.length>1){
                    // The limit -1 keeps an empty value, so "cabinetid=" gives ["cabinetid", ""]
                    // and an empty id instead of a one-element array. A pair with no = still has
                    // no index 1.
                    String[] cabinetPair = params[0].split("=", -1);
                    String[] latticePair= params[1].split("=", -1);
                    cabinetId=cabinetPair[1];
                    latticeId=latticePair[1];
                    getP().getLatticeProductInfo(cabinetPair[1],latticePair[1]);
                }
            }
        }
        activity=this;
        changeView();
        // fromHtml renders the font tag, so only the number part is coloured.
        tvCall.setText(Html.fromHtml("客服服务电话:<font color='#5ab7ed'>400-000-0000</font>"));
    }

    /**
     * Each branch shows exactly one of the three panels and the matching marker image from ivSj1
     * to ivSj3. Stages 1 and 2 also restyle tvT3 and tvT4. Any value other than 0, 1 or 2 changes
     * nothing.
     */
    private void changeView(){
        if(nowType==0){
            llPay.setVisibility(View.VISIBLE);
            llOpening.setVisibility(View.GONE);
            llSul.setVisibility(View.GONE);
            ivSj1.setVisibility(View.VISIBLE);
            ivSj2.setVisibility(View.GONE);
            ivSj3.setVisibility(View.GONE);
        }else if(nowType==1){
            llPay.setVisibility(View.GONE);
            llSul.setVisibility(View.GONE);
            llOpening.setVisibility(View.VISIBLE);
            ivSj1.setVisibility(View.GONE);
            ivSj3.setVisibility(View.GONE);
            ivSj2.setVisibility(View.VISIBLE);
            tvT3.setBackgroundColor(getResources().getColor(R.color.base));
            tvT3.setTextColor(Color.parseColor("#ffffff"));
            tvT4.setBackground(getResources().getDrawable(R.drawable.round_right_white_15));
        }else if(nowType==2){
            llPay.setVisibility(View.GONE);
            llOpening.setVisibility(View.GONE);
            llSul.setVisibility(View.VISIBLE);
            ivSj1.setVisibility(View.GONE);
            ivSj2.setVisibility(View.GONE);
            ivSj3.setVisibility(View.VISIBLE);
            tvT3.setBackgroundColor(getResources().getColor(R.color.base));
            tvT3.setTextColor(Color.parseColor("#ffffff"));
            tvT4.setBackground(getResources().getDrawable(R.drawable.round_right_org_15));
            tvT4.setTextColor(Color.parseColor("#ffffff"));
        }
    }

    public void setOrder(GetLatticePayModel order){
        tvName.setText(order.getName());
        // Joining with an empty string turns the price into text; the raw value is shown with no
        // formatting.
        tvZe.setText(order.getPrice()+"");
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(AnyEventType loginEvent) {
        // The event's first string is taken as the order id. The panel switch comes before polling
        // starts, so stage 1 shows while the first poll is still a second away.
        if(loginEvent.getMsg().equals("LatticePay")){
            orderId = loginEvent.getStrings().get(0);
            nowType=1;
            changeView();
            toOpening();
        }
    }

    @OnClick(R.id.tv_pay)
    public void onTvPayClicked() {
        // The cabinet and lattice ids are sent under the order_number and total_money keys, with
        // isLattice set to 1 alongside them.
        Router.newIntent(this).to(PayPopActivity.class)
                .putString("order_number",cabinetId)
                .putString("total_money",latticeId)
                .putInt("isLattice",1)
                .launch();
    }
    @OnClick(R.id.tv_call)
    public void onTvCallClicked() {
    }
    @OnClick(R.id.tv_close)
    public void onTvCloseClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        InfoUtil.setQRCode("");
        // Clears the static reference only while it still points here, so destroying an older
        // instance does not drop a newer one.
        if(activity==this){
            activity=null;
        }
        if(timer!=null){
            timer.cancel();
            timer=null;
        }
    }

    /**
     * Created with the activity. toSul and onDestroy cancel it and set it to null, and toOpening
     * makes a new one when needed, since a cancelled Timer takes no more tasks.
     */
    Timer timer = new Timer();
    public void toOpening(){
        if(!TextUtils.isEmpty(orderId)){
            if(timer == null){
                timer = new Timer();
            }
            // poll the lattice open state every second
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer's thread, not the main thread, once a second, starting one
                    // second after toOpening.
                    getP().GetLatticeOpenStateByOrderId(orderId);
                }
            },1000,1000);
        }
    }

    /**
     * Stops polling before switching to stage 2, so no more open-state requests follow; it is
     * public so code outside this class can call it.
     */
    public void toSul(){
        if(timer!=null){
            timer.cancel();
            timer=null;
        }
        nowType=2;
        changeView();
    }

}
