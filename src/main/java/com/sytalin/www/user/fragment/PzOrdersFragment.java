/*
 * Lists orders in a pull-to-refresh list that pages by the id of the last order shown. It uses the
 * same layout and paging fields as the shop order list, but takes no type argument and has no bus
 * subscription. Each request passes a fixed "0" first argument, the lastId cursor and the offset
 * page to PzOrdersPresent.loadData2. loadData takes the page number as a parameter and decides
 * from it whether to replace or append, then stores the next cursor and page ceiling.
 * setOrderList1 and setOrderLists1 replace or append directly and report offset and MAX_PAGE to
 * the list.
 */
package com.sytalin.www.user.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.droidlover.xdroidmvp.mvp.XFragment;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.sytalin.www.R;
import com.sytalin.www.user.adapter.PzOrderListAdapter1;
import com.sytalin.www.user.base.BaseActivity;
import com.sytalin.www.user.model.OrderModel1;
import com.sytalin.www.user.present.PzOrdersPresent;
import com.sytalin.www.user.widght.EmptyView;
import com.sytalin.www.user.widght.ErrorView;
import com.sytalin.www.user.widght.LoadingView;

public class PzOrdersFragment extends XFragment<PzOrdersPresent> {


    Unbinder unbinder;
    int offset = 1;
    int limit = 10;
    /**
     * Raised by one in loadData for each page of exactly 20 orders; refresh sets it back to 1.
     */
    int MAX_PAGE = 1;
    @BindView(R.id.contentLayout)
    XRecyclerContentLayout contentLayout;
    PzOrderListAdapter1 adapter1;
    /**
     * Id of the last order shown, sent as the cursor for the next page.
     */
    String lastId = "0";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_oders, container, false);
        unbinder = ButterKnife.bind(this, view);
        contentLayout.getRecyclerView().setRefreshEnabled(true);
        initAdapter(contentLayout.getRecyclerView());
        // First request, sent with offset 1 and lastId "0".
        getP().loadData2("0", lastId,offset);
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
    public PzOrdersPresent newP() {
        return new PzOrdersPresent();
    }

    public void setOrderList1(OrderModel1 model) {
        adapter1.setData(model.data);
        // These setters also report the paging state to the list after changing its items.
        contentLayout.getRecyclerView().setPage(offset, MAX_PAGE);
    }

    public void setOrderLists1(OrderModel1 model) {
        adapter1.addData(model.data);
        contentLayout.getRecyclerView().setPage(offset, MAX_PAGE);
    }

    /**
     * Shows the loaded orders and remembers the id of the last one for the next page request.
     *
     * @param page
     * @param model
     */
    public void loadData(final int page, final OrderModel1 model) {
        // The 500 ms delay runs the update on the UI thread. page is captured as final, so the
        // runnable uses the value passed in and not a later offset.
        contentLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Skipped when the view was destroyed during the delay (unbind nulls contentLayout).
                if (contentLayout == null) {
                    return;
                }
                if (page > 1) {
                    adapter1.addData(model.data);
                } else {
                    adapter1.setData(model.data);
                }
                // For a first page of 20, lastId becomes the id at index 19 and MAX_PAGE goes from
                // 1 to 2, so setPage(1, 2) still offers load-more. A shorter non-empty page only
                // moves lastId. An empty page changes only the list contents.
                if (model.data.size() == 20) {
                    lastId = model.data.get(19).id;
                    MAX_PAGE++;
                } else if (model.data.size() != 0) {
                    lastId = model.data.get(model.data.size() - 1).id;
                }
                contentLayout.getRecyclerView().setPage(page, MAX_PAGE);
            }
        }, 500);
    }

    public void setViewState(int state) {
        switch (state) {
            case BaseActivity.STATE_CONTENT:
                contentLayout.showContent();
                break;
            case BaseActivity.STATE_LOADING:
                contentLayout.showLoading();
                break;
            case BaseActivity.STATE_EMPTY:
                contentLayout.showEmpty();
                break;
            case BaseActivity.STATE_FAIL:
                contentLayout.showError();
                break;
        }
    }


    private void initAdapter(XRecyclerView recyclerView) {
        if (adapter1 == null) {
            adapter1 = new PzOrderListAdapter1(getActivity());
        }
        recyclerView.verticalLayoutManager(getActivity())
                .setAdapter(adapter1);
        recyclerView.setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                offset = 1;
                MAX_PAGE = 1;
                lastId = "0";
                getP().loadData2("0", lastId,offset);
            }

            @Override
            public void onLoadMore(int page) {
                // offset is incremented first so the request carries the new page number.
                offset++;
                getP().loadData2("0", lastId,offset);
            }
        });
        recyclerView.useDefLoadMoreView();
        contentLayout.loadingView(new LoadingView(getActivity()));
        contentLayout.errorView(new ErrorView(getActivity()));
        contentLayout.emptyView(new EmptyView(getActivity()));
        contentLayout.showLoading();

    }

    @Override
    public boolean useEventBus() {
        // Opts this fragment out of bus events.
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
