// Stands in for XDroidMvp's IView (cn.droidlover.xdroidmvp), written from the app's callers.
package cn.droidlover.xdroidmvp.mvp;

import android.os.Bundle;

public interface IView<P> {
    boolean useEventBus();

    void initData(Bundle savedInstanceState);

    int getLayoutId();

    P newP();
}
