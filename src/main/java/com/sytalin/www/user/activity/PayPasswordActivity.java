/*
 * Runs the screen that sets the payment password. Each of the four input fields has a watcher that
 * records whether the field is non-empty, and the submit button is enabled only when all four
 * flags are true. The code button asks the presenter to send a code to the resolved phone number.
 * The countdown on that button starts only when setTime is called: a background Timer posts one
 * message per second to mHandler, which counts the static time field down on the main thread.
 * Submitting checks that the two password fields match, then passes the phone, the new password
 * and the code to the presenter's settradepwd.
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
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytalin.www.R;
import com.sytalin.www.user.base.BaseActivity;
import com.sytalin.www.user.config.AnyEventType;
import com.sytalin.www.user.present.PayPasswordPresent;
import com.sytalin.www.user.utils.InfoUtil;
import com.sytalin.www.user.utils.LogUtil;
import com.xw.repo.XEditText;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayPasswordActivity extends BaseActivity<PayPasswordPresent> {
    @BindView(R.id.et_zh)
    EditText etZh;
    @BindView(R.id.et_yzm)
    EditText etYzm;
    @BindView(R.id.bt_yzm)
    TextView btYzm;
    @BindView(R.id.et_mm)
    XEditText etMm;
    @BindView(R.id.bt_dl)
    TextView btDl;
    @BindView(R.id.et_emm)
    XEditText etEmm;
    @BindView(R.id.bg)
    AutoLinearLayout bg;

    /**
     * One flag per field, each true while that field is non-empty. Every watcher recomputes the
     * button from all four flags, so the button state changes only when some field's text changes.
     */
    boolean isMM = false;
    boolean isEMM = false;
    boolean isZH = false;
    boolean isYZM = false;
    /**
     * Recomputed on every click in onViewClicked, so a value set in init can be replaced by later
     * typing when no stored phone exists.
     */
    String tel = "";

    private TextWatcher watcherZH = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The flag clears only when the field is left empty. Any other edit leaves the flag
            // true.
            if (s.length() == 0) {
                isZH = false;
            } else {
                isZH = true;
            }
            if (isZH && isMM && isYZM && isEMM) {
                btDl.setBackgroundResource(R.drawable.shape_btn_01);
                btDl.setEnabled(true);
            } else {
                btDl.setBackgroundResource(R.drawable.shape_btn_03);
                btDl.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * Same rule as watcherZH, for the new password field; the flag follows emptiness only, not
     * length or content.
     */
    private TextWatcher watcherMM = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() == 0) {
                isMM = false;
            } else {
                isMM = true;
            }
            if (isZH && isMM && isYZM && isEMM) {
                btDl.setBackgroundResource(R.drawable.shape_btn_01);
                btDl.setEnabled(true);
            } else {
                btDl.setBackgroundResource(R.drawable.shape_btn_03);
                btDl.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    private TextWatcher watcherEMM = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The three numbers are joined with no separator, so start 0, before 0, count 1 logs
            // "co001".
            LogUtil.Log("co" + start + before + count);

            if (s.length() == 0) {
                isEMM = false;
            } else {
                isEMM = true;
            }
            if (isZH && isMM && isYZM && isEMM) {
                btDl.setBackgroundResource(R.drawable.shape_btn_01);
                btDl.setEnabled(true);
            } else {
                btDl.setBackgroundResource(R.drawable.shape_btn_03);
                btDl.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * Tracks the verification code field; an empty code keeps the submit button disabled.
     */
    private TextWatcher watcherYZM = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() == 0) {
                isYZM = false;
            } else {
                isYZM = true;
            }
            if (isZH && isMM && isYZM && isEMM) {
                btDl.setBackgroundResource(R.drawable.shape_btn_01);
                btDl.setEnabled(true);
            } else {
                btDl.setBackgroundResource(R.drawable.shape_btn_03);
                btDl.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    private Timer timer;
    /**
     * 60秒后可重新获取验证码
     */
    private static int time;
    protected static final int MSG_WHAT = 0;
    /**
     * 更新通知
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_WHAT:
                    if (time > 0) {
                        time--;
                        btYzm.setText("(" + time + ")");
                        btYzm.setClickable(false);
                    } else {
                        btYzm.setText("获取");
                        btYzm.setClickable(true);
                        // The null check stops a second cancel if a tick is already queued after
                        // the timer was cleared.
                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                        }
                    }
                    break;

                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pans the window instead of resizing it, so the focused field stays visible when the
        // keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        baseSetContentView(R.layout.activity_pay_password);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        setTitle("找回密码");
        // A stored phone number locks the account field and switches the title to the
        // change-password wording.
        if (!InfoUtil.getTelephone().equals("")) {//手机号
            etZh.setText(InfoUtil.getTelephone());
            tel = InfoUtil.getTelephone();
            // A null key listener stops keyboard edits, so the stored number cannot be changed
            // here.
            etZh.setKeyListener(null);
            setTitle("修改支付密码");
            // The flag is set by hand because setText above runs before the watchers are attached,
            // so watcherZH never sees that text.
            isZH = true;
        }
        etYzm.addTextChangedListener(watcherYZM);
        etZh.addTextChangedListener(watcherZH);
        etMm.addTextChangedListener(watcherMM);
        etEmm.addTextChangedListener(watcherEMM);

    }

    public void setTime() {
        // Resets the count even while a timer runs, but creates a timer only when none exists, so
        // repeated calls restart the countdown without adding a second timer.
        time = 60;
        if (timer == null) {
            timer = new Timer();
            timer.schedule(new TimerTask() {

                @Override
                public void run() {
                    mHandler.sendEmptyMessage(MSG_WHAT);
                }
            }, 0, 1000);
        }
    }

    public void goTab() {
        finish();
    }

    @Override
    public PayPasswordPresent newP() {
        return new PayPasswordPresent();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(AnyEventType loginEvent) {

    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }



    /**
     * Scrolls main so that the bottom of scroll sits at the bottom of the visible frame whenever
     * more than 100 px of the root is hidden. For example, with a root height of 1920, rect.bottom
     * 1100 and scroll spanning 900 to 1300, 820 px is hidden and main scrolls by 200; otherwise
     * the scroll resets to 0.
     */
    public void addLayoutListener(final View main, final View scroll) {

        main.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                main.getWindowVisibleDisplayFrame(rect);
                int mainInvisibleHeight = main.getRootView().getHeight() - rect.bottom;
                if (mainInvisibleHeight > 100) {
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

    @OnClick({R.id.bt_yzm, R.id.bt_dl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_yzm:
                // The stored phone takes precedence over the field text, as in the submit branch.
                if (InfoUtil.getTelephone().equals("")) {//手机号
                    tel = etZh.getText().toString();
                } else {
                    tel = InfoUtil.getTelephone();
                }
                // The countdown is not started here; it begins only through setTime.
                getP().SendMsg_V2(tel);
                break;
            case R.id.bt_dl:
                if (InfoUtil.getTelephone().equals("")) {//手机号
                    tel = etZh.getText().toString();
                } else {
                    tel = InfoUtil.getTelephone();
                }
                // etEmm's text is not sent; it must match etMm.
                if (!etMm.getText().toString().equals(etEmm.getText().toString())) {
                    showToast("两次密码不一致！");
                    break;
                }
                // Arguments are, in order, the phone, the new password and the verification code.
                getP().settradepwd(tel,etMm.getText().toString(),etYzm.getText().toString());
                break;
            default:
                break;
        }
    }
}
