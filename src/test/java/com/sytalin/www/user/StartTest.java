/*
 * Robolectric tests of where launching StartActivity leads. A fresh start reaches the login screen
 * and a logged-in account reaches the home screen. An account the server records as owing money
 * reaches the arrears screen, which shows the reason.
 */
package com.sytalin.www.user;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.sytalin.www.user.activity.LoginActivity;
import com.sytalin.www.user.activity.NewHomeActivity;
import com.sytalin.www.user.activity.RePayActivity;
import com.sytalin.www.user.activity.StartActivity;

import org.junit.Test;

/** Job 1: the launcher dispatches to the first screen. */
public class StartTest extends AppTest {
    @Test
    public void start() {
        Activity first = follow(open(StartActivity.class));
        System.out.println("First screen: " + first.getClass().getSimpleName());
        System.out.println("Visible texts: " + texts(first.getWindow().getDecorView()));
        assertTrue(first instanceof LoginActivity);
    }

    @Test
    public void loggedInStartGoesHome() {
        Activity home = login("13800138000", "abc12345");
        System.out.println("After login: " + home.getClass().getSimpleName() + " " + texts(home.getWindow().getDecorView()));
        assertTrue(home instanceof NewHomeActivity);
    }

    @Test
    public void lockedAccountStartsAtItsArrears() {
        newUser(0);
        // The debt is recorded after the user exists, so the next launch finds this phone's
        // account owing 25.00 together with its reason.
        server.owe(phone, "25.00", "取货后未关柜门");
        Activity first = follow(open(StartActivity.class));
        System.out.println("Locked: " + first.getClass().getSimpleName() + " " + texts(first.getWindow().getDecorView()));
        assertTrue(first instanceof RePayActivity);
        assertTrue(texts(first.getWindow().getDecorView()).contains("原因：取货后未关柜门"));
    }
}
