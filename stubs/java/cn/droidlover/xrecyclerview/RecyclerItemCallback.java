// Stands in for XRecyclerView's RecyclerItemCallback (cn.droidlover.xrecyclerview), written from the app's callers.
package cn.droidlover.xrecyclerview;

/** Row click listener handed to adapters; subclasses override onItemClick. */
public abstract class RecyclerItemCallback<T, H> {
    public void onItemClick(int position, T model, int tag, H holder) {
    }
}
