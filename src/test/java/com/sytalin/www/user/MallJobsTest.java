package com.sytalin.www.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.sytalin.www.R;

import java.time.Duration;

import org.junit.Test;

/** Jobs 14 to 20: the mall. */
public class MallJobsTest extends AppTest {

    private void wait(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        settle();
    }

    @Test
    public void browse() {
        Activity home = newUser(100);
        click(home.findViewById(R.id.ll_shopping));
        Activity shop = follow(home);
        wait(600);
        System.out.println("SHOP " + texts(shop.getWindow().getDecorView()));
    }
}
