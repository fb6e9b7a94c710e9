/*
 * Confirmation screen that asks whether to send the message held in InfoUtil's kufumsg. "是" posts
 * a "sendMsg" event carrying that message and closes without animation, while "否" just closes. The
 * dialog is built and shown in onCreate, and onDestroy dismisses it.
 */
package com.sytalin.www.user.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.gyf.barlibrary.ImmersionBar;
import com.sytalin.www.R;
import com.sytalin.www.user.base.BaseActivity;
import com.sytalin.www.user.config.AnyEventType;
import com.sytalin.www.user.present.PayPopPresent;
import com.sytalin.www.user.utils.InfoUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class KufuPopActivity extends BaseActivity<PayPopPresent> {
    /**
     * Kept so onDestroy can dismiss it; it is non-null once onCreate has run.
     */
    AlertDialog dialog;

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public PayPopPresent newP() {
        return new PayPopPresent();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(AnyEventType loginEvent) {
        if (loginEvent.getMsg().equals("payment")) {

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.pop)
                .init();
        dialog = new AlertDialog.Builder(this).setTitle("是否发送").setMessage(InfoUtil.getkufumsg()).setPositiveButton("是",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // The message is read again at click time, so the event carries the text
                        // stored at that moment.
                        EventBus.getDefault().post(new AnyEventType("sendMsg", InfoUtil.getkufumsg()));
                        finish();
                        // Zero animations make the close instant; the outer instance is named
                        // because this code runs inside the dialog listener.
                        KufuPopActivity.this.overridePendingTransition(0, 0);
                    }
                }).setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                finish();
                KufuPopActivity.this.overridePendingTransition(0, 0);
            }
        }).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog's window from outliving the destroyed activity.
        dialog.dismiss();
        // Cleared on destroy, so every way out, back included, resets the stored message to "".
        // A rotation keeps it for the recreated screen.
        if (!isChangingConfigurations()) {
            InfoUtil.setkufumsg("");
        }
    }
}
