/*
 * Drives a password reset screen in which the phone, code, new-password and confirm-password
 * fields each feed a TextWatcher that records whether the field is non-empty, and the submit
 * button is enabled only while all four are filled. The code button asks the presenter to send a
 * code to the phone number. The submit button first checks that both passwords match, then passes
 * phone, password and code to the presenter. A Timer posts a message each second to a main-thread
 * Handler, which counts the code button down from 60 and makes it clickable again at zero.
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

import cn.droidlover.xdroidmvp.router.Router;

import com.sytalin.www.R;
import com.sytalin.www.user.base.BaseActivity;
import com.sytalin.www.user.config.AnyEventType;
import com.sytalin.www.user.present.PasswordPresent;
import com.sytalin.www.user.utils.InfoUtil;
import com.xw.repo.XEditText;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 密码界面
public class PasswordActivity extends BaseActivity<PasswordPresent> {
    /**
     * Message code the timer posts and the handler matches; the handler ignores any other value.
     */
    protected static final int MSG_WHAT = 0x00000000;
    /**
     * Seconds left on the code button; it is static, so every instance of this activity shares it
     * and it outlives any single instance.
     */
    private static int time = 0;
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
     * Non-empty state of the new-password, confirm-password, phone and code fields; the submit
     * button is enabled only when all four are true.
     */
    boolean isMM = false;
    boolean isEMM = false;
    boolean isZH = false;
    boolean isYZM = false;
    /**
     * Phone number used for the last send or reset request, taken from stored login info when
     * present, otherwise from the phone field.
     */
    String tel = "";
    /**
     * Non-null only while a countdown is running; setTime tests it so that a second timer is not
     * started.
     */
    private Timer timer;
    private TextWatcher watcherZH = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Only an empty field clears the flag; any edit that leaves text marks it as filled.
            if (s.length() == 0) {
                isZH = false;
            } else {
                isZH = true;
            }
            // Recomputed on every edit so the button follows whichever field changed last; the
            // other three watchers repeat this same check.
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

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public PasswordPresent newP() {
        return new PasswordPresent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pans the window instead of resizing it when the soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // The layout is set here through the base class, and binding must come after it so the
        // view ids can be found.
        baseSetContentView(R.layout.activity_password);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        setTitle("找回密码");
        // A stored phone number means a logged-in user is changing the password, so the number is
        // shown read-only and the title switches.
        if (!InfoUtil.getTelephone().equals("")) {
            etZh.setText(InfoUtil.getTelephone());
            tel = InfoUtil.getTelephone();
            // Removing the key listener stops typing into the field while the preset text stays
            // visible.
            etZh.setKeyListener(null);
            setTitle("修改密码");
            // Set by hand because setText ran before the watchers below were attached, so
            // watcherZH never saw this text.
            isZH = true;
        }
        etYzm.addTextChangedListener(watcherYZM);
        etZh.addTextChangedListener(watcherZH);
        etMm.addTextChangedListener(watcherMM);
        etEmm.addTextChangedListener(watcherEMM);
    }

    /**
     * Created on the main thread, so messages sent from the timer thread are handled there and may
     * touch views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_WHAT:
                    // Each tick decrements first, so from 60 the first display is (59), (0)
                    // appears once, and the tick after that resets the button.
                    if (time > 0) {
                        time--;
                        btYzm.setText("(" + time + ")");
                        btYzm.setClickable(false);
                    } else {
                        btYzm.setText("获取");
                        btYzm.setClickable(true);
                        // Cancelling and nulling the timer lets a later setTime call start a fresh
                        // one.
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
     * Subscribed on the main thread but ignores every event.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(AnyEventType loginEvent) {
    }

    /**
     * Restarts the countdown at 60 seconds. When a timer is already running only the counter is
     * reset; otherwise a new timer fires at once and then every 1000 ms.
     */
    public void setTime() {
        time = 60;
        if (timer == null) {
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    //需要做的事:发送消息
                    mHandler.sendEmptyMessage(MSG_WHAT);
                }
            }, 0, 1000);
        }
    }

    public void goTab() {
        Router.newIntent(this).to(StartActivity.class).launch();
        finish();
    }

    /**
     * Registers a layout listener that treats more than 100 pixels hidden below the visible frame
     * as an open keyboard. It then scrolls main up just far enough to bring the bottom of scroll
     * to the frame's bottom edge. For example, root height 1920, frame bottom 1100, and scroll at
     * y 900 with height 300 give a scroll of 1200 - 1100 = 100. Otherwise main scrolls back to 0.
     */
    public void addLayoutListener(final View main, final View scroll) {
        main.getViewTreeObserver().addOnGlobalLayoutListener
                (new ViewTreeObserver.OnGlobalLayoutListener() {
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

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @OnClick({R.id.bt_yzm, R.id.bt_dl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_yzm:
                // Without a stored number, the typed phone field is used as the target of the
                // code.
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
                // A mismatch shows a toast and stops before any request is made; the button can
                // only be pressed when all four fields are non-empty.
                if (!etMm.getText().toString().equals(etEmm.getText().toString())) {
                    showToast("两次密码不一致！");
                    break;
                }
                getP().resetPassword_V2(tel, etMm.getText().toString(), etYzm.getText().toString());
                break;
        }
    }
}
