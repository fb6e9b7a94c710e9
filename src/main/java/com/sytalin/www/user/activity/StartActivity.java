package com.sytalin.www.user.activity;

import android.os.Bundle;

import cn.droidlover.xdroidmvp.router.Router;

import com.jingewenku.abrahamcaijin.commonutil.AppDavikActivityMgr;
import com.sytalin.www.user.base.StartBaseActivity;
import com.sytalin.www.user.model.UserModel;
import com.sytalin.www.user.present.StartPresent;
import com.sytalin.www.user.utils.InfoUtil;

/**
 * Launcher, and where every login, registration, password reset, WeChat bind and arrears payment
 * returns. Loads the pay settings, then opens the login screen, the locked-account screen or the
 * home screen, closing every older screen.
 */
public class StartActivity extends StartBaseActivity<StartPresent> {

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public StartPresent newP() {
        return new StartPresent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHead(false);
        getP().paysetting();
    }

    public void goNext() {
        if (!InfoUtil.getLogin()) {
            go(LoginActivity.class);
        } else {
            getP().AutoLogin();
        }
    }

    /**
     * userStatus "1": the account is locked until its arrears are paid.
     */
    public void setUser(UserModel user) {
        if ("1".equals(user.userStatus)) {
            go(RePayActivity.class);
        } else {
            goHome();
        }
    }

    public void goHome() {
        go(NewHomeActivity.class);
    }

    private void go(Class<?> to) {
        Router.newIntent(this).to(to).launch();
        // Finishes every tracked screen, this one included, so only the new screen remains.
        AppDavikActivityMgr.getScreenManager().removeAllActivity();
    }
}
