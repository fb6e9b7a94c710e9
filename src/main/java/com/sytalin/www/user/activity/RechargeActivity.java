/*
 * Balance top-up screen. It loads recharge amounts from RechargePresent into a three-column grid
 * and builds an explanation text from the same list. Tapping an amount posts an "amount" EventBus
 * event, and onDataSynEvent turns that event into the current amount field and the stored InfoUtil
 * amount. Payment rows are shown or hidden from InfoUtil.getTopUpPay flags, and a row tap records
 * the choice in pay. The pay button opens PayPopActivity with the current amount. Pay hands an
 * info string to PaymentSDK, and ccb opens WebActivity with a URL.
 */
package com.sytalin.www.user.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xrecyclerview.RecyclerItemCallback;

import com.sytalin.www.R;
import com.sytalin.www.user.adapter.AmountListAdapter;
import com.sytalin.www.user.base.BaseActivity;
import com.sytalin.www.user.config.AnyEventType;
import com.sytalin.www.user.model.AmountListModel;
import com.sytalin.www.user.present.RechargePresent;
import com.sytalin.www.user.utils.InfoUtil;
import com.zhy.autolayout.AutoLinearLayout;

import ezy.sdk3rd.social.PaymentSDK;
import ezy.sdk3rd.social.sdk.OnSucceed;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RechargeActivity extends BaseActivity<RechargePresent> {


    @BindView(R.id.lv_list)
    RecyclerView lvList;
    @BindView(R.id.bt_pay)
    TextView btPay;
    AmountListAdapter adapter;
    /**
     * Chosen payment row, set by onViewClicked: 1 for the wx row, 2 for zfb and 3 for ccb. Pay
     * reads it to choose the platform name.
     */
    int pay = 1;
    @BindView(R.id.iv_wx)
    ImageView ivWx;
    @BindView(R.id.ll_wx)
    AutoLinearLayout llWx;
    @BindView(R.id.iv_zfb)
    ImageView ivZfb;
    @BindView(R.id.ll_zfb)
    AutoLinearLayout llZfb;
    @BindView(R.id.iv_ccb)
    ImageView ivCcb;
    @BindView(R.id.ll_ccb)
    AutoLinearLayout llCcb;
    @BindView(R.id.tv_sm)
    TextView tvSm;
    /**
     * Current top-up amount. It is replaced by the first list entry in setAmountList and by each
     * "amount" event, and it is sent to PayPopActivity as total_money.
     */
    String amount = "0.01";

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public RechargePresent newP() {
        return new RechargePresent();
    }


    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(AnyEventType loginEvent) {
        // Only "amount" messages are handled, and the first string in the event carries the chosen
        // amount.
        if (loginEvent.getMsg().equals("amount")){
            showLog(loginEvent.getStrings().get(0));
            amount = loginEvent.getStrings().get(0);
            InfoUtil.setAmount(amount);
            // Rebinds every grid cell after the amount changes, so cells can redraw against the
            // new value.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_recharge);
        setTitle("余额充值");
        setRightT("明细");
        ButterKnife.bind(this);
        // Entries 0, 1 and 2 of getTopUpPay control the wx, zfb and ccb rows. "0" hides a row and
        // any other value shows it, so the list needs at least three entries.
        if (InfoUtil.getTopUpPay().get(0).equals("0")){
            llWx.setVisibility(View.GONE);
        }else {
            llWx.setVisibility(View.VISIBLE);
        }
        if (InfoUtil.getTopUpPay().get(1).equals("0")){
            llZfb.setVisibility(View.GONE);
        }else {
            llZfb.setVisibility(View.VISIBLE);
        }
        if (InfoUtil.getTopUpPay().get(2).equals("0")){
            llCcb.setVisibility(View.GONE);
        }else {
            llCcb.setVisibility(View.VISIBLE);
        }
        lvList.setLayoutManager(new GridLayoutManager(this,3));
        // Requests the amount list on start; Retry sends the same request again.
        getP().getRechargeAmountList();
    }

    @Override
    protected void Retry(){
        getP().getRechargeAmountList();
    }

    /**
     * Builds a fresh adapter on every call and defaults both amount and the stored InfoUtil amount
     * to the first entry, so the list must not be empty.
     */
    public void setAmountList(AmountListModel model){
        adapter = new AmountListAdapter(this);
        InfoUtil.setAmount(model.list.get(0).amount);
        amount = model.list.get(0).amount;
        adapter.setRecItemClick(new RecyclerItemCallback<AmountListModel.ListBean, AmountListAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, AmountListModel.ListBean model, int tag, AmountListAdapter.ViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
                ArrayList<String> ss = new ArrayList<>();
                ss.add(model.amount);
                // The tap does not set amount directly: it posts an event, and onDataSynEvent
                // applies it on the main thread.
                EventBus.getDefault().post(new AnyEventType("amount",ss));
            }
        });
        String s = "";
        String lastAmount = model.list.get(model.list.size()-1).amount;
        s += "充值说明\n\n";
        s += "1.";
        for (AmountListModel.ListBean bean : model.list){
            // Entries matching the last amount end with ";" and all others end with "、". For
            // amounts 100, 200 and 500, the first two clauses end with "、" and the last with ";".
            // Because this compares values, an earlier entry equal to the last amount also gets
            // ";".
            if (bean.amount.equals(lastAmount)){
                s += "充值"+bean.amount+"元即送"+bean.payAmount+"元;";
            }else {
                s += "充值"+bean.amount+"元即送"+bean.payAmount+"元、";
            }
        }
        s +="\n\n2.充值本额不可提现、转移、转赠，账户余额无有效期；";
        s += "\n\n3.根据全国税务局规定，预充值业务只能在充值时开增值税普通发票，且用储存消费时不在另外开具发票；";
        tvSm.setText(s);
        adapter.setData(model.list);
        lvList.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the stored amount when the screen is destroyed, so a later screen does not read
        // this one's selection.
        InfoUtil.setAmount("");
    }

    @Override
    public void setRight() {
        super.setRight();
        // The right-hand title action opens the balance history list.
        Router.newIntent(this).to(RechargeListActivity.class).launch();
    }

    public void ccb(String payUrl) {
        Router.newIntent(this).to(WebActivity.class).putString("web",payUrl).launch();
    }

    /**
     * Maps pay 1 to "wxpay" and 2 to "alipay", and passes info to PaymentSDK unchanged. The screen
     * finishes only in the success callback.
     */
    public void Pay(String info) {
        String platform = "";
        String data = "";
        switch (pay){
            case 1:
                platform = "wxpay";
                data = info;
                break;
            case 2:
                platform = "alipay";
                data = info;
                break;
        }
        PaymentSDK.pay(this, platform, data, new OnSucceed<String>() {
            @Override
            public void onSucceed(String s) {
                finish();
            }
        });
    }

    @OnClick({R.id.ll_wx, R.id.ll_zfb, R.id.ll_ccb, R.id.bt_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_wx:
                // Each row tap sets pay, then gives icon_t to the chosen row's icon and icon_f to
                // the other two, so exactly one row looks selected.
                pay = 1;
                ivWx.setBackgroundResource(R.mipmap.icon_t);
                ivZfb.setBackgroundResource(R.mipmap.icon_f);
                ivCcb.setBackgroundResource(R.mipmap.icon_f);
                break;
            case R.id.ll_zfb:
                pay = 2;
                ivWx.setBackgroundResource(R.mipmap.icon_f);
                ivZfb.setBackgroundResource(R.mipmap.icon_t);
                ivCcb.setBackgroundResource(R.mipmap.icon_f);
                break;
            case R.id.ll_ccb:
                pay = 3;
                ivWx.setBackgroundResource(R.mipmap.icon_f);
                ivZfb.setBackgroundResource(R.mipmap.icon_f);
                ivCcb.setBackgroundResource(R.mipmap.icon_t);
                break;
            case R.id.bt_pay:
                // Sends the current amount together with fixed order_number and isLattice values;
                // the value in pay is not passed on.
                Router.newIntent(this).to(PayPopActivity.class).putString("order_number", "alipay").putString("total_money", amount).putInt("isLattice", 3).launch();
                break;
        }
    }
}
