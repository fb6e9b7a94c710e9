/*
 * Registration form built from three text fields and a submit button that is enabled only while
 * all three fields hold text. Three TextWatchers each update their own flag, then restyle btDl and
 * enable or disable it from the combined flags. btYzm asks RegPresent to send a message for the
 * etZh text, and btDl submits etZh, etMm and etYzm through Register_V2. setTime starts a 60-step
 * countdown on btYzm, driven by a Timer thread that posts to mHandler once per second.
 * onDestroyView stops that countdown, and goTab opens StartActivity and closes the host activity.
 */
package com.sytalin.www.user.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.droidlover.xdroidmvp.mvp.XFragment;
import cn.droidlover.xdroidmvp.router.Router;

import com.jingewenku.abrahamcaijin.commonutil.AppDavikActivityMgr;
import com.sytalin.www.R;
import com.sytalin.www.user.activity.StartActivity;
import com.sytalin.www.user.present.RegPresent;
import com.sytalin.www.user.utils.SoftHideKeyBoardUtil;
import com.xw.repo.XEditText;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.Timer;
import java.util.TimerTask;

public class RegFragment extends XFragment<RegPresent> {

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
    @BindView(R.id.bt_zc)
    TextView btZc;
    @BindView(R.id.iv_cone)
    ImageView ivCone;
    @BindView(R.id.tv_xy)
    TextView tvXy;
    @BindView(R.id.rl_dl)
    AutoRelativeLayout rlDl;
    @BindView(R.id.bg)
    AutoLinearLayout bg;
    Unbinder unbinder;

    /**
     * One flag per field, true while that field is non-empty; all three must hold for btDl to be
     * enabled.
     */
    boolean isMM = false;
    boolean isZH = false;
    boolean isYZM = false;
    /**
     * Seconds left on the countdown; because it is static, every instance of this fragment shares
     * it.
     */
    private static int time;
    /**
     * Non-null only while a countdown runs; setTime and the handler rely on this so that only one
     * timer ticks at a time.
     */
    private Timer timer;
    protected static final int MSG_WHAT = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_mobile_registration, container, false);
        unbinder = ButterKnife.bind(this, view);
        SoftHideKeyBoardUtil.assistActivity(getActivity());
        // The watchers are attached after binding because they write to btDl, which must already
        // be bound.
        etYzm.addTextChangedListener(watcherYZM);
        etZh.addTextChangedListener(watcherZH);
        etMm.addTextChangedListener(watcherMM);
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public RegPresent newP() {
        return new RegPresent();
    }

    private TextWatcher watcherZH = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The field counts as empty when no text is left in it, and filled otherwise.
            if (s.length() == 0) {
                isZH = false;
            } else {
                isZH = true;
            }
            // btDl gets shape_btn_01 and is enabled only when all three flags are set; any empty
            // field switches it back to shape_btn_03 and disables it. For example, typing a
            // password while the code field is still empty keeps btDl disabled.
            if (isZH && isMM && isYZM) {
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
     * Same rule for the etMm flag. The combined check is repeated in each watcher so that
     * whichever field changes last decides the button state.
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
            if (isZH && isMM && isYZM) {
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
            if (isZH && isMM && isYZM) {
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
     * Resets the count to 60 on every call but creates a Timer only when none exists. A call
     * during a running countdown therefore restarts it without adding a second tick source. The
     * first tick is posted at once, then one follows each second.
     */
    public void setTime() {
        time = 60;
        if (timer == null) {
            timer = new Timer();
            timer.schedule(new TimerTask() {

                @Override
                public void run() {
                    // The Timer runs on its own thread, so each tick is handed to mHandler to
                    // touch the views.
                    mHandler.sendEmptyMessage(MSG_WHAT);
                }
            }, 0, 1000);
        }
    }

    /**
     * Created without a Looper argument, so it handles messages on the looper of the thread that
     * constructs the fragment.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_WHAT:
                    // Any exception during a tick, such as from a message that arrives after
                    // unbind has cleared btYzm, is swallowed.
                    try {
                        // Worked count: from 60, the first tick shows 59 and each later tick shows
                        // one less, reaching 0 on the 60th tick. The 61st tick restores the label,
                        // makes btYzm clickable again and cancels the timer.
                        if (time > 0) {
                            time--;
                            btYzm.setText("倒计时(" + time + ")");
                            btYzm.setClickable(false);
                        } else {
                            btYzm.setText("获取验证码");
                            btYzm.setClickable(true);
                            if (timer != null) {
                                timer.cancel();
                                timer = null;
                            }
                        }
                    } catch (Exception e) {
                    }
                    break;
            }
        }
    };
    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The countdown ends with the view, so no timer thread outlives the screen.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        unbinder.unbind();
    }

    @OnClick({R.id.bt_yzm, R.id.bt_dl, R.id.bt_zc, R.id.iv_cone, R.id.tv_xy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_cone:
                // Clears every activity held by the shared screen manager.
                AppDavikActivityMgr.getScreenManager().removeAllActivity();
                break;
            case R.id.bt_yzm:
                // Only the etZh text is sent; no countdown is started from this click.
                getP().SendMsg_V2(etZh.getText().toString());
                break;
            case R.id.bt_dl:
                // The texts are read at click time. Once any field has been edited, btDl is
                // clickable only while all three fields are non-empty.
                getP().Register_V2(etZh.getText().toString(), etMm.getText().toString(), etYzm.getText().toString());
                break;
        }
    }

    public void goTab() {
        Router.newIntent(getActivity())
                .to(StartActivity.class)
                .launch();
        // Finishing the host activity after StartActivity is launched takes the registration
        // screen off the back stack.
        getActivity().finish();
    }
}
