// Stands in for XDroidMvp's KnifeKit (cn.droidlover.xdroidmvp), written from the app's callers.
package cn.droidlover.xdroidmvp.kit;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public class KnifeKit {
    public static Unbinder bind(Object target, View root) {
        return ButterKnife.bind(target, root);
    }
}
