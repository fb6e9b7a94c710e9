/*
 * Hosts a login page and a registration page in a non-swipeable pager under two tab headers, opens
 * the order-details screen when an "orderdetail" event arrives, and handles the back key. Header
 * taps, page selection and the "type" intent extra all go through changeStatus, which resets both
 * headers, highlights one and moves the pager. Pressing back twice within two seconds closes every
 * activity held by the activity manager.
 */
package com.sytalin.www.user.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xdroidmvp.widget.NoScrollViewPager;

import com.jingewenku.abrahamcaijin.commonutil.AppDavikActivityMgr;
import com.sytalin.www.R;
import com.sytalin.www.user.adapter.TabIndicatorAdapter;
import com.sytalin.www.user.base.BaseActivity;
import com.sytalin.www.user.config.AnyEventType;
import com.sytalin.www.user.fragment.LoginFragment;
import com.sytalin.www.user.fragment.RegFragment;
import com.sytalin.www.user.present.OrderListPresent;
import com.sytalin.www.user.utils.LogUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity<OrderListPresent> {
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.v_one)
    TextView vOne;
    @BindView(R.id.ll_one)
    RelativeLayout llOne;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.v_all)
    TextView vAll;
    @BindView(R.id.ll_all)
    RelativeLayout llAll;
    @BindView(R.id.layout1)
    LinearLayout layout1;
    @BindView(R.id.mianlayout)
    LinearLayout mianlayout;

    @BindView(R.id.myfocus_viewpager)
    NoScrollViewPager myfocusViewpager;
    /**
     * Page order matters: index 0 is the login fragment and index 1 the registration fragment,
     * matching changeStatus cases 1 and 2.
     */
    private List<Fragment> list;
    public String[] TITLES = new String[]{"首頁", ""};
    // keyBackClick用来存储用户点击返回键时的当时时间
    private long keyBackClick = 0;

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(AnyEventType loginEvent) {
        // Only the "orderdetail" message is handled; its second payload is passed to the details
        // screen under the key "json".
        if (loginEvent.getMsg().equals("orderdetail")) {
            LogUtil.Log("orderdetail");
            Router.newIntent(this)
                    .to(OrderDetailsActivity.class)
                    .putString("json", loginEvent.getMsg1())
                    .launch();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public OrderListPresent newP() {
        return new OrderListPresent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView, because the bound views only exist once the
        // layout is inflated.
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        initTab();
    }


    //返回键响应
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long currTime = new Date().getTime();
            // A zero timestamp means no earlier press. For example, a press at 10000 ms is stored,
            // and a second press at 11500 ms differs by 1500 and falls through to the close-all
            // branch, while one at 12500 ms differs by 2500 and restarts the window.
            if (keyBackClick <= 0 || (currTime - keyBackClick) >= 2 * 1000) {
                keyBackClick = currTime;
                showToast   ("别按了，再按我就会离开你了");
                // The first press is reported as unhandled without calling super.
                return false;
            } else {
                //两秒内再次按返回键，关闭所有界面
                AppDavikActivityMgr.getScreenManager().removeAllActivity();
            }
        }
        // Back is always reported as handled here, so only other keys reach the superclass.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    //tab选择器初始化
    private void initTab() {
        list = new ArrayList<Fragment>();
        list.add(new LoginFragment());
        list.add(new RegFragment());

        // 预加载其他界面
        myfocusViewpager.setOffscreenPageLimit(4);
        // The offscreen limit of 4 exceeds the two pages, so both fragments stay alive when
        // switching.
        myfocusViewpager.setAdapter(new TabIndicatorAdapter(getSupportFragmentManager(), TITLES, list));

        myfocusViewpager.setCurrentItem(0);
        //设置viewpager左右滑动事件
        myfocusViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


            }

            @Override
            public void onPageSelected(int position) {
                // Pager positions are zero-based while changeStatus cases start at 1, so position
                // 0 maps to case 1.
                changeStatus(position + 1);

            }
        });
        // When the "type" extra is absent, getStringExtra gives null and the resulting exception
        // is caught, leaving the login page shown.
        try {
            if (getIntent().getStringExtra("type").equals("1")) {
                changeStatus(2);
            }
        } catch (Exception ex) {

        }
    }

    //设置切换tab的默认状态
    private void setDefault() {
        vAll.setVisibility(View.GONE);
        vOne.setVisibility(View.GONE);
        tvAll.setTextColor(ContextCompat.getColor(this, R.color.text_99));
        tvOne.setTextColor(ContextCompat.getColor(this, R.color.text_99));

    }

    //根据传入参数切换选项
    private void changeStatus(int i) {
        // Both headers are reset first, so exactly one is highlighted afterwards; values other
        // than 1 or 2 leave both unhighlighted and the page unchanged.
        setDefault();
        switch (i) {
            case 1:
                vAll.setVisibility(View.VISIBLE);
                tvAll.setTextColor(ContextCompat.getColor(this, R.color.black));
                // Moving to a different page fires onPageSelected, which calls back in with the
                // same case; the page is then already current, so it stops there.
                myfocusViewpager.setCurrentItem(0);
                break;
            case 2:
                vOne.setVisibility(View.VISIBLE);
                tvOne.setTextColor(ContextCompat.getColor(this, R.color.black));
                myfocusViewpager.setCurrentItem(1);
                break;

        }

    }

    //切换tab事件
    @OnClick({R.id.ll_one, R.id.ll_all, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The ll_one header selects the registration page and ll_all the login page.
            case R.id.ll_one:
                changeStatus(2);
                break;
            case R.id.ll_all:
                changeStatus(1);
                break;
            default:
                break;
        }
    }
}
