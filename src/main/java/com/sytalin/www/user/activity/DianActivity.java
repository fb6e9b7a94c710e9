/*
 * Lists nearby stores. On initData the presenter loads data with code, and every location fix from
 * BaseMapActivity goes to GetBoxList as latitude and longitude strings. setGpsList and setNot are
 * the public entry points: one fills the list, the other shows the empty view. A "map" event on
 * the bus opens DituPopActivity with that store's coordinates and names.
 */
package com.sytalin.www.user.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.baidu.location.BDLocation;
import com.sytalin.www.R;
import com.sytalin.www.user.adapter.GpsShopList2Adapter;
import com.sytalin.www.user.base.BaseMapActivity;
import com.sytalin.www.user.config.AnyEventType;
import com.sytalin.www.user.model.GpsShopListModel;
import com.sytalin.www.user.present.DianPresent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DianActivity extends BaseMapActivity<DianPresent> {

    @BindView(R.id.contentLayout)
    XRecyclerView contentLayout;
    @BindView(R.id.ll_em)
    LinearLayout llEm;
    GpsShopList2Adapter adapter;
    private String code = "YOUR_APP_CODE";

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public DianPresent newP() {
        return new DianPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        getP().loadData(code);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_dian);
        ButterKnife.bind(this);
        setTitle("附近门店");
        // Pull-to-refresh is off, so the list is filled only through setGpsList.
        contentLayout.setRefreshEnabled(false);
        contentLayout.setPage(1, 2);
        adapter = new GpsShopList2Adapter(this);
        contentLayout.verticalLayoutManager(this).setAdapter(adapter);
    }

    @Override
    protected void getLocation(BDLocation location) {
        super.getLocation(location);
        // Joining with an empty string turns each double coordinate into its decimal text, for
        // example 31.2 becomes "31.2".
        getP().GetBoxList("" + location.getLatitude(), "" + location.getLongitude());
    }

    public void setNot() {
        llEm.setVisibility(View.VISIBLE);
    }

    public void setGpsList(GpsShopListModel result) {
        // Replaces the adapter's data with boxList from the result.
        adapter.setData(result.boxList);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(AnyEventType loginEvent) {
        // Other messages are ignored. A "map" event must carry at least four strings, read in
        // order as latitude, longitude, name and name1; with fewer, get throws.
        if (loginEvent.getMsg().equals("map")) {
            Router.newIntent(this).to(DituPopActivity.class).
                    putString("lat", loginEvent.getStrings().get(0)).
                    putString("lng", loginEvent.getStrings().get(1)).
                    putString("name", loginEvent.getStrings().get(2)).
                    putString("name1", loginEvent.getStrings().get(3)).launch();
        }
    }
}
