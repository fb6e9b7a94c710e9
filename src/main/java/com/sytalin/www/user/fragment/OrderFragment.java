/*
 * Shows the order screen: a header titled with fixed text, a row of tab bars, and a
 * NoScrollViewPager holding two child order lists. initTab runs once the views are bound. It fills
 * the pager with OrdersFragment and PzOrdersFragment through TabIndicatorAdapter and starts on
 * page 0. Tapping a tab bar and changing pages both go through changeStatus. changeStatus first
 * calls setDefault to clear every highlight, then lights up one tab and moves the pager to match.
 */
package com.sytalin.www.user.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.droidlover.xdroidmvp.mvp.XFragment;
import cn.droidlover.xdroidmvp.widget.NoScrollViewPager;

import com.sytalin.www.R;
import com.sytalin.www.user.adapter.TabIndicatorAdapter;
import com.sytalin.www.user.present.MainPresent;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class OrderFragment extends XFragment {

    Unbinder unbinder;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_txt)
    TextView tvTxt;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.mianlayout)
    AutoLinearLayout mianlayout;
    @BindView(R.id.layout1)
    AutoLinearLayout layout1;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.v_all)
    TextView vAll;
    @BindView(R.id.ll_all)
    AutoRelativeLayout llAll;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.v_one)
    TextView vOne;
    @BindView(R.id.ll_one)
    AutoRelativeLayout llOne;
    @BindView(R.id.tv_th)
    TextView tvTh;
    @BindView(R.id.v_th)
    TextView vTh;
    @BindView(R.id.ll_th)
    AutoRelativeLayout llTh;
    @BindView(R.id.tv_all1)
    TextView tvAll1;
    @BindView(R.id.tv_one1)
    TextView tvOne1;
    @BindView(R.id.myfocus_viewpager)
    NoScrollViewPager myfocusViewpager;

    /**
     * Pager pages in tab order: index 0 is OrdersFragment and index 1 is PzOrdersFragment.
     */
    private List<Fragment> list;
    /**
     * Page titles handed to TabIndicatorAdapter along with list.
     */
    public String[] TITLES = {"首頁", "", ""};

    @Override
    public int getLayoutId() {
        // Returns 0 because the layout is inflated directly in onCreateView.
        return 0;
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Must run after ButterKnife.bind, because it uses tvTxt and myfocusViewpager.
        initTab();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }


    private void initTab() {
        tvTxt.setText("我的订单");
        //创建对象
        list = new ArrayList<>();
        list.add(new OrdersFragment());
        list.add(new PzOrdersFragment());
        // A limit of four pages on each side covers both pages, so neither child fragment is torn
        // down and reloaded when the user switches tabs.
        myfocusViewpager.setOffscreenPageLimit(4);
        //设置适配器
        myfocusViewpager.setAdapter(new TabIndicatorAdapter(getChildFragmentManager(), TITLES, list));
        myfocusViewpager.setCurrentItem(0);//默认选中第一个
        myfocusViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pager positions start at 0 while changeStatus takes tab numbers starting at 1,
                // so position 1 becomes tab 2.
                changeStatus(position + 1);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Resets the tab bar: the underline views and highlighted labels are hidden and the plain
     * labels tvAll1 and tvOne1 are shown. changeStatus then reveals only the selected tab.
     */
    private void setDefault() {
        vAll.setVisibility(View.GONE);
        vOne.setVisibility(View.GONE);
        vTh.setVisibility(View.GONE);
        tvAll.setVisibility(View.GONE);
        tvOne.setVisibility(View.GONE);
        tvTh.setVisibility(View.GONE);
        tvAll1.setVisibility(View.VISIBLE);
        tvOne1.setVisibility(View.VISIBLE);
    }

    /**
     * i is a tab number starting at 1. After the reset, tab 1 shows vAll and tvAll, hides tvAll1
     * and moves to page 0. Tab 2 does the same with the One views and page 1. Any other value
     * leaves every highlight hidden.
     */
    private void changeStatus(int i) {
        setDefault();
        switch (i) {
            case 1:
                vAll.setVisibility(View.VISIBLE);
                tvAll.setVisibility(View.VISIBLE);
                tvAll1.setVisibility(View.GONE);
                // When this is reached from onPageSelected, the pager is already on this page; the
                // call is what moves it when a tab bar is tapped.
                myfocusViewpager.setCurrentItem(0);
                break;
            case 2:
                vOne.setVisibility(View.VISIBLE);
                tvOne.setVisibility(View.VISIBLE);
                tvOne1.setVisibility(View.GONE);
                myfocusViewpager.setCurrentItem(1);
                break;
            case 3:
                vTh.setVisibility(View.VISIBLE);
                tvTh.setTextColor(ContextCompat.getColor(getActivity(),R.color.base));
                myfocusViewpager.setCurrentItem(2);
                break;
        }
    }


    /**
     * Each tab row maps to a tab number: ll_all is 1, ll_one is 2, ll_th is 3.
     */
    @OnClick({R.id.ll_all, R.id.ll_one, R.id.ll_th})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_all:
                changeStatus(1);
                break;
            case R.id.ll_one:
                changeStatus(2);
                break;
            case R.id.ll_th:
                changeStatus(3);
                break;
        }
    }

    @Override
    public MainPresent newP() {
        // Creates no presenter; nothing in this class calls getP().
        return null;
    }
}
