/*
 * Shows the stored telephone number and lets the user request a verification code, submit the
 * entered code, or close the screen, with each action passed to RePhonePresent. setTime starts a
 * countdown on the code button. A Timer thread posts MSG_WHAT once per second, and mHandler
 * decrements the shared time value, shows it on the button and keeps the button unclickable. At
 * zero it restores the button and cancels the timer. Closing clears stored info and opens
 * LoginActivity.
 */
package com.sytalin.www.user.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.router.Router;

import com.gyf.barlibrary.ImmersionBar;
import com.jingewenku.abrahamcaijin.commonutil.AppValidationMgr;
import com.sytalin.www.R;
import com.sytalin.www.user.base.BaseActivity;
import com.sytalin.www.user.present.RePhonePresent;
import com.sytalin.www.user.utils.InfoUtil;

import java.util.Timer;
import java.util.TimerTask;

public class RePhoneActivity extends BaseActivity<RePhonePresent> {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_yzm)
    EditText etYzm;
    @BindView(R.id.tv_su)
    TextView tvSu;
    @BindView(R.id.bt_yzm)
    TextView btYzm;
    /**
     * Remaining countdown seconds, written by setTime and read by mHandler; it is static, so every
     * instance of this activity shares one value.
     */
    private static int time;
    private Timer timer;
    protected static final int MSG_WHAT = 0;
    /**
     * Created with the no-argument constructor on the thread that builds the activity, so timer
     * ticks posted from the Timer thread run here, where the button may be updated. Trace: setTime
     * sets 60, and the first tick, with no delay, shows 59. The sixtieth tick shows 0, and the
     * sixty-first restores the button and stops the timer.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_WHAT:
                    if (time > 0) {
                        time--;
                        btYzm.setText("倒计时(" + time + ")");
                        btYzm.setClickable(false);
                    } else {
                        btYzm.setText("获取验证码");
                        btYzm.setClickable(true);
                        // Setting timer back to null lets the next setTime call create a fresh
                        // Timer.
                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                        }
                    }
                    break;
                default:
            }
        }
    };
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public RePhonePresent newP() {
        return new RePhonePresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_re_phone);
        // Must follow setContentView and come before the setText below, because tvPhone and the
        // other fields are only assigned by this bind.
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.pop).init();
        tvPhone.setText(AppValidationMgr.phoneNoHide(InfoUtil.getTelephone()));
    }

    /**
     * Every call resets time to 60, but a new Timer is created only when none is running. A call
     * in the middle of a countdown therefore restarts it at 60 without adding a second ticking
     * timer.
     */
    public void setTime(){
        time = 60;
        if (timer == null){
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(MSG_WHAT);
                }
            }, 0, 1000);
        }
    }

    @OnClick({R.id.iv_close, R.id.tv_su, R.id.bt_yzm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_yzm:
                // The code is requested for the stored telephone, not for the text shown in
                // tvPhone.
                getP().SendMsg_V2(InfoUtil.getTelephone());
                break;
            case R.id.tv_su:
                // Passes the entered text unchanged; any checking of the code is left to the
                // presenter.
                getP().bindPhone(etYzm.getText().toString());
                break;
            case R.id.iv_close:
                // Stored info is cleared before LoginActivity starts, and finish removes this
                // screen so Back does not return to it.
                InfoUtil.clear();
                Router.newIntent(this).to(LoginActivity.class).launch();
                finish();
                break;
        }
    }
}
