/*
 * Hosts five XPszOrdersFragment pages (all, waitsend, sended, finish, cancel) in a pager, with a
 * header of five clickable rows above them. A click on a row calls changeStatus with that row's
 * index, which restyles the header and switches the pager page. The click handler then posts an
 * AnyEventType carrying the same type string on the default EventBus, so a subscriber listening
 * for that string can reload. The index order must stay the same in initTab, changeStatus and
 * onViewClicked. The header only changes through changeStatus.
 */
package com.sytalin.www.user.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.droidlover.xdroidmvp.mvp.XFragment;
import cn.droidlover.xdroidmvp.widget.NoScrollViewPager;

import com.sytalin.www.R;
import com.sytalin.www.user.adapter.TabIndicatorAdapter;
import com.sytalin.www.user.config.AnyEventType;
import com.sytalin.www.user.present.MainPresent;
import com.sytalin.www.user.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class XShopOrderFragment extends XFragment {

    @BindView(R.id.mianlayout)
    LinearLayout mianlayout;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.v_one)
    TextView vOne;
    @BindView(R.id.ll_one)
    RelativeLayout llOne;
    @BindView(R.id.tv_th)
    TextView tvTh;
    @BindView(R.id.v_th)
    TextView vTh;
    @BindView(R.id.ll_th)
    RelativeLayout llTh;
    @BindView(R.id.tv_one1)
    TextView tvOne1;
    @BindView(R.id.tv_th1)
    TextView tvTh1;
    @BindView(R.id.tv_wc)
    TextView tvWc;
    @BindView(R.id.v_wc)
    TextView vWc;
    @BindView(R.id.ll_wc)
    RelativeLayout llWc;
    @BindView(R.id.tv_wc1)
    TextView tvWc1;
    @BindView(R.id.tv_tk)
    TextView tvTk;
    @BindView(R.id.tv_tk1)
    TextView tvTk1;
    @BindView(R.id.v_tk)
    TextView vTk;
    @BindView(R.id.ll_tk)
    RelativeLayout llTk;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_all1)
    TextView tvAll1;
    @BindView(R.id.v_all)
    TextView vAll;
    @BindView(R.id.ll_all)
    RelativeLayout llAll;
    @BindView(R.id.layout1)
    LinearLayout layout1;
    @BindView(R.id.myfocus_viewpager)
    NoScrollViewPager myfocusViewpager;
    Unbinder unbinder;
    /**
     * Titles handed to TabIndicatorAdapter together with the page list.
     */
    public String[] TITLES = {"首頁", "", ""};

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public MainPresent newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.xfragment_shop_order, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Runs after binding because initTab uses the bound pager and header views.
        initTab();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    /**
     * Page order is positional: index 0 is all, 1 waitsend, 2 sended, 3 finish, 4 cancel, and the
     * header indexes in changeStatus and onViewClicked depend on it.
     */
    private List<Fragment> list;

    private void initTab() {
        list = new ArrayList<>();
        list.add(XPszOrdersFragment.newInstance("all"));
        list.add(XPszOrdersFragment.newInstance("waitsend"));
        list.add(XPszOrdersFragment.newInstance("sended"));
        list.add(XPszOrdersFragment.newInstance("finish"));
        list.add(XPszOrdersFragment.newInstance("cancel"));


        // With five pages, a limit of 5 keeps the other four pages alive while any one is shown,
        // so switching tabs does not recreate them.
        myfocusViewpager.setOffscreenPageLimit(5);

        // The child fragment manager makes the pages nested fragments owned by this fragment.
        myfocusViewpager.setAdapter(new TabIndicatorAdapter(getChildFragmentManager(), TITLES, list));
        myfocusViewpager.setCurrentItem(0);
        // All three callbacks are empty, so a page change made here does not update the header;
        // only changeStatus does.
        myfocusViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Starts with the "all" header row selected and page 0 shown.
        changeStatus(0);
    }

    /**
     * Resets every header row to its unselected look: the v_ indicator and the tv_ label hidden,
     * and the tv_…1 label shown.
     */
    private void setDefault() {
        vAll.setVisibility(View.GONE);
        vOne.setVisibility(View.GONE);
        vTh.setVisibility(View.GONE);
        vWc.setVisibility(View.GONE);
        vTk.setVisibility(View.GONE);

        tvAll.setVisibility(View.GONE);
        tvOne.setVisibility(View.GONE);
        tvTh.setVisibility(View.GONE);
        tvWc.setVisibility(View.GONE);
        tvTk.setVisibility(View.GONE);


        tvAll1.setVisibility(View.VISIBLE);
        tvOne1.setVisibility(View.VISIBLE);
        tvTh1.setVisibility(View.VISIBLE);
        tvWc1.setVisibility(View.VISIBLE);
        tvTk1.setVisibility(View.VISIBLE);


    }

    /**
     * Sets the selected row's look after the reset: its indicator and tv_ label shown, its tv_…1
     * label hidden, and the pager moved to the same index. An index outside 0 to 4 leaves every
     * row unselected and the page unchanged.
     */
    private void changeStatus(int i) {
        setDefault();
        LogUtil.Log("changeStatus");
        switch (i) {
            case 0:
                vAll.setVisibility(View.VISIBLE);
                tvAll.setVisibility(View.VISIBLE);
                tvAll1.setVisibility(View.GONE);
                myfocusViewpager.setCurrentItem(0);
                break;
            case 1:

                vOne.setVisibility(View.VISIBLE);
                tvOne.setVisibility(View.VISIBLE);
                tvOne1.setVisibility(View.GONE);

                myfocusViewpager.setCurrentItem(1);
                break;
            case 2:
                vTh.setVisibility(View.VISIBLE);
                tvTh.setVisibility(View.VISIBLE);
                tvTh1.setVisibility(View.GONE);

                myfocusViewpager.setCurrentItem(2);
                break;
            case 3:
                vWc.setVisibility(View.VISIBLE);
                tvWc.setVisibility(View.VISIBLE);
                tvWc1.setVisibility(View.GONE);

                myfocusViewpager.setCurrentItem(3);
                break;
            case 4:
                vTk.setVisibility(View.VISIBLE);
                tvTk.setVisibility(View.VISIBLE);
                tvTk1.setVisibility(View.GONE);

                myfocusViewpager.setCurrentItem(4);
                break;
        }


    }


    /**
     * The event is posted after changeStatus, so the page is already selected when the matching
     * list is told to reload.
     */
    @OnClick({R.id.ll_all, R.id.ll_one, R.id.ll_th, R.id.ll_wc, R.id.ll_tk})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_all:
                changeStatus(0);
                // Each message string must equal the type the matching page was created with in
                // initTab, or no page reloads.
                EventBus.getDefault().post(new AnyEventType("all"));

                break;
            case R.id.ll_one:
                changeStatus(1);

                EventBus.getDefault().post(new AnyEventType("waitsend"));


                break;
            case R.id.ll_th:
                changeStatus(2);
                EventBus.getDefault().post(new AnyEventType("sended"));


                break;
            case R.id.ll_wc:
                changeStatus(3);
                EventBus.getDefault().post(new AnyEventType("finish"));


                break;
            case R.id.ll_tk:
                changeStatus(4);
                EventBus.getDefault().post(new AnyEventType("cancel"));
                break;
        }
    }
}
