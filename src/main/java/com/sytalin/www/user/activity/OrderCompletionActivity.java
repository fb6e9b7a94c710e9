/*
 * Shows the payment-complete screen. The status line depends on the "type" extra, and initData
 * passes code to the presenter's loadData. The back button and the home button post a "go_home"
 * event, and this screen closes when it receives one; the order-list button opens
 * OrderListActivity with the same type and closes this screen.
 */
package com.sytalin.www.user.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.router.Router;

import com.sytalin.www.R;
import com.sytalin.www.user.base.BaseActivity;
import com.sytalin.www.user.config.AnyEventType;
import com.sytalin.www.user.present.OrderCompletionPresent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 支付完成
 */
public class OrderCompletionActivity extends BaseActivity<OrderCompletionPresent> {
    @BindView(R.id.tv_bh)
    TextView tvBh;
    @BindView(R.id.tv_m)
    TextView tvM;
    @BindView(R.id.tv_cha)
    TextView tvCha;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.tv_ts)
    TextView tvTs;
    private String code="YOUR_API_CODE";
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(AnyEventType loginEvent) {
        // This screen also gets its own "go_home" post, so the home button closes it along with
        // any other subscriber that reacts to that message.
        if (loginEvent.getMsg().equals("go_home")){
            finish();
        }
    }

    public void initData(Bundle savedInstanceState) {
        getP().loadData(code);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public OrderCompletionPresent newP() {
        return new OrderCompletionPresent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_order_completion);
        ButterKnife.bind(this);
        init();
    }
    private void init() {
        setTitle("支付完成");
        // Types "1" and "0" show the same preparing text; any other value, including a missing
        // extra (null), shows the pick-up text.
        if ("1".equals(getIntent().getStringExtra("type"))){
            tvBh.setText("正在为您备货...");
        }else if ("0".equals(getIntent().getStringExtra("type"))){
            tvBh.setText("正在为您备货...");
        }else {
            tvBh.setText("请取走商品");
        }
        tvM.setText("");
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed finishes this screen, and the event then tells other subscribers to
        // close as well.
        EventBus.getDefault().post(new AnyEventType("go_home"));
    }

    @OnClick({R.id.tv_cha, R.id.tv_home})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cha:
                Router.newIntent(OrderCompletionActivity.this)
                        .to(OrderListActivity.class)
                        .putString("type",getIntent().getStringExtra("type"))
                        .launch();
                finish();
                break;
            case R.id.tv_home:
                EventBus.getDefault().post(new AnyEventType("go_home"));
                break;
        }
    }
}
