/*
 * Shows the result of a payment or top-up passed in the launching Intent, then closes itself.
 * onCreate sets the layout and status bar, then init reads the "status" extra: "1" counts as
 * success, anything else counts as failure, including a missing extra. InfoUtil.getPay() equal to
 * "2" picks the top-up wording over the payment wording. On success it also asks
 * AppDavikActivityMgr to remove the screens held in PayActivity.activity and
 * RePayActivity.activity, and in every case the screen finishes itself 500 ms later.
 */
package com.sytalin.www.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.gyf.barlibrary.ImmersionBar;
import com.jingewenku.abrahamcaijin.commonutil.AppDavikActivityMgr;
import com.sytalin.www.R;
import com.sytalin.www.user.base.BaseActivity;
import com.sytalin.www.user.config.AnyEventType;
import com.sytalin.www.user.present.MainPresent;
import com.sytalin.www.user.utils.InfoUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PaymentActivity extends BaseActivity {

    /**
     * Returns 0; onCreate sets the layout itself with setContentView.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public MainPresent newP() {
        return null;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onDataSynEvent(AnyEventType s) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.pop).init();
        init();


    }

    private void init() {
        Intent intent = getIntent();
        if (intent != null) {
            String order_number = intent.getStringExtra("orderNumber");
            String status = intent.getStringExtra("status");
            String type = intent.getStringExtra("type");
            // "1".equals(status) is false for a null status, so a missing extra shows the failure
            // toast.
            if ("1".equals(status)) {
               if(InfoUtil.getPay().equals("2")){
                   showToast("充值成功");
               }else {
                   showToast("支付成功");
               }

              // RePayActivity.activity is cleared in that screen's onDestroy, so this refers only
              // to a live instance or null.
              AppDavikActivityMgr.getScreenManager().removeActivity(PayActivity.activity);
                AppDavikActivityMgr.getScreenManager().removeActivity(RePayActivity.activity);
            } else {
                if(InfoUtil.getPay().equals("2")){
                    showToast("充值失败");
                }else {
                    showToast("支付失败");
                }
            }
        }
        setTitle("支付结果");
        // The 500 ms delay keeps the result screen up briefly before it closes; the Handler is
        // created on the main thread because init runs from onCreate.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 500);
    }
}
