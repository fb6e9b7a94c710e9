package com.sytalin.www.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.sytalin.www.R;
import com.sytalin.www.user.activity.HongBaoPopActivity;
import com.sytalin.www.user.activity.OrderCompletionActivity;
import com.sytalin.www.user.activity.PayActivity;
import com.sytalin.www.user.activity.PayPopActivity;
import com.sytalin.www.user.activity.PayPopsActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 23-28, 31 and 36: balance and pay password, third-party pay, recharge, history, coupons, completion, arrears. */
public class MoneyJobsTest extends AppTest {
    private Activity home;
    private Activity order;

    /** A new user with {@code balance} scans a box order of the given goods from home and opens the pay sheet. */
    private PayPopActivity paySheet(double balance, String... goods) {
        home = newUser(balance);
        System.setProperty("sytalin.scan", "https://appapi.example/boxorder/" + server.newBoxOrder(phone, "B001", goods));
        click(home.findViewById(R.id.ll_saoyisao));
        order = follow(home);
        click(order.findViewById(R.id.tv_pay));
        return (PayPopActivity) follow(order);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Job 23, 31: pays a box order by balance with the pay password; the completion screen follows. */
    @Test
    public void payByBalanceWithPayPassword() {
        PayPopActivity sheet = paySheet(100, "g1", "g2");
        server.setTradePwd(phone, "123456");
        System.out.println("order: " + texts(order.getWindow().getDecorView()));
        System.out.println("sheet: " + texts(sheet.getWindow().getDecorView()));
        click(sheet.findViewById(R.id.ll_yue));
        click(sheet.findViewById(R.id.bt_pay));
        Activity pwd = follow(sheet);
        ((EditText) pwd.findViewById(R.id.ed_tt)).setText("123456");
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Activity done = follow(home);
        System.out.println("done: " + done.getClass().getSimpleName() + texts(done.getWindow().getDecorView()));
        assertTrue(done instanceof OrderCompletionActivity);
        Activity hb = follow(home);
        System.out.println("hb: " + hb.getClass().getSimpleName() + texts(hb.getWindow().getDecorView()));
        assertTrue(pwd.isFinishing());
        assertTrue(order.isFinishing());
    }
}
