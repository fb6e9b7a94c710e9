/*
 * Shows one product category as a two-column grid and loads it a page at a time through
 * XShopPresent.loadData2, using the "type" argument given to newInstance and the current page
 * number. Pulling to refresh and receiving an AnyEventType whose message equals the type both
 * restart at page 1. Loading more moves to the next page. The presenter hands each result back to
 * loadData, which after a short delay replaces the list on page 1 or appends to it after that,
 * then updates the page limit. setViewState switches the content layout between its loading,
 * empty, error and content views.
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
import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.sytalin.www.R;
import com.sytalin.www.user.activity.XPDActivity;
import com.sytalin.www.user.adapter.XShop3ListAdapter;
import com.sytalin.www.user.base.BaseActivity;
import com.sytalin.www.user.config.AnyEventType;
import com.sytalin.www.user.model.PListModel;
import com.sytalin.www.user.present.XShopPresent;
import com.sytalin.www.user.widght.EmptyView;
import com.sytalin.www.user.widght.ErrorView;
import com.sytalin.www.user.widght.LoadingView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class XShopFragment extends XFragment<XShopPresent> {
    /**
     * Created only on the first initAdapter call and reused if the view is rebuilt, so the list
     * data survives view recreation.
     */
    XShop3ListAdapter adapter1;
    @BindView(R.id.contentLayout)
    XRecyclerContentLayout contentLayout;
    Unbinder unbinder;
    String type;
    /**
     * 1-based page number sent to loadData2; loadData also reads it to choose between replacing
     * and appending.
     */
    int offset = 1;
    int limit = 10;
    /**
     * Highest page the recycler view is told it may reach; loadData raises it by one for each full
     * page.
     */
    int MAX_PAGE = 1;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public XShopPresent newP() {
        return new XShopPresent();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Expects arguments set by newInstance; without them getArguments() returns null and this
        // line throws.
        type = getArguments().getString("type");
        View view = inflater.inflate(R.layout.xfragment_oders, container, false);
        unbinder = ButterKnife.bind(this, view);
        contentLayout.getRecyclerView().setRefreshEnabled(true);
        // The adapter has to exist before the first request, because loadData writes the result
        // straight into adapter1.
        initAdapter(contentLayout.getRecyclerView());
        getP().loadData2(type, offset + "");
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(AnyEventType loginEvent) {
        // Only the list whose type matches the posted message reloads, starting again from page 1.
        if (loginEvent.getMsg().equals(type)) {
            offset = 1;
            getP().loadData2(type, offset + "");
        }
    }

    private void initAdapter(XRecyclerView recyclerView) {
        if (adapter1 == null) {
            adapter1 = new XShop3ListAdapter(getActivity());
        }

        // Two-column grid layout.
        recyclerView.gridLayoutManager(getActivity(), 2).setAdapter(adapter1);
        adapter1.setRecItemClick(new RecyclerItemCallback<PListModel.ListBean, XShop3ListAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, PListModel.ListBean model, int tag, XShop3ListAdapter.ViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
                // Opens XPDActivity and passes the tapped item's id under "productId".
                Router.newIntent(getActivity()).to(XPDActivity.class).putString("productId", model.id).launch();

            }
        });
        recyclerView.setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes loadData replace the adapter data instead of appending to
                // it, and the page count starts again with it.
                offset = 1;
                MAX_PAGE = 1;
                getP().loadData2(type, offset + "");
            }

            @Override
            public void onLoadMore(int page) {
                // Ignores the page number given by the view and advances its own counter, which
                // loadData2 and loadData both use.
                offset++;
                getP().loadData2(type, offset + "");

            }
        });

        contentLayout.loadingView(new LoadingView(getActivity()));
        contentLayout.errorView(new ErrorView(getActivity()));
        contentLayout.emptyView(new EmptyView(getActivity()));
        // Stays on the loading view until the presenter calls setViewState.
        contentLayout.showLoading();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public static XShopFragment newInstance(String type) {
        Bundle args = new Bundle();
        XShopFragment fragment = new XShopFragment();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Replaces or appends at once, with no delay and no page bookkeeping, unlike loadData.
     */
    public void setOrderList1(PListModel model) {
        adapter1.setData(model.list);

    }

    public void setOrderLists1(PListModel model) {
        adapter1.addData(model.list);
    }

    public void loadData(final PListModel model) {
        // Runs 500 ms later on the view's main-thread queue, so a result can arrive after the view
        // has been torn down.
        contentLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Skipped when the view was destroyed during the delay (unbind nulls contentLayout).
                if (contentLayout == null) {
                    return;
                }
                if (offset > 1) {
                    adapter1.addData(model.list);
                } else {
                    adapter1.setData(model.list);
                }
                // Example: page 1 returns 20 items, so MAX_PAGE goes from 1 to 2 and setPage(1, 2)
                // runs; page 2 then returns 7 items, MAX_PAGE stays 2 and setPage(2, 2) runs.
                if (model.list.size() == 20) {
                    MAX_PAGE++;
                }
                contentLayout.getRecyclerView().setPage(offset, MAX_PAGE);
                contentLayout.getRecyclerView().smoothScrollBy(0, 1);

            }
        }, 500);
    }

    public void setViewState(int state) {


        // A state outside these four leaves the layout unchanged.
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
}
