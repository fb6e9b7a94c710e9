/*
 * Shows one type of shop order in a pull-to-refresh list that pages by the id of the last order
 * shown. The type comes from the arguments set by newInstance and is passed both to the adapter
 * and to every PszOrdersPresent.loadData2 call. offset, MAX_PAGE and lastId are the shared paging
 * state. Refresh and the bus event reset them, load-more advances offset, and loadData reads them
 * to choose between replacing and appending, then records the next lastId and page ceiling.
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
import com.sytalin.www.user.adapter.ShopOrderListAdapter;
import com.sytalin.www.user.base.BaseActivity;
import com.sytalin.www.user.config.AnyEventType;
import com.sytalin.www.user.model.ShopOrderModel;
import com.sytalin.www.user.present.PszOrdersPresent;
import com.sytalin.www.user.widght.EmptyView;
import com.sytalin.www.user.widght.ErrorView;
import com.sytalin.www.user.widght.LoadingView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PszOrdersFragment extends XFragment<PszOrdersPresent> {


    Unbinder unbinder;
    /**
     * Current page, starting at 1; any value above 1 makes loadData append instead of replace.
     */
    int offset = 1;
    int limit = 10;
    /**
     * Page ceiling reported to the list; loadData raises it by one after each page of exactly 20
     * orders.
     */
    int MAX_PAGE = 1;
    @BindView(R.id.contentLayout)
    XRecyclerContentLayout contentLayout;
    ShopOrderListAdapter adapter1;
    String type;
    /**
     * Cursor sent to the presenter; refresh and the bus event set it back to "0" to request the
     * first page.
     */
    String lastId = "0";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Throws if the fragment was not created through newInstance, because getArguments() would
        // then return null.
        type = getArguments().getString("type");
        View view = inflater.inflate(R.layout.fragment_oders, container, false);
        unbinder = ButterKnife.bind(this, view);
        contentLayout.getRecyclerView().setRefreshEnabled(true);
        initAdapter(contentLayout.getRecyclerView());
        // First page request, made with the same "0" cursor that refresh uses.
        getP().loadData2(type, "0");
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
    public PszOrdersPresent newP() {
        return new PszOrdersPresent();
    }


    public static PszOrdersFragment newInstance(String type) {

        Bundle args = new Bundle();
        PszOrdersFragment fragment = new PszOrdersFragment();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOrderList1(ShopOrderModel model) {
        adapter1.setData(model.orderList);
    }

    public void setOrderLists1(ShopOrderModel model) {
        adapter1.addData(model.orderList);
    }

    /**
     * Shows the loaded orders and remembers the id of the last one for the next page request.
     *
     * @param model
     */
    public void loadData(final ShopOrderModel model) {
        // The update runs half a second later on the UI thread, through the view's message queue.
        contentLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Skipped when the view was destroyed during the delay (unbind nulls contentLayout).
                if (contentLayout == null) {
                    return;
                }
                if (offset > 1) {
                    adapter1.addData(model.orderList);
                } else {
                    adapter1.setData(model.orderList);
                }
                // Worked case: 20 orders on page 1 set lastId to the id at index 19 and raise
                // MAX_PAGE from 1 to 2, so setPage(1, 2) leaves more to load. 7 orders set lastId
                // to the id at index 6 and keep MAX_PAGE at 1. An empty list keeps the previous
                // lastId.
                if (model.orderList.size() == 20) {
                    lastId = model.orderList.get(19).id;
                    MAX_PAGE++;
                } else if (model.orderList.size() != 0) {
                    lastId = model.orderList.get(model.orderList.size() - 1).id;
                }
                contentLayout.getRecyclerView().setPage(offset, MAX_PAGE);
            }
        }, 500);
    }

    /**
     * Maps the BaseActivity state constants onto the four views of the content layout; any other
     * value leaves the layout unchanged.
     */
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
        // The adapter lives on the fragment rather than the view, so a rebuilt view reuses it
        // together with the items it already holds.
        if (adapter1 == null) {
            adapter1 = new ShopOrderListAdapter(getActivity(), type);
        }
        recyclerView.verticalLayoutManager(getActivity())
                .setAdapter(adapter1);
        recyclerView.setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Refresh resets all three paging fields so the reply replaces the whole list.
                offset = 1;
                MAX_PAGE = 1;
                lastId = "0";
                getP().loadData2(type, lastId);
            }

            @Override
            public void onLoadMore(int page) {
                // Advanced before the request so that loadData sees offset above 1 and appends.
                offset++;
                getP().loadData2(type, lastId);
            }
        });
        recyclerView.useDefLoadMoreView();
        contentLayout.loadingView(new LoadingView(getActivity()));
        contentLayout.errorView(new ErrorView(getActivity()));
        contentLayout.emptyView(new EmptyView(getActivity()));
        contentLayout.showLoading();

    }

    /**
     * Events arrive on the main thread. Only an event whose message equals this fragment's type
     * reloads from the first page, and MAX_PAGE keeps its current value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(AnyEventType loginEvent) {
        if(loginEvent.getMsg().equals(type)){
            offset = 1;
            lastId = "0";
            getP().loadData2(type, lastId);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
