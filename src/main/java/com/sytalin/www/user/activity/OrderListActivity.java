/*
 * Shows the user's orders as three fragments in a swipe-locked pager, with three header tabs above
 * it. Every way of switching the tab goes through changeStatus: a header click, a page change
 * reported by the pager, or the "type" extra read once at startup. changeStatus first resets all
 * three tabs to the grey style, then highlights one and moves the pager to it. The activity also
 * listens on the event bus, and opens one of two order-detail screens with the JSON string carried
 * by the event.
 */
package com.sytalin.www.user.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xdroidmvp.widget.NoScrollViewPager;

import com.sytalin.www.R;
import com.sytalin.www.user.adapter.TabIndicatorAdapter;
import com.sytalin.www.user.base.BaseActivity;
import com.sytalin.www.user.config.AnyEventType;
import com.sytalin.www.user.fragment.OrderFragment;
import com.sytalin.www.user.fragment.ShopOrderFragment;
import com.sytalin.www.user.fragment.XShopOrderFragment;
import com.sytalin.www.user.present.OrderListPresent;
import com.sytalin.www.user.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Order list screen with three order fragments in a pager and three header tabs. Tab number 1, 2 or
 * 3 maps to pager index 0, 1 or 2.
 */
public class OrderListActivity extends BaseActivity<OrderListPresent> {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_all)
    RelativeLayout llAll;
    @BindView(R.id.ll_one)
    RelativeLayout llOne;
    @BindView(R.id.ll_cs)
    RelativeLayout llCs;

    @BindView(R.id.layout1)
    LinearLayout layout1;


    @BindView(R.id.mianlayout)
    LinearLayout mianlayout;

    @BindView(R.id.myfocus_viewpager)
    NoScrollViewPager myfocusViewpager;

    @Override
    public int getLayoutId() {
        // The layout does not come from this value; onCreate sets it with setContentView.
        return 0;
    }

    @Override
    public OrderListPresent newP() {
        return new OrderListPresent();//创建p，关联v
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);

        // Binding has to come after setContentView so the annotated views can be found, and before
        // initTab, which uses myfocusViewpager and the tab views.
        ButterKnife.bind(this);

        initTab();


    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)//ThreadMode属性定义了方法被调用的线程
    public void onDataSynEvent(AnyEventType loginEvent) {
        if (loginEvent.getMsg().equals("orderdetail")) {
            LogUtil.Log("orderdetail");
            Router.newIntent(OrderListActivity.this).to(OrderDetailsActivity.class).putString("json", loginEvent.getMsg1()).launch();

        }
        if (loginEvent.getMsg().equals("xorderdetail")) {
            LogUtil.Log("xorderdetail");
            Router.newIntent(OrderListActivity.this).to(XOrderDetailsActivity.class).putString("json", loginEvent.getMsg1()).launch();

        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {


    }

    /**
     * The order of the fragments in this list sets their pager indexes: 0 for OrderFragment, 1 for
     * ShopOrderFragment and 2 for XShopOrderFragment.
     */
    private List<Fragment> list;
    public String[] TITLES = {"首頁", ""};

    private void initTab() {
        list = new ArrayList<>();
        list.add(new OrderFragment());
        list.add(new ShopOrderFragment());
        list.add(new XShopOrderFragment());
        // A limit of 4 is more than the three pages, so all three fragments stay alive while the
        // user switches tabs.
        myfocusViewpager.setOffscreenPageLimit(4);    //设置缓存
        myfocusViewpager.setAdapter(new TabIndicatorAdapter(getSupportFragmentManager(), TITLES, list));
        myfocusViewpager.setCurrentItem(0);
        // When changeStatus calls setCurrentItem, this listener calls changeStatus again with the
        // same page. That second setCurrentItem targets the page already shown, so ViewPager
        // reports no new selection and the loop ends.
        myfocusViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                changeStatus(position + 1);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // A missing "type" extra makes getStringExtra return null, and equals then throws. The
        // catch swallows it and the pager stays on index 0. "1" opens index 1, "0" opens index 2,
        // and any other value changes nothing.
        try {
            if(getIntent().getStringExtra("type").equals("1")){
                changeStatus(2);
            }else if(getIntent().getStringExtra("type").equals("0")){
                changeStatus(3);
            }
        } catch (Exception e) {

        }

    }

    @OnClick({R.id.iv_back, R.id.ll_all, R.id.ll_one, R.id.ll_cs})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();

                break;
            case R.id.ll_all:
                changeStatus(1);
                break;
            case R.id.ll_one:
                changeStatus(2);

                break;
            case R.id.ll_cs:
                changeStatus(3);

                break;
        }
    }


    @BindView(R.id.v_all)
    TextView vAll;
    @BindView(R.id.v_one)
    TextView vOne;
    @BindView(R.id.v_cs)
    TextView vCs;


    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_cs)
    TextView tvCs;

    /**
     * Clears the indicator and the black text from all three tabs, so only the tab picked next
     * stays highlighted.
     */
    private void setDefault() {
        vAll.setVisibility(View.GONE);
        vOne.setVisibility(View.GONE);
        vCs.setVisibility(View.GONE);

        tvAll.setTextColor(ContextCompat.getColor(this, R.color.text_99));
        tvOne.setTextColor(ContextCompat.getColor(this, R.color.text_99));
        tvCs.setTextColor(ContextCompat.getColor(this, R.color.text_99));

    }


    /**
     * Takes a tab number from 1 to 3. For example, 3 shows vCs, turns tvCs black and moves the
     * pager to index 2. A number outside this range only resets the tabs and leaves the pager
     * where it is.
     */
    private void changeStatus(int i) {
        setDefault();
        switch (i) {
            case 1:
                vAll.setVisibility(View.VISIBLE);
                tvAll.setTextColor(ContextCompat.getColor(this, R.color.black));
                myfocusViewpager.setCurrentItem(0);
                break;
            case 2:
                vOne.setVisibility(View.VISIBLE);
                tvOne.setTextColor(ContextCompat.getColor(this, R.color.black));
                myfocusViewpager.setCurrentItem(1);
                break;
            case 3:
                vCs.setVisibility(View.VISIBLE);
                tvCs.setTextColor(ContextCompat.getColor(this, R.color.black));
                myfocusViewpager.setCurrentItem(2);
                break;
        }
    }


}
