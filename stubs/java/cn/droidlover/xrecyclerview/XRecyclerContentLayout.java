// Stands in for XRecyclerView's XRecyclerContentLayout (cn.droidlover.xrecyclerview), written from the app's callers.
package cn.droidlover.xrecyclerview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds a pull-to-refresh XRecyclerView (the content) and the loading, empty and error views the
 * caller sets; show* makes one of them visible and hides the others.
 */
public class XRecyclerContentLayout extends FrameLayout {
    private final SwipeRefreshLayout swipe;
    private final XRecyclerView recyclerView;
    private View loadingView;
    private View emptyView;
    private View errorView;

    public XRecyclerContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipe = new SwipeRefreshLayout(context);
        recyclerView = new XRecyclerView(context);
        recyclerView.swipe = swipe;
        swipe.addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                recyclerView.refresh();
            }
        });
        addView(swipe, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Callers set the state only on a list's first load: rows that a later reload brings
        // replace the empty or error view.
        recyclerView.wrapper.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                if (recyclerView.inner != null && recyclerView.inner.getItemCount() > 0) {
                    showContent();
                }
            }
        });
    }

    public XRecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void loadingView(View view) {
        loadingView = add(view);
    }

    public void emptyView(View view) {
        emptyView = add(view);
    }

    public void errorView(View view) {
        errorView = add(view);
    }

    public void showContent() {
        show(swipe);
    }

    public void showLoading() {
        show(loadingView);
    }

    public void showEmpty() {
        show(emptyView);
    }

    public void showError() {
        show(errorView);
    }

    private View add(View view) {
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return view;
    }

    private void show(View shown) {
        swipe.setRefreshing(false);
        for (View v : new View[]{swipe, loadingView, emptyView, errorView}) {
            if (v != null) {
                v.setVisibility(v == shown ? VISIBLE : GONE);
            }
        }
    }
}
