/*
 * Popup that offers navigation to one store. onCreate reads lat, lng, name and name1 from the
 * intent extras and shows the two names. Each map icon then passes the coordinate strings to a
 * MapUtil launcher. It has no presenter and ignores bus events.
 */
package com.sytalin.www.user.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytalin.www.R;
import com.sytalin.www.user.base.BaseActivity;
import com.sytalin.www.user.config.AnyEventType;
import com.sytalin.www.user.present.PayPopPresent;
import com.sytalin.www.user.utils.MapUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DituPopActivity extends BaseActivity {

    @BindView(R.id.iv_clone)
    ImageView ivClone;
    @BindView(R.id.iv_baidu)
    ImageView ivBaidu;
    @BindView(R.id.iv_gaode)
    ImageView ivGaode;
    @BindView(R.id.iv_tx)
    ImageView ivTx;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_de)
    TextView tvDe;
    /**
     * Filled from the intent extras in onCreate; getStringExtra gives null for a missing extra,
     * and that null is passed on as it is.
     */
    String lat, lng, name, name1;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public PayPopPresent newP() {
        // No presenter is created, so nothing in this screen may call getP.
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(AnyEventType loginEvent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses plain setContentView, not the baseSetContentView that the other screens use.
        setContentView(R.layout.pop_ditu);
        ButterKnife.bind(this);
        lat = getIntent().getStringExtra("lat");
        lng = getIntent().getStringExtra("lng");
        name = getIntent().getStringExtra("name");
        name1 = getIntent().getStringExtra("name1");
        tvName.setText(name);
        tvDe.setText(name1);
    }


    @OnClick({R.id.iv_clone, R.id.iv_baidu, R.id.iv_gaode, R.id.iv_tx})
    public void onViewClicked(View view) {
        // The close icon finishes the popup; the other three icons leave it open while the chosen
        // map launcher runs.
        switch (view.getId()) {
            case R.id.iv_clone:
                finish();
                break;
            case R.id.iv_baidu:
                MapUtil.openBaidu(this, lat, lng);
                break;
            case R.id.iv_gaode:
                MapUtil.openGaode(this, lat, lng);
                break;
            case R.id.iv_tx:
                MapUtil.goToTenCentNaviActivity(this, lat, lng);
                break;
        }
    }
}
