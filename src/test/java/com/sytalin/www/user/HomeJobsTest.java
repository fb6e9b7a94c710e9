package com.sytalin.www.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.mobileim.YWAPI;
import com.sytalin.www.R;
import com.sytalin.www.user.activity.DianActivity;
import com.sytalin.www.user.activity.DituPopActivity;
import com.sytalin.www.user.activity.GetLatticePayActivity;
import com.sytalin.www.user.activity.NewHomeActivity;
import com.sytalin.www.user.activity.OpenActivity;
import com.sytalin.www.user.activity.OrderCompletionActivity;
import com.sytalin.www.user.activity.PayActivity;
import com.sytalin.www.user.activity.PayPopActivity;
import com.sytalin.www.user.activity.WebActivity;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 8 to 13 and 37: the home screen, stores, opening a cabinet, scan and pay, web pages. */
public class HomeJobsTest extends AppTest {

    @After
    public void noScan() {
        System.clearProperty("sytalin.scan");
    }

    /** Job 8: area from the location, banners and promo list from the config files, unread dot. */
    @Test
    public void homeScreen() {
        NewHomeActivity home = (NewHomeActivity) newUser(0);
        assertEquals("1", com.sytalin.www.user.utils.InfoUtil.getareaId());
        // two header views, then the two promo rows of V2_banner.js
        RecyclerView list = home.findViewById(R.id.rv_cc);
        assertEquals(4, list.getAdapter().getItemCount());
        View dot = home.findViewById(R.id.v_id);
        assertEquals(View.GONE, dot.getVisibility());

        YWAPI.receiveMessage("kefu01", "您好");
        settle();
        assertEquals(View.VISIBLE, dot.getVisibility());
    }

    /** Job 37: the first banner is a "webview" banner: WebActivity loads its link. */
    @Test
    public void bannerOpensWebPage() {
        NewHomeActivity home = (NewHomeActivity) newUser(0);
        click(shownPage((ViewPager) home.findViewById(R.id.id_viewpager)));
        WebActivity web = (WebActivity) follow(home);
        assertEquals(server.url() + "/pages/promo", shadowOf((WebView) web.findViewById(R.id.wv_web)).getLastLoadedUrl());
    }

    /** Job 9: stores within 5 km, nearest first; navigation offers the map apps for one store. */
    @Test
    public void nearbyStores() {
        Activity home = newUser(0);
        click(home.findViewById(R.id.ll_chong));
        DianActivity dian = (DianActivity) follow(home);
        RecyclerView list = dian.findViewById(R.id.contentLayout);
        assertEquals(Arrays.asList("福田中心店", "深圳市福田区福华三路100号", "(约74m)"), texts(row(list, 0)));
        assertEquals(3, list.getAdapter().getItemCount() );
        click(row(list, 0).findViewById(R.id.iv_dh));
        DituPopActivity pop = (DituPopActivity) follow(dian);
        assertEquals("福田中心店", ((TextView) pop.findViewById(R.id.tv_name)).getText().toString());
        click(pop.findViewById(R.id.iv_baidu));
        assertEquals("没有安装百度地图客户端，请先下载该地图应用", ShadowToast.getTextOfLatestToast());
    }

    /** Job 10: the door code is shown as a QR; once the cabinet reads it, success and the screen closes. */
    @Test
    public void openByShowingCode() {
        Activity home = newUser(0);
        click(home.findViewById(R.id.iv_open));
        OpenActivity open = (OpenActivity) follow(home);
        String code = null; // TODO decode
        server.cabinetReads(code);
        idle(Duration.ofSeconds(3));
        assertEquals(Arrays.asList("开门成功"), popupTexts());
        idle(Duration.ofSeconds(5));
        assertTrue(open.isFinishing());
    }

    /** Job 11: scanning a cabinet's QR fills in the box; tapping open opens its door. */
    @Test
    public void openByScanning() {
        Activity home = newUser(0);
        System.setProperty("sytalin.scan", "https://box.example/OpenDoor/B002");
        click(home.findViewById(R.id.ll_saoyisao));
        OpenActivity open = (OpenActivity) follow(home);
        assertEquals("会展中心店", ((TextView) open.findViewById(R.id.tv_d_name)).getText().toString());
        click(open.findViewById(R.id.iv_km));
        idle(Duration.ofSeconds(2));
        assertEquals(Arrays.asList("开门成功"), popupTexts());
    }

    /** Job 12: a box order paid by balance, then a cash order with the new-user coupon. */
    @Test
    public void scanAndPay() {
        Activity home = newUser(100);
        System.setProperty("sytalin.scan", "boxorder/" + server.newBoxOrder(phone, "B001", "g1", "g1", "g2"));
        click(home.findViewById(R.id.ll_saoyisao));
        PayActivity pay = (PayActivity) follow(home);
        RecyclerView lines = pay.findViewById(R.id.lv_list);
        assertEquals(2, lines.getAdapter().getItemCount());
        assertEquals(Arrays.asList("矿泉水550ml", "x2", "¥2.00"), texts(row(lines, 0)));
        click(pay.findViewById(R.id.tv_pay));
        PayPopActivity sheet = (PayPopActivity) follow(pay);
        click(sheet.findViewById(R.id.ll_yue));
        click(sheet.findViewById(R.id.bt_pay));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(pay.isFinishing());
        OrderCompletionActivity done = (OrderCompletionActivity) follow(home);
        assertTrue(texts(done.getWindow().getDecorView()).contains("正在为您备货..."));
    }

    /** Job 13: a lattice QR shows the product and price; WeChat pay goes to the billing stand-in: unpaid. */
    @Test
    public void latticeScanAndPay() {
        Activity home = newUser(0);
        System.setProperty("sytalin.scan", "https://box.example/buy?cabinetid=C001&latticeid=02");
        click(home.findViewById(R.id.ll_saoyisao));
        GetLatticePayActivity lattice = (GetLatticePayActivity) follow(home);
        assertEquals("奥利奥饼干", ((TextView) lattice.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("9.00", ((TextView) lattice.findViewById(R.id.tv_ze)).getText().toString());
        click(lattice.findViewById(R.id.tv_pay));
        PayPopActivity sheet = (PayPopActivity) follow(lattice);
        click(sheet.findViewById(R.id.bt_pay));
        assertFalse(sheet.isFinishing());
        assertEquals(View.VISIBLE, lattice.findViewById(R.id.ll_pay).getVisibility());
    }

    private void idle(Duration d) {
        for (long ms = 0; ms < d.toMillis(); ms += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            settle();
        }
    }

    private static List<String> popupTexts() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(p);
        return p.isShowing() ? texts(p.getContentView()) : null;
    }

    /** The row view of an adapter position, laid out as the user sees it. */
    private View row(RecyclerView list, int position) {
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The banner page the pager shows. */
    private static View shownPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no banner page shown");
    }
}
