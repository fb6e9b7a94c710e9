/*
 * Shows a message-list screen with one customer-service row and a badge view, loading data through
 * MainPresent with the code field on init. It talks to the rest of the app over the default
 * EventBus: each resume posts "mimkit", a tap on the row posts "kefu", and incoming AnyEventType
 * messages "xiaohongdian" and "xiaohongdiandie" show or hide tvHd.
 */
package com.sytalin.www.user.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytalin.www.R;
import com.sytalin.www.user.base.BaseActivity;
import com.sytalin.www.user.config.AnyEventType;
import com.sytalin.www.user.present.MainPresent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class XiaoXiActivity extends BaseActivity<MainPresent> {
    /**
     * Value passed unchanged to MainPresent.loadData in initData.
     */
    private String code = "YOUR_APP_KEY";
    @BindView(R.id.kefu_layout)
    LinearLayout kefuLayout;
    @BindView(R.id.tv_hd)
    TextView tvHd;

    @Override
    public void initData(Bundle savedInstanceState) {
        getP().loadData(code);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public MainPresent newP() {
        return new MainPresent();
    }

    /**
     * MAIN thread mode makes EventBus deliver here on the UI thread, where tvHd may be changed;
     * any other message leaves the badge as it is.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(AnyEventType loginEvent) {
        if (loginEvent.getMsg().equals("xiaohongdian")) {
            tvHd.setVisibility(View.VISIBLE);
        }
        if (loginEvent.getMsg().equals("xiaohongdiandie")) {
            tvHd.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_kefu);
        // Binding must follow the content view, because ButterKnife looks up kefuLayout and tvHd
        // inside it.
        ButterKnife.bind(this);
        setTitle("消息列表");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posted on every resume, not just the first, so listeners hear each return to this
        // screen.
        EventBus.getDefault().post(new AnyEventType("mimkit"));
    }


    @OnClick(R.id.kefu_layout)
    public void onViewClicked() {
        EventBus.getDefault().post(new AnyEventType("kefu"));
    }
}
