package com.sytalin.www.user;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.sytalin.www.user.activity.LoginActivity;
import com.sytalin.www.user.activity.NewHomeActivity;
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
}
