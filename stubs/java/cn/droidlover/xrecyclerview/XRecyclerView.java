// Stands in for XRecyclerView (cn.droidlover.xrecyclerview), written from the app's callers.
package cn.droidlover.xrecyclerview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView that shows header views above the adapter's rows and, after useDefLoadMoreView,
 * a load-more row below them. Scrolling to the last row asks the listener for the next page while
 * the page set by setPage is below the total. Inside an XRecyclerContentLayout it also has
 * pull-to-refresh.
 */
public class XRecyclerView extends RecyclerView {
    private static final int TYPE_HEADER = 100000;
    private static final int TYPE_FOOTER = 200000;

    private final List<View> headers = new ArrayList<>();
    private TextView footer;
    Adapter inner;
    final Wrapper wrapper = new Wrapper();
    private OnRefreshAndLoadMoreListener listener;
    private int currentPage = 1;
    private int totalPage = 1;
    private boolean loadingMore;
    SwipeRefreshLayout swipe;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                checkLoadMore();
            }
        });
    }

    public XRecyclerView verticalLayoutManager(Context context) {
        setLayoutManager(new LinearLayoutManager(context));
        return this;
    }

    public XRecyclerView gridLayoutManager(Context context, int spanCount) {
        setLayoutManager(new GridLayoutManager(context, spanCount));
        return this;
    }

    /** Shows adapter's rows below the header views; the headers are reset. */
    @Override
    public void setAdapter(Adapter adapter) {
        if (inner != null) {
            inner.unregisterAdapterDataObserver(wrapper.observer);
        }
        headers.clear();
        inner = adapter;
        adapter.registerAdapterDataObserver(wrapper.observer);
        super.setAdapter(wrapper);
    }

    public void addHeaderView(View view) {
        headers.add(view);
        wrapper.notifyDataSetChanged();
    }

    public void setRefreshEnabled(boolean enabled) {
        if (swipe != null) {
            swipe.setEnabled(enabled);
        }
    }

    public void useDefLoadMoreView() {
        if (footer == null) {
            footer = new TextView(getContext());
            footer.setGravity(Gravity.CENTER);
            int pad = (int) (12 * getResources().getDisplayMetrics().density);
            footer.setPadding(0, pad, 0, pad);
            footer.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            updateFooter();
            wrapper.notifyDataSetChanged();
        }
    }

    /** Records the page shown and the page count, ending any refresh or load-more in progress. */
    public void setPage(int current, int total) {
        currentPage = current;
        totalPage = total;
        loadingMore = false;
        if (swipe != null) {
            swipe.setRefreshing(false);
        }
        updateFooter();
    }

    public void setOnRefreshAndLoadMoreListener(OnRefreshAndLoadMoreListener listener) {
        this.listener = listener;
    }

    /** Called by the pull-to-refresh of the enclosing XRecyclerContentLayout. */
    void refresh() {
        listener.onRefresh();
    }

    private void updateFooter() {
        if (footer != null) {
            footer.setText(currentPage < totalPage ? "正在加载..." : "没有更多了");
        }
    }

    private void checkLoadMore() {
        if (listener == null || loadingMore || currentPage >= totalPage || wrapper.rows() == 0
                || (swipe != null && swipe.isRefreshing())) {
            return;
        }
        int last = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        if (last < wrapper.getItemCount() - 1) {
            return;
        }
        loadingMore = true;
        final int page = currentPage + 1;
        // Posted, because scroll callbacks may run inside a layout pass.
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLoadMore(page);
                }
            }
        });
    }

    public interface OnRefreshAndLoadMoreListener {
        void onRefresh();

        void onLoadMore(int page);
    }

    /** Header views, then the inner adapter's rows (at their own positions), then the footer. */
    class Wrapper extends Adapter<ViewHolder> {
        final AdapterDataObserver observer = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        };

        private int rows() {
            return inner == null ? 0 : inner.getItemCount();
        }

        private boolean hasFooter() {
            return footer != null && rows() > 0;
        }

        @Override
        public int getItemCount() {
            return headers.size() + rows() + (hasFooter() ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (position < headers.size()) {
                return TYPE_HEADER + position;
            }
            position -= headers.size();
            return position < rows() ? inner.getItemViewType(position) : TYPE_FOOTER;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            if (viewType == TYPE_FOOTER) {
                view = footer;
            } else if (viewType >= TYPE_HEADER && viewType < TYPE_HEADER + headers.size()) {
                view = headers.get(viewType - TYPE_HEADER);
            } else {
                return inner.onCreateViewHolder(parent, viewType);
            }
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            ViewHolder holder = new ViewHolder(view) {
            };
            // Each header or footer view has exactly one holder at a time.
            holder.setIsRecyclable(false);
            return holder;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            position -= headers.size();
            if (position >= 0 && position < rows()) {
                inner.onBindViewHolder(holder, position);
            }
        }
    }
}
