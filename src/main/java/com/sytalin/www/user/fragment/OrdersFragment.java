/*
 * Shows one paged order list inside an XRecyclerContentLayout, with views for loading, error and
 * empty states. onCreateView binds the views, builds the adapter and requests page 1 with the
 * lastId cursor "0". OrdersPresent then calls back into loadData, setOrderList1, setOrderLists1 or
 * setViewState. Refresh and load-more share the fields offset, MAX_PAGE and lastId. loadData
 * updates those fields after each page, and the next request reads them.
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
import com.sytalin.www.user.adapter.OrderListAdapter1;
import com.sytalin.www.user.base.BaseActivity;
import com.sytalin.www.user.model.OrderModel1;
import com.sytalin.www.user.present.OrdersPresent;
import com.sytalin.www.user.widght.EmptyView;
import com.sytalin.www.user.widght.ErrorView;
import com.sytalin.www.user.widght.LoadingView;

public class OrdersFragment extends XFragment<OrdersPresent> {

    Unbinder unbinder;
    @BindView(R.id.contentLayout)
    XRecyclerContentLayout contentLayout;

    @Override
    public int getLayoutId() {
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
        View view = inflater.inflate(R.layout.fragment_oders, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Refresh is turned on before initAdapter attaches the listener that handles it.
        contentLayout.getRecyclerView().setRefreshEnabled(true);
        initAdapter(contentLayout.getRecyclerView());
        // First request: page offset 1 and cursor "0". initAdapter has already called showLoading,
        // so the spinner is visible until a callback arrives.
        getP().loadData2("0", lastId, offset);
        return view;
    }

    /**
     * offset is the page number sent with each request. MAX_PAGE grows by one each time a full
     * page of 20 arrives. lastId holds the id of the last item received and is sent as the cursor.
     */
    int offset = 1;
    int limit = 10;
    int MAX_PAGE = 1;
    String lastId = "0";


    OrderListAdapter1 adapter1;

    private void initAdapter(XRecyclerView recyclerView) {
        // Created only once per fragment instance, so a recreated view reattaches the same adapter
        // and its items.
        if (adapter1 == null)
            adapter1 = new OrderListAdapter1(getActivity());
        recyclerView.verticalLayoutManager(getActivity())
                .setAdapter(adapter1);
        recyclerView.setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
                                                         @Override
                                                         public void onRefresh() {
                                                             // Refresh resets the page, the page count and the lastId
                                                             // cursor before asking for page 1.
                                                             offset = 1;
                                                             MAX_PAGE = 1;
                                                             lastId = "0";
                                                             getP().loadData2("0", lastId, offset);
                                                         }

                                                         @Override
                                                         public void onLoadMore(int page) {
                                                             // Advances its own counter and ignores the page
                                                             // argument. For example, after page 1 the next
                                                             // request sends offset 2 together with the lastId
                                                             // that loadData saved.
                                                             offset++;
                                                             getP().loadData2("0", lastId, offset);
                                                         }
                                                     }
        );
        // Placeholder views are installed before showLoading so the loading view exists when it is
        // shown.
        recyclerView.useDefLoadMoreView();
        contentLayout.loadingView(new LoadingView(getActivity()));
        contentLayout.errorView(new ErrorView(getActivity()));
        contentLayout.emptyView(new EmptyView(getActivity()));
        contentLayout.showLoading();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * Replaces the list with model.data; setOrderLists1 below appends instead. Both report the
     * current offset and MAX_PAGE to the recycler view.
     */
    public void setOrderList1(OrderModel1 model) {
        adapter1.setData(model.data);
        contentLayout.getRecyclerView()
                .setPage(offset, MAX_PAGE);
    }

    public void setOrderLists1(OrderModel1 model) {
        adapter1.addData(model.data);
        contentLayout.getRecyclerView()
                .setPage(offset, MAX_PAGE);
    }

    /**
     * Applies a page after a 500 ms delay. Page 1 replaces the list and any later page appends to
     * it.
     */
    public void loadData(final int page, final OrderModel1 model) {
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
                // A full page of 20 moves the cursor to item 19 and allows one more page. For
                // example, a first page of 20 sets MAX_PAGE from 1 to 2 and calls setPage(1, 2). A
                // next page of 7 then takes lastId from item 6, keeps MAX_PAGE at 2 and calls
                // setPage(2, 2). An empty page leaves both unchanged.
                if (model.data.size() == 20) {
                    lastId = model.data.get(19).id;
                    MAX_PAGE = MAX_PAGE + 1;
                } else if (model.data.size() != 0) {
                    lastId = model.data.get(model.data.size() - 1).id;

                }
                contentLayout.getRecyclerView()
                        .setPage(page, MAX_PAGE);
            }
        }, 500L);
    }

    /**
     * Switches between the content, loading, empty and error views using the BaseActivity state
     * constants; any other value is ignored.
     */
    public void setViewState(int state) {
        switch (state) {
            case BaseActivity.STATE_CONTENT:
                contentLayout.showContent();//显示内容
                break;
            case BaseActivity.STATE_LOADING:
                contentLayout.showLoading();//显示正在加载中
                break;
            case BaseActivity.STATE_EMPTY:
                contentLayout.showEmpty();//显示空布局
                break;
            case BaseActivity.STATE_FAIL:
                contentLayout.showError();//显示错误布局
                break;
        }
    }

    @Override
    public OrdersPresent newP() {
        return new OrdersPresent();
    }
}
