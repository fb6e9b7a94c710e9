// Stands in for XDroidMvp's Router (cn.droidlover.xdroidmvp), written from the app's callers.
package cn.droidlover.xdroidmvp.router;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/** Starts an activity with the extras put on it: Router.newIntent(from).to(X.class).putString(..).launch(). */
public class Router {
    private final Activity from;
    private Class<?> to;
    private Bundle data = new Bundle();

    private Router(Activity from) {
        this.from = from;
    }

    public static Router newIntent(Activity from) {
        return new Router(from);
    }

    public Router to(Class<?> to) {
        this.to = to;
        return this;
    }

    /** Adds the bundle's entries to the extras. */
    public Router data(Bundle bundle) {
        data.putAll(bundle);
        return this;
    }

    public Router putString(String key, String value) {
        data.putString(key, value);
        return this;
    }

    public Router putInt(String key, int value) {
        data.putInt(key, value);
        return this;
    }

    public void launch() {
        Intent intent = new Intent(from, to);
        intent.putExtras(data);
        from.startActivity(intent);
    }
}
