package com.sytalin.www.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.sytalin.stub.ApiServer;
import com.sytalin.www.R;
import com.sytalin.www.user.activity.LoginActivity;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Dispatcher;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Base of the job tests: one API replacement for the whole run, the app pointed at it, and helpers
 * that let the paused main looper and the app's HTTP calls settle.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static ApiServer server;

    static {
        try {
            server = ApiServer.start(0);
        } catch (java.io.IOException e) {
            throw new ExceptionInInitializerError(e);
        }
        System.setProperty("sytalin.api", server.url());
    }

    private final List<ActivityController<?>> started = new ArrayList<>();

    /** Creates, starts and resumes an activity, then lets its requests finish. */
    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        started.add(c);
        settle();
        return c.get();
    }

    protected <T extends Activity> T open(Class<T> type) {
        return open(type, null);
    }

    /** Starts the activity the given one launched last, the way the system would. */
    protected Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("nothing started from " + from.getClass().getSimpleName());
        }
        try {
            return open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Logs in through the login screen's first tab, as a user would, and returns the screen the
     * app opens next (StartActivity's choice).
     */
    protected Activity login(String phone, String password) {
        Activity login = open(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_zh)).setText(phone);
        ((EditText) login.findViewById(R.id.et_mm)).setText(password);
        click(login.findViewById(R.id.bt_dl));
        return follow(follow(login));
    }

    private static int phones;

    /** A new account with the given balance (password abc12345), logged in; returns the home screen. */
    protected Activity newUser(double balance) {
        phone = String.format("1770000%04d", ++phones);
        server.newAccount(phone, "abc12345", balance);
        return login(phone, "abc12345");
    }

    /** The phone of the account newUser made. */
    protected String phone;

    /** Runs posted work and waits until no HTTP call of the app is in flight. */
    protected void settle() {
        Dispatcher d = OkGo.getInstance().getOkHttpClient().dispatcher();
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (d.runningCallsCount() + d.queuedCallsCount() == 0) {
                shadowOf(Looper.getMainLooper()).idle();
                if (d.runningCallsCount() + d.queuedCallsCount() == 0) {
                    return;
                }
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("HTTP calls did not finish");
    }

    protected void click(View v) {
        v.performClick();
        settle();
    }

    /** The user comes back to a screen opened earlier (the one above it has finished). */
    protected void resume(Activity a) {
        for (ActivityController<?> c : started) {
            if (c.get() == a) {
                c.pause().resume();
            }
        }
        settle();
    }

    /** The next {@code calls} calls to {@code path} get {@code body} as the API's reply; with a null body their connection drops. */
    protected void reply(String path, String body, int calls) {
        AtomicInteger left = new AtomicInteger(calls);
        OkGo.getInstance().setOkHttpClient(OkGo.getInstance().getOkHttpClient().newBuilder().addInterceptor(chain -> {
            if (!chain.request().url().encodedPath().equals(path) || left.getAndDecrement() <= 0) {
                return chain.proceed(chain.request());
            }
            if (body == null) {
                throw new IOException("connection dropped");
            }
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(MediaType.get("application/json; charset=utf-8"), body)).build();
        }).build());
    }

    /** The text of a screen's TextView. */
    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The texts of the visible TextViews below a view, in layout order. */
    protected static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    @After
    public void closeScreens() throws Exception {
        for (ActivityController<?> c : started) {
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
        // Activities the app leaves registered would receive the next test's events.
        Field f = EventBus.class.getDeclaredField("defaultInstance");
        f.setAccessible(true);
        f.set(null, null);
    }
}
