// Stands in for Tinker's TinkerApplication: no patching; creates the ApplicationLike named by the subclass
// and runs its onCreate.
package com.tencent.tinker.loader.app;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;

import com.tencent.tinker.entry.DefaultApplicationLike;

public abstract class TinkerApplication extends Application {
    private final int tinkerFlags;
    private final String delegateClassName;
    private final boolean tinkerLoadVerifyFlag;
    private final long startElapsed = SystemClock.elapsedRealtime();
    private final long startMillis = System.currentTimeMillis();

    /** loaderClassName names Tinker's patch loader, which the stand-in does not have. */
    protected TinkerApplication(int tinkerFlags, String delegateClassName, String loaderClassName,
                                boolean tinkerLoadVerifyFlag) {
        this.tinkerFlags = tinkerFlags;
        this.delegateClassName = delegateClassName;
        this.tinkerLoadVerifyFlag = tinkerLoadVerifyFlag;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DefaultApplicationLike delegate;
        try {
            // The delegate is made here in onCreate, with no patch loaded and an empty result
            // intent, while Tinker makes it in attachBaseContext after loading patches.
            delegate = (DefaultApplicationLike) Class.forName(delegateClassName, false, getClassLoader())
                    .getConstructor(Application.class, int.class, boolean.class, long.class, long.class, Intent.class)
                    .newInstance(this, tinkerFlags, tinkerLoadVerifyFlag, startElapsed, startMillis, new Intent());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + delegateClassName, e);
        }
        delegate.onCreate();
    }
}
