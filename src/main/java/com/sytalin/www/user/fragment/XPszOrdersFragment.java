/*
 * Shows one order list, filtered by the type string given to newInstance, with pull-to-refresh and
 * paging. Loads go through the presenter's loadData2 with a cursor, lastId. Results come back
 * through loadData, which replaces or appends rows depending on offset and moves lastId to the
 * last row's id. onRefresh and a matching AnyEventType both reset offset and lastId before loading
 * again, while onLoadMore advances offset and reuses the current cursor. setViewState switches the
 * content layout between its content, loading, empty and error views.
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
import com.sytalin.www.user.adapter.XShopOrderListAdapter;
import com.sytalin.www.user.base.BaseActivity;
import com.sytalin.www.user.config.AnyEventType;
import com.sytalin.www.user.model.ShopOrderModel;
import com.sytalin.www.user.present.XPszOrdersPresent;
import com.sytalin.www.user.widght.EmptyView;
import com.sytalin.www.user.widght.ErrorView;
import com.sytalin.www.user.widght.LoadingView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class XPszOrdersFragment extends XFragment<XPszOrdersPresent> {


    /**
     * Set from the arguments in onCreateView; used as the list filter and to match incoming event
     * messages.
     */
    String type;
    @BindView(R.id.contentLayout)
    XRecyclerContentLayout contentLayout;
    XShopOrderListAdapter adapter1;
    /**
     * Page counter starting at 1; loadData treats any value above 1 as a follow-up page and
     * appends instead of replacing.
     */
    int offset = 1;
    int limit = 10;
    /**
     * Page count passed to setPage; it grows by one each time a full batch arrives.
     */
    int MAX_PAGE = 1;
    /**
     * Cursor sent to loadData2; "0" requests the list from the start.
     */
    String lastId = "0";
    Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getArguments is non-null only when the fragment was built through newInstance.
        type = getArguments().getString("type");
        View view = inflater.inflate(R.layout.fragment_oders, container, false);
        unbinder = ButterKnife.bind(this, view);
        contentLayout.getRecyclerView().setRefreshEnabled(true);
        initAdapter(contentLayout.getRecyclerView());
        // The first load always uses the start cursor.
        getP().loadData2(type, "0");
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(AnyEventType loginEvent) {
        if (loginEvent.getMsg().equals(type)) {
            offset = 1;
            lastId = "0";
            getP().loadData2(type, lastId);

        }
    }

    private void initAdapter(XRecyclerView recyclerView) {
        // The adapter outlives the view, so a recreated view reuses the existing rows.
        if (adapter1 == null) {
            adapter1 = new XShopOrderListAdapter(getActivity(), type);
        }

        recyclerView.verticalLayoutManager(getActivity()).setAdapter(adapter1);
        recyclerView.setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                offset = 1;
                MAX_PAGE = 1;
                lastId = "0";
                getP().loadData2(type, lastId);
            }

            @Override
            public void onLoadMore(
                    int page) {
                // The page argument is not used; offset counts pages here and lastId carries the
                // position.
                offset++;
                getP().loadData2(type, lastId);
            }
        });
        recyclerView.useDefLoadMoreView();
        contentLayout.loadingView(new LoadingView(getActivity()));
        contentLayout.errorView(new ErrorView(getActivity()));
        contentLayout.emptyView(new EmptyView(getActivity()));
        // The loading view stays until setViewState picks another state.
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

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public XPszOrdersPresent newP() {
        return new XPszOrdersPresent();
    }

    public static XPszOrdersFragment newInstance(String type) {
        Bundle args = new Bundle();
        XPszOrdersFragment fragment = new XPszOrdersFragment();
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

    public void loadData(final ShopOrderModel model) {
        contentLayout.postDelayed(new Runnable() {

            @Override
            public void run() {
                // Skipped when the view was destroyed during the delay (unbind nulls contentLayout).
                if (contentLayout == null) {
                    return;
                }

                // Offset 1 (first load or reset) replaces the rows; higher offsets append.
                if (offset > 1) {
                    adapter1.addData(model.orderList);
                } else {
                    adapter1.setData(model.orderList);
                }

                // A batch of exactly 20 sets lastId to the 20th row's id and raises MAX_PAGE. For
                // example, 7 rows set lastId to the 7th row's id and leave MAX_PAGE unchanged,
                // while 0 rows keep the old lastId.
                if (model.orderList.size() == 20) {
                    lastId = model.orderList.get(19).id;
                    MAX_PAGE++;
                } else if (model.orderList.size() != 0) {
                    lastId = model.orderList.get(model.orderList.size() - 1).id;
                }
                // Reports the current and maximum page to the recycler view for its load-more
                // state.
                contentLayout.getRecyclerView().setPage(offset, MAX_PAGE);
            }
        }, 500);
    }

    // 10001 content, 10002 loading, 10003 empty, 10004 error
    public void setViewState(int status) {
        // Any other status leaves the displayed state unchanged.
        switch (status) {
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
}
