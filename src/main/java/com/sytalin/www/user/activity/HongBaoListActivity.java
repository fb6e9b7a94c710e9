/*
 * Lists the user's coupons, loaded through HongBaoListPresent: either all of them (type "0") or
 * those usable for the current payment (types "1" to "3"). When the list arrives, setBanlanceList
 * builds an adapter, and in selection mode tapping a coupon posts a "CouponId" event with its id
 * and price. onDataSynEvent reacts to that event by storing the id through InfoUtil and closing
 * the screen. The right-hand title action and tv_zf post the same event with id "0".
 */
package com.sytalin.www.user.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.droidlover.xrecyclerview.RecyclerItemCallback;

import com.sytalin.www.R;
import com.sytalin.www.user.adapter.HongBaoListAdapter;
import com.sytalin.www.user.base.BaseActivity;
import com.sytalin.www.user.config.AnyEventType;
import com.sytalin.www.user.model.CouponModel;
import com.sytalin.www.user.present.HongBaoListPresent;
import com.sytalin.www.user.utils.InfoUtil;
import com.sytalin.www.user.utils.LogUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HongBaoListActivity extends BaseActivity<HongBaoListPresent> {

    @BindView(R.id.lv_list)
    RecyclerView lvList;
    @BindView(R.id.tv_zf)
    TextView tvZf;
    @BindView(R.id.rl_hb)
    RelativeLayout rlHb;
    @BindView(R.id.ll_d)
    LinearLayout llD;
    @BindView(R.id.rl_em)
    RelativeLayout rlEm;
    HongBaoListAdapter adapter;
    int page = 0;

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public HongBaoListPresent newP() {
        return new HongBaoListPresent();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(AnyEventType loginEvent) {
        // Other event messages are ignored here; getMsg must be non-null or equals throws.
        if (loginEvent.getMsg().equals("CouponId")){
            InfoUtil.setCouponId(loginEvent.getMsg1());
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_recharge_list);
        ButterKnife.bind(this);
        // The empty-state view starts visible and is hidden only once a non-empty list arrives.
        rlEm.setVisibility(View.VISIBLE);

        lvList.setLayoutManager(new LinearLayoutManager(this));
        setTitle("我的红包");
        // The selection modes pass today's date in yyyy-MM-dd form together with InfoUtil.getZP().
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());
        // The "type" extra is required: a switch on a null string throws NullPointerException, and
        // a value outside "0" to "3" sends no request and leaves the empty view shown.
        switch (getIntent().getStringExtra("type")){
            case "0":
                setTitle("我的红包");
                // Type "0" requests the status list "0,1,2,3" with "0" and an empty date, and does
                // not show rl_hb.
                getP().GetUserCouponList("0,1,2,3","0","");
                break;
            case "1":
                setTitle("可用红包");
                getP().GetUserCouponList("0,1",InfoUtil.getZP(),formatter.format(curDate));
                rlHb.setVisibility(View.VISIBLE);
                break;
            case "2":
                setTitle("可用红包");
                getP().GetUserCouponList("0,2",InfoUtil.getZP(),formatter.format(curDate));
                rlHb.setVisibility(View.VISIBLE);
                break;
            case "3":
                setTitle("可用红包");
                getP().GetUserCouponList("0,3",InfoUtil.getZP(),formatter.format(curDate));
                rlHb.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void setRight() {
        super.setRight();
        // Goes through the same "CouponId" event as a tapped coupon, so the subscriber that
        // handles it stores "0" in the same way.
        EventBus.getDefault().post(new AnyEventType("CouponId", "0", "0"));
    }

    public void setBanlanceList(CouponModel model) {
        LogUtil.Log("CouponModel");
        // Example: an empty couponList leaves rlEm visible over an empty adapter.
        if (model.couponList.size()>0){
            rlEm.setVisibility(View.GONE);
        }
        adapter = new HongBaoListAdapter(this);
        adapter.setRecItemClick(new RecyclerItemCallback<CouponModel.CouponListBean, HongBaoListAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, CouponModel.CouponListBean model, int tag, HongBaoListAdapter.ViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
                // In browsing mode (type "0") taps do nothing, so coupons can be viewed but not
                // chosen.
                if (!getIntent().getStringExtra("type").equals("0")) {
                    EventBus.getDefault().post(new AnyEventType("CouponId", model.id, model.couponPrice));
                }
            }
        });
        adapter.setData(model.couponList);
        lvList.setAdapter(adapter);
    }

    @OnClick({R.id.tv_zf,R.id.rl_hb})
    public void onViewClicked(View view) {
        // rl_hb is registered for clicks but has no case, so only tv_zf acts.
        switch (view.getId()) {
            case R.id.tv_zf:
                EventBus.getDefault().post(new AnyEventType("CouponId", "0", "0"));
                break;
        }
    }
}
