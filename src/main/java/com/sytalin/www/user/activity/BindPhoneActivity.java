/*
 * Screen for binding a phone number to the account: the user types a number and a verification
 * code, asks for the code, then submits both to BindPhonePresent. Two text watchers keep one flag
 * per field, and they enable the submit button btDl only while both fields are non-empty. A code
 * request or a submit uses the stored telephone from InfoUtil when there is one, and otherwise the
 * typed number. setTime starts a one-second Timer whose ticks are posted to mHandler, which counts
 * the code button down from 60 and makes it clickable again at zero.
 */
package com.sytalin.www.user.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.router.Router;

import com.jingewenku.abrahamcaijin.commonutil.AppDavikActivityMgr;
import com.sytalin.www.R;
import com.sytalin.www.user.base.BaseActivity;
import com.sytalin.www.user.config.AnyEventType;
import com.sytalin.www.user.present.BindPhonePresent;
import com.sytalin.www.user.utils.InfoUtil;
import com.sytalin.www.user.utils.SoftHideKeyBoardUtil;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BindPhoneActivity extends BaseActivity<BindPhonePresent> {

    @BindView(R.id.et_zh)
    EditText etZh;
    @BindView(R.id.et_yzm)
    EditText etYzm;
    @BindView(R.id.bt_yzm)
    TextView btYzm;
    @BindView(R.id.rl_dl)
    AutoRelativeLayout rlDl;
    @BindView(R.id.bt_dl)
    TextView btDl;
    @BindView(R.id.bg)
    AutoLinearLayout bg;
    /**
     * Set by the watchers: isZH tracks the number field and isYZM tracks the code field, and both
     * must be true for btDl to be enabled.
     */
    boolean isZH = false;
    boolean isYZM = false;
    String tel = "";

    /**
     * Seconds left on the code-button countdown; it is static, so every instance of this screen
     * shares it.
     */
    private static int time;
    /**
     * Non-null only while a countdown runs. setTime checks it to avoid starting a second Timer,
     * and mHandler cancels it when the count ends.
     */
    private Timer timer;
    protected static final int MSG_WHAT = 0;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public BindPhonePresent newP() {
        return new BindPhonePresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_bind_phone);
        // Binding must come after baseSetContentView so the views exist, and init must come after
        // binding because it uses etYzm and etZh.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        setTitle("绑定手机");
        etYzm.addTextChangedListener(watcherYZM);
        etZh.addTextChangedListener(watcherZH);
        SoftHideKeyBoardUtil.assistActivity(this);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(AnyEventType loginEvent) {

    }

    private TextWatcher watcherZH = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // The flag follows the field: only an empty field clears it.
            if (charSequence.length() == 0) {
                isZH = false;
            } else {
                isZH = true;
            }
            // Both watchers run this same check, so typing in either field tests the button again
            // against the other field's last known state.
            if (isZH && isYZM) {
                btDl.setBackgroundResource(R.drawable.shape_btn_01);
                btDl.setEnabled(true);
            } else {
                btDl.setBackgroundResource(R.drawable.shape_btn_03);
                btDl.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }

    };

    private TextWatcher watcherYZM = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // This follows the same rule as the number field: only an empty field marks the code
            // as missing.
            if (charSequence.length() == 0) {
                isYZM = false;
            } else {
                isYZM = true;
            }
            if (isZH && isYZM) {
                btDl.setBackgroundResource(R.drawable.shape_btn_01);
                btDl.setEnabled(true);
            } else {
                btDl.setBackgroundResource(R.drawable.shape_btn_03);
                btDl.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }

    };

    /**
     * Each call resets the count to 60, but a Timer is made only when none exists. A call during a
     * running countdown therefore restarts it at 60 without adding a second Timer. The first tick
     * fires at once, so the button shows (59) right away.
     */
    public void setTime() {
        time = 60;
        if (timer == null) {
            timer = new Timer();
            timer.schedule(new TimerTask() {

                @Override
                public void run() {
                    // A TimerTask runs on the Timer's own thread, so the tick is handed to
                    // mHandler, which handles it on the thread that created the activity, where
                    // views may be changed.
                    mHandler.sendEmptyMessage(MSG_WHAT);
                }
            }, 0, 1000);
        }
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_WHAT:
                    // Example: after setTime, sixty ticks show (59) down to (0). The next tick
                    // finds 0, restores the label, makes the button clickable and cancels the
                    // Timer, about 60 seconds after the start.
                    if (time > 0) {
                        time--;
                        btYzm.setText("(" + time + ")");
                        btYzm.setClickable(false);
                    } else {
                        btYzm.setText("获取");
                        btYzm.setClickable(true);
                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Opens StartActivity and finishes this screen; it is public so code outside this class can
     * call it.
     */
    public void goTab() {
        Router.newIntent(this).to(StartActivity.class).launch();
        finish();
    }

    /**
     * A gap of more than 100 px between the root view's height and the bottom of the visible frame
     * is taken as an open soft keyboard, and main is scrolled so the bottom of scroll lines up
     * with the visible bottom. Example: root 1920 and visible bottom 1100 give a gap of 820;
     * scroll at y 900 with height 300 ends at 1200, so main scrolls up by 100. Otherwise main
     * scrolls back to 0.
     */
    public void addLayoutListener(final View main, final View scroll) {
        main.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                main.getWindowVisibleDisplayFrame(rect);
                if (main.getRootView().getHeight() - rect.bottom > 100) {
                    int[] location = new int[2];
                    scroll.getLocationInWindow(location);
                    int srollHeight = (location[1] + scroll.getHeight()) - rect.bottom;
                    main.scrollTo(0, srollHeight);
                } else {
                    main.scrollTo(0, 0);
                }
            }
        });
    }

    @OnClick({R.id.bt_zc, R.id.iv_cone, R.id.bt_yzm, R.id.bt_dl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_zc:
                // Goes to LoginActivity and finishes this screen, so Back does not return here.
                Router.newIntent(this).to(LoginActivity.class).launch();
                finish();
                break;
            case R.id.iv_cone:
                // Asks the activity manager to close every activity it tracks, not only this one.
                AppDavikActivityMgr.getScreenManager().removeAllActivity();
                break;
            case R.id.bt_yzm:
                // A stored telephone wins: when InfoUtil has one, the typed number is ignored,
                // though the number field must still be non-empty before btDl is enabled.
                if (InfoUtil.getTelephone().equals("")) {
                    tel = etZh.getText().toString();
                } else {
                    tel = InfoUtil.getTelephone();
                }
                getP().SendMsg_V2(tel);
                break;
            case R.id.bt_dl:
                if (InfoUtil.getTelephone().equals("")) {
                    tel = etZh.getText().toString();
                } else {
                    tel = InfoUtil.getTelephone();
                }
                // Sends the chosen number together with the code exactly as typed; no format check
                // happens here.
                getP().BindUser(tel, etYzm.getText().toString());
                break;
        }
    }
}
