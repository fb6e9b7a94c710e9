// Stands in for XDroidMvp's IPresent (cn.droidlover.xdroidmvp), written from the app's callers.
package cn.droidlover.xdroidmvp.mvp;

public interface IPresent<V> {
    void attachV(V view);

    void detachV();
}
