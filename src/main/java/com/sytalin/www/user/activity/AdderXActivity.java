package com.sytalin.www.user.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xrecyclerview.RecyclerItemCallback;

import com.baidu.location.BDLocation;
import com.baidu.location.Poi;
import com.google.gson.Gson;
import com.sytalin.www.R;
import com.sytalin.www.user.adapter.AddersXListAdapter;
import com.sytalin.www.user.adapter.PoiListAdapter;
import com.sytalin.www.user.base.BaseMapActivity;
import com.sytalin.www.user.config.AnyEventType;
import com.sytalin.www.user.model.AdderListModel;
import com.sytalin.www.user.model.UserModel;
import com.sytalin.www.user.present.AdderXPresent;

import org.greenrobot.eventbus.EventBus;

/**
 * Address picker. Extra "type": "1" from the mall (ShopActivity) also lists the places around the
 * current location; picking one posts "POI" with its name, picking a saved address posts "AdderD"
 * with it. "2" (mall order) and "3" (X-shop order) post "AdderDD" with the picked address; for
 * "2" the address must lie in a served mall area. The edit icon of a row opens AddAdderActivity
 * (extra "adder"), the right header text adds an address, and the list reloads on every resume.
 */
public class AdderXActivity extends BaseMapActivity<AdderXPresent> {

    @BindView(R.id.ll_poi)
    LinearLayout llPoi;
    @BindView(R.id.rv_poi)
    RecyclerView rvPoi;
    @BindView(R.id.rv_adder)
    RecyclerView rvAdder;
    AddersXListAdapter adapter;
    PoiListAdapter poiAdapter;
    String type;
    /**
     * The address waiting for the area check of type "2".
     */
    AdderListModel.AddressListBean picked;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public AdderXPresent newP() {
        return new AdderXPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_adder_x);
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");
        setTitle("选择地址");
        setRightT("新增地址");
        adapter = new AddersXListAdapter(this);
        adapter.setRecItemClick(new RecyclerItemCallback<AdderListModel.AddressListBean, AddersXListAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, AdderListModel.AddressListBean model, int tag, AddersXListAdapter.ViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
                // Tag 1 is the edit icon, 0 the row itself.
                if (tag == 1) {
                    Router.newIntent(AdderXActivity.this).to(AddAdderActivity.class)
                            .putString("adder", new Gson().toJson(model)).launch();
                } else if ("1".equals(type)) {
                    EventBus.getDefault().post(new AnyEventType("AdderD", model));
                    finish();
                } else if ("2".equals(type)) {
                    picked = model;
                    getP().GetMallAreaByDistictCode(model.distictCode, model.lng, model.lat);
                } else {
                    EventBus.getDefault().post(new AnyEventType("AdderDD", model));
                    finish();
                }
            }
        });
        rvAdder.setLayoutManager(new LinearLayoutManager(this));
        rvAdder.setAdapter(adapter);
        poiAdapter = new PoiListAdapter(this);
        poiAdapter.setRecItemClick(new RecyclerItemCallback<Poi, PoiListAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, Poi model, int tag, PoiListAdapter.ViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
                EventBus.getDefault().post(new AnyEventType("POI", model.getName()));
                finish();
            }
        });
        rvPoi.setLayoutManager(new LinearLayoutManager(this));
        rvPoi.setAdapter(poiAdapter);
        if ("1".equals(type)) {
            llPoi.setVisibility(View.VISIBLE);
        } else {
            llPoi.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        getP().GetUserAddresList();
    }

    @Override
    protected void getLocation(BDLocation location) {
        super.getLocation(location);
        if ("1".equals(type) && location.getPoiList() != null) {
            poiAdapter.setData(location.getPoiList());
            stop();
        }
    }

    @Override
    protected void setRight() {
        super.setRight();
        Router.newIntent(this).to(AddAdderActivity.class).launch();
    }

    public void setAL(AdderListModel model) {
        adapter.setData(model.addressList);
    }

    /**
     * Area of the address picked for a mall order; areaId "0" means no mall serves it.
     */
    public void getShop(UserModel model) {
        if ("0".equals(model.areaId)) {
            showToast("该地址不在配送范围内");
        } else {
            EventBus.getDefault().post(new AnyEventType("AdderDD", picked));
            finish();
        }
    }
}
