/*
 * Shows the shipment details of one order. It puts three labelled texts from the launching intent
 * on screen and fills a list with log entries that come back through setDetail. onCreate attaches
 * the adapter before it asks the presenter for the express log, because setDetail writes into that
 * adapter.
 */
package com.sytalin.www.user.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sytalin.www.R;
import com.sytalin.www.user.adapter.WuLiuListAdapter;
import com.sytalin.www.user.base.BaseActivity;
import com.sytalin.www.user.model.WuLiuModel;
import com.sytalin.www.user.present.WuLiuPresent;

/**
 * Shipment tracking of one X-shop order. Extras: orderId (queried), stateName, expressCorp and
 * expressNumber (shown as given).
 */
public class WuLiuActivity extends BaseActivity<WuLiuPresent> {

    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_corp)
    TextView tvCorp;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.rv_wl)
    RecyclerView rvWl;
    WuLiuListAdapter adapter;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public WuLiuPresent newP() {
        return new WuLiuPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_wuliu);
        ButterKnife.bind(this);
        setTitle("物流信息");
        // Java string concatenation turns a missing extra into the text "null", so a launch
        // without stateName shows the label followed by null.
        tvState.setText("物流状态：" + getIntent().getStringExtra("stateName"));
        tvCorp.setText("快递公司：" + getIntent().getStringExtra("expressCorp"));
        tvNumber.setText("快递单号：" + getIntent().getStringExtra("expressNumber"));
        adapter = new WuLiuListAdapter(this);
        rvWl.setLayoutManager(new LinearLayoutManager(this));
        rvWl.setAdapter(adapter);
        // The order id is the only extra sent to the presenter; the other three are only
        // displayed.
        getP().XGetExpressLog(getIntent().getStringExtra("orderId"));
    }

    public void setDetail(WuLiuModel model) {
        // Replaces the list with model.log; each call shows the latest log instead of appending to
        // the earlier one.
        adapter.setData(model.log);
    }
}
