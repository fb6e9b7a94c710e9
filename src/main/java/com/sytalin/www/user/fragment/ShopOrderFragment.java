/*
 * Hosts five order lists in a pager with a row of five tab headers above it, and keeps the
 * highlighted header in step with the shown page. initTab builds the list fragments and selects
 * tab 0. A header click goes through onViewClicked, which calls changeStatus. changeStatus resets
 * every header with setDefault, highlights one header and moves the pager. onViewClicked then
 * posts the matching status string on the default EventBus. The posted strings are the same type
 * strings the list fragments were created with, so a receiver can compare a message against its
 * own type.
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

public class ShopOrderFragment extends XFragment {


    /**
     * Each tab has three bound views: a v* indicator and a tv* label shown when the tab is
     * selected, and a tv*1 label shown when it is not. setDefault and changeStatus switch these
     * only by visibility.
     */
    @BindView(R.id.myfocus_viewpager)
    NoScrollViewPager myfocusViewpager;
    @BindView(R.id.mianlayout)
    LinearLayout mianlayout;
    @BindView(R.id.layout1)
    LinearLayout layout1;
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
    @BindView(R.id.tv_wc)
    TextView tvWc;
    @BindView(R.id.tv_wc1)
    TextView tvWc1;
    @BindView(R.id.v_wc)
    TextView vWc;
    @BindView(R.id.ll_wc)
    RelativeLayout llWc;
    @BindView(R.id.tv_th1)
    TextView tvTh1;
    @BindView(R.id.tv_one1)
    TextView tvOne1;

    /**
     * 标题
     **/
    public String[] TITLES = new String[]{"首頁", "", ""};

    /**
     * Holds the pages in pager order, so index i here is the page that changeStatus(i) selects.
     */
    private List<Fragment> list;
    /**
     * Kept from the bind call in onCreateView so that onDestroyView can release the bound views.
     */
    Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_order, container, false);
        // Binding has to happen before initTab, because initTab reads the pager and the tab views.
        unbinder = ButterKnife.bind(this, view);
        initTab();
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public MainPresent newP() {
        return null;
    }


    /**
     * Creates the five list fragments in the order all, waitsend, sending, finish, cancel; this
     * order decides which page each tab index from 0 to 4 shows.
     */
    private void initTab() {
        list = new ArrayList<>();
        list.add(PszOrdersFragment.newInstance("all"));
        list.add(PszOrdersFragment.newInstance("waitsend"));
        list.add(PszOrdersFragment.newInstance("sending"));
        list.add(PszOrdersFragment.newInstance("finish"));
        list.add(PszOrdersFragment.newInstance("cancel"));
        // A limit of 5 pages on each side of the current one is more than the four other pages, so
        // none of the five list fragments is torn down while switching.
        myfocusViewpager.setOffscreenPageLimit(5);
        // Uses the child fragment manager because the pages are nested inside this fragment.
        myfocusViewpager.setAdapter(new TabIndicatorAdapter(getChildFragmentManager(), TITLES, list));
        myfocusViewpager.setCurrentItem(0);
        // All three callbacks are empty, so a page change that does not come from changeStatus
        // leaves the header highlight where it was.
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


        // Puts the headers into the tab-0 state to match the page selected above.
        changeStatus(0);
    }

    /**
     * Resets every header to its unselected look; changeStatus relies on this so that only one
     * header stays highlighted.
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
     * For i from 0 to 4, highlights that header and shows page i. For example, changeStatus(2)
     * shows vTh and tvTh, hides tvTh1 and selects the "sending" list. Any other i falls to
     * default, which leaves all headers unselected and the page unchanged.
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


            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView; after this the fragment's view fields are
        // null.
        unbinder.unbind();
    }


    /**
     * Each header maps to a tab index and to the status string that initTab gave the page at that
     * index; for example, ll_wc gives 3 and "finish". The highlight and page change happen first,
     * then the event is posted so that subscribers matching that string can reload.
     */
    @OnClick({R.id.ll_all, R.id.ll_one, R.id.ll_th, R.id.ll_wc, R.id.ll_tk})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_all:
                changeStatus(0);
                EventBus.getDefault().post(new AnyEventType("all"));
                break;
            case R.id.ll_one:
                changeStatus(1);
                EventBus.getDefault().post(new AnyEventType("waitsend"));
                break;
            case R.id.ll_th:
                changeStatus(2);
                EventBus.getDefault().post(new AnyEventType("sending"));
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
