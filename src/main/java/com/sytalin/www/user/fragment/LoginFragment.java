/*
 * Runs the sign-in screen. The account field and the password field each have a TextWatcher, and
 * the login button is enabled only while both hold text. A tap on the button sends both values to
 * LoginPresent.Login_V2. A tap on the WeChat icon authorizes through AuthorizeSDK and passes the
 * returned code to WxLogin. loginType remembers which of the two paths was last started, so an
 * EventBus "Ver" message can replay it. The navigation methods goTab, goNew and goBind are public
 * so that code outside this class can move on after a login result.
 */
package com.sytalin.www.user.fragment;

import android.os.Bundle;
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
import com.sytalin.www.user.activity.BindPhoneActivity;
import com.sytalin.www.user.activity.PasswordActivity;
import com.sytalin.www.user.activity.RePhoneActivity;
import com.sytalin.www.user.activity.StartActivity;
import com.sytalin.www.user.config.AnyEventType;
import com.sytalin.www.user.present.LoginPresent;
import com.sytalin.www.user.utils.InfoUtil;
import com.sytalin.www.user.utils.LogUtil;
import com.sytalin.www.user.utils.SoftHideKeyBoardUtil;
import com.xw.repo.XEditText;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import ezy.sdk3rd.social.AuthorizeSDK;
import ezy.sdk3rd.social.sdk.OnSucceed;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginFragment extends XFragment<LoginPresent> {

    @BindView(R.id.et_zh)
    EditText etZh;
    @BindView(R.id.et_mm)
    XEditText etMm;
    @BindView(R.id.bt_dl)
    TextView btDl;
    @BindView(R.id.bt_zc)
    TextView btZc;
    @BindView(R.id.bt_wj)
    TextView btWj;
    @BindView(R.id.iv_wx)
    ImageView btWx;
    @BindView(R.id.rl_dl)
    AutoRelativeLayout rlDl;
    @BindView(R.id.iv_cone)
    ImageView ivCone;
    @BindView(R.id.bg)
    AutoLinearLayout bg;

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, where unbind sets
     * every bound view field back to null.
     */
    Unbinder unbinder;

    @Override
    public int getLayoutId() {
        // Returns 0 because the layout is inflated directly in onCreateView instead.
        return 0;
    }

    @Override
    public boolean useEventBus() {
        // Returns false, yet the fragment registers itself with EventBus by hand in onCreateView
        // and unregisters in onDestroyView. Keep those two calls paired, since EventBus rejects a
        // second registration of the same subscriber.
        return false;
    }

    /**
     * isMM and isZH record whether the password field and the account field currently hold text.
     * The login button is enabled only while both are true.
     */
    boolean isMM = false;
    boolean isZH = false;
    String tel = "";
    String pass = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_mobile_verification, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Called after binding because it works on the host activity, which must already be
        // attached.
        SoftHideKeyBoardUtil.assistActivity(getActivity());
        etZh.addTextChangedListener(watcherZH);
        etMm.addTextChangedListener(watcherMM);
        EventBus.getDefault().register(this);
        return view;
    }

    /**
     * Account watcher. Together with watcherMM it recomputes the button on every edit. For
     * example, typing into the account field while the password is empty leaves the button
     * disabled with shape_btn_03, and the first password character then switches it to
     * shape_btn_01.
     */
    private TextWatcher watcherZH = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Counts the field as empty when no text is left in it.
            if (s.length() == 0) {
                isZH = false;
            } else {
                isZH = true;
            }
            if (isZH && isMM) {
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
     * Mirror of watcherZH for the password field; each watcher updates its own flag and reads the
     * other's.
     */
    private TextWatcher watcherMM = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Same emptiness rule as the account field: no text left is treated as empty.
            if (s.length() == 0) {
                isMM = false;
            } else {
                isMM = true;
            }
            if (isZH && isMM) {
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
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public LoginPresent newP() {
        return new LoginPresent();
    }

    @OnClick({R.id.bt_dl, R.id.bt_zc, R.id.bt_wj, R.id.iv_wx, R.id.iv_cone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_cone:
                // Closes every activity that AppDavikActivityMgr is tracking.
                AppDavikActivityMgr.getScreenManager().removeAllActivity();
                break;
            case R.id.bt_dl:
                // 0 marks a password login, so a later "Ver" event repeats it with the text the
                // fields hold at that moment.
                loginType = 0;
                getP().Login_V2(etZh.getText().toString(), etMm.getText().toString());
                break;
            case R.id.bt_wj:
                Router.newIntent(getActivity()).to(PasswordActivity.class).launch();
                break;
            case R.id.iv_wx:
                // 1 marks a WeChat login, so a later "Ver" event re-clicks the icon.
                loginType = 1;
                LogUtil.Log("Weixin");
                AuthorizeSDK.authorize(getActivity(), "weixin", new OnSucceed<String>() {
                    @Override
                    public void onSucceed(String result) {
                        LogUtil.Log("登陆成功");
                        // Only the result from index 5 onward is kept. It is stored through
                        // InfoUtil.setCode and sent to WxLogin. A result shorter than five
                        // characters would make substring throw.
                        InfoUtil.setCode(result.substring(5));
                        getP().WxLogin(result.substring(5));
                    }
                });
                break;
        }
    }

    /**
     * 0 means account and password, 1 means WeChat. Each click sets it, and onDataSynEvent reads
     * it.
     */
    int loginType = 0;

    /**
     * Opens StartActivity and finishes the host, so Back does not return to the login screen.
     */
    public void goTab() {
        Router.newIntent(getActivity()).to(StartActivity.class).launch();
        getActivity().finish();
    }

    /**
     * Unlike goTab and goBind, this leaves the login activity on the back stack.
     */
    public void goNew() {
        Router.newIntent(getActivity()).to(RePhoneActivity.class).launch();
    }

    public void goBind() {
        Router.newIntent(getActivity()).to(BindPhoneActivity.class).launch();
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the register call in onCreateView. onDataSynEvent reads bound fields that unbind
        // sets to null, so the subscription must end with the view.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    /**
     * EventBus修改当前状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(AnyEventType loginEvent) {
        // Only the "Ver" message is acted on. It replays the last login path: a password login
        // with the current field text, or a simulated click on btWx that runs the iv_wx branch
        // again.
        if (loginEvent.getMsg().equals("Ver")) {
            if (loginType == 0) {
                getP().Login_V2(etZh.getText().toString(), etMm.getText().toString());
            } else {
                btWx.performClick();
            }
        }
    }

}
