// Stands in for XDroidMvp's IView (cn.droidlover.xdroidmvp), written from the app's callers.
package cn.droidlover.xdroidmvp.mvp;

import android.os.Bundle;
import android.view.View;

public interface IView<P> {
    void bindUI(View rootView);

    void bindEvent();

    int getOptionsMenuId();

    boolean useEventBus();

    void initData(Bundle savedInstanceState);

    int getLayoutId();

    P newP();
}
