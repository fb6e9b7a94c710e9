package com.sytalin.www.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupWindow;


import com.sytalin.www.R;
import com.sytalin.www.user.activity.DianActivity;
import com.sytalin.www.user.activity.DituPopActivity;
import com.sytalin.www.user.activity.GetLatticePayActivity;
import com.sytalin.www.user.activity.HomeActivity;
import com.sytalin.www.user.activity.HongBaoPopActivity;
import com.sytalin.www.user.activity.NewHomeActivity;
import com.sytalin.www.user.activity.OpenActivity;
import com.sytalin.www.user.activity.OrderCompletionActivity;
import com.sytalin.www.user.activity.PayActivity;
import com.sytalin.www.user.activity.PayPopActivity;
import com.sytalin.www.user.model.BannerModel;
import com.sytalin.www.user.utils.InfoUtil;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** Jobs 8 to 13 and 37: the home screen, stores, opening a cabinet, scan and pay, web pages. */
public class HomeJobsTest extends AppTest {

    @Before
    public void soundPlays() {
        // The device plays raw/opensuccess; Robolectric's player needs to be told it is playable.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    @After
    public void defaults() {
        System.clearProperty("sytalin.scan");
        System.clearProperty("sytalin.location");
    }

    /** Job 8: area from the location, banners and promo list from the config files. */
    @Test
    public void homeScreen() {
        NewHomeActivity home = (NewHomeActivity) newUser(0);
        assertEquals("1", InfoUtil.getareaId());
        // two header views, then the two promo rows of V2_banner.js; the first opens the stores
        RecyclerView list = home.findViewById(R.id.rv_cc);
        assertEquals(4, list.getAdapter().getItemCount());
        click(row(list, 2));
        assertTrue(follow(home) instanceof DianActivity);
    }

    /** Job 8: an empty banner list leaves the banner pager as it was. */
    @Test
    public void emptyBannerList() {
        NewHomeActivity home = (NewHomeActivity) newUser(0);
        BannerModel none = new BannerModel();
        none.m1 = new ArrayList<>();
        none.m2 = new ArrayList<>();
        home.setbanner(none);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertNotNull(shownPage((ViewPager) home.findViewById(R.id.id_viewpager)));
    }

    /** Job 8: the home screens leave volume keys to the system. */
    @Test
    public void homeScreensLeaveVolumeKeysToTheSystem() {
        KeyEvent volume = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP);
        assertFalse(newUser(0).dispatchKeyEvent(volume));
        assertFalse(open(HomeActivity.class).dispatchKeyEvent(volume));
    }

    /** Job 37: the first banner ("webview") opens its page in WebActivity. */
    @Test
    public void webPages() {
        Activity home = newUser(0);
        click(shownPage((ViewPager) home.findViewById(R.id.id_viewpager)));
        assertEquals(server.url() + "/pages/promo", loadedUrl(follow(home)));
    }

    /** Job 9: stores within 5 km, nearest first; navigation offers the map apps for one store and opens an installed one. */
    @Test
    public void nearbyStores() {
        Activity home = newUser(0);
        click(home.findViewById(R.id.ll_chong));
        DianActivity dian = (DianActivity) follow(home);
        RecyclerView list = dian.findViewById(R.id.contentLayout);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(Arrays.asList("福田中心店", "深圳市福田区福华三路100号", "(约75m)"), texts(row(list, 0)));
        assertEquals("会展中心店", texts(row(list, 1)).get(0));
        assertEquals(Arrays.asList("车公庙店", "深圳市福田区深南大道6000号", "(约3.5km)"), texts(row(list, 2)));
        click(row(list, 0).findViewById(R.id.iv_dh));
        DituPopActivity pop = (DituPopActivity) follow(dian);
        assertEquals("福田中心店", text(pop, R.id.tv_name));
        click(pop.findViewById(R.id.iv_baidu));
        assertEquals("没有安装百度地图客户端，请先下载该地图应用", ShadowToast.getTextOfLatestToast());
        PackageInfo baidu = new PackageInfo();
        baidu.packageName = "com.baidu.BaiduMap";
        shadowOf(pop.getPackageManager()).installPackage(baidu);
        click(pop.findViewById(R.id.iv_baidu));
        assertEquals("com.baidu.BaiduMap", shadowOf(pop).getNextStartedActivity().getPackage());
    }

    /** Job 9: with no store within 5 km the list says so. */
    @Test
    public void noStoreNearby() {
        System.setProperty("sytalin.location", "39.9042,116.4074,110101,北京市东城区");
        Activity home = newUser(0);
        click(home.findViewById(R.id.ll_chong));
        DianActivity dian = (DianActivity) follow(home);
        assertEquals(0, ((RecyclerView) dian.findViewById(R.id.contentLayout)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, dian.findViewById(R.id.ll_em).getVisibility());
    }

    /** Job 10: the door code is shown as a QR; once the cabinet reads it, success and the screen closes. */
    @Test
    public void openByShowingCode() throws Exception {
        Activity home = newUser(0);
        click(home.findViewById(R.id.iv_open));
        OpenActivity open = (OpenActivity) follow(home);
        ImageView qr = open.findViewById(R.id.iv_ewm);
        // Glide decodes the QR image on its own threads
        for (int i = 0; i < 500 && qr.getDrawable() == null; i++) {
            settle();
            Thread.sleep(10);
        }
        assertNotNull(qr.getDrawable());
        idle(Duration.ofSeconds(3));
        assertNull(popupTexts());
        server.cabinetReads(server.doorCode(phone));
        idle(Duration.ofSeconds(3));
        assertEquals(Arrays.asList("开门成功"), popupTexts());
        idle(Duration.ofSeconds(5));
        assertTrue(open.isFinishing());
    }

    /** Job 11: scanning a cabinet's QR on the home screen fills in the box; tapping open opens its door. */
    @Test
    public void openByScanning() {
        Activity home = newUser(0);
        System.setProperty("sytalin.scan", "https://box.example/OpenDoor/B002");
        click(home.findViewById(R.id.ll_saoyisao));
        OpenActivity open = (OpenActivity) follow(home);
        assertEquals("会展中心店", text(open, R.id.tv_d_name));
        click(open.findViewById(R.id.iv_km));
        idle(Duration.ofSeconds(2));
        assertEquals(Arrays.asList("开门成功"), popupTexts());
    }

    /** Job 11 after Open's switch: when the server refuses (session ended) the failure popup shows and the screen closes. */
    @Test
    public void openRefused() throws Exception {
        Activity home = newUser(0);
        click(home.findViewById(R.id.iv_open));
        OpenActivity open = (OpenActivity) follow(home);
        System.setProperty("sytalin.scan", "https://box.example/OpenDoor/B003");
        click(open.findViewById(R.id.iv_qh));
        assertEquals("车公庙店", text(open, R.id.tv_d_name));
        assertEquals(View.VISIBLE, open.findViewById(R.id.rl_duma).getVisibility());
        new OkHttpClient().newCall(new Request.Builder().url(server.url() + "/api/userauth/logout")
                .post(new FormBody.Builder().add("token", InfoUtil.getToken()).build()).build()).execute().close();
        click(open.findViewById(R.id.iv_km));
        assertEquals(Arrays.asList("开门失败，请重试"), popupTexts());
        idle(Duration.ofSeconds(5));
        assertTrue(open.isFinishing());
    }

    /** Job 11: an OpenDoor code without a box id is a bad scan on home and ignored on Open. */
    @Test
    public void openDoorCodeWithoutBoxId() {
        Activity home = newUser(0);
        System.setProperty("sytalin.scan", "https://box.example/OpenDoor");
        click(home.findViewById(R.id.ll_saoyisao));
        assertTrue(follow(home) instanceof PayActivity);
        assertEquals("扫码失败，请重新扫码", ShadowToast.getTextOfLatestToast());
        click(home.findViewById(R.id.iv_open));
        OpenActivity open = (OpenActivity) follow(home);
        click(open.findViewById(R.id.iv_qh));
        assertFalse(open.isFinishing());
    }

    /** Job 12: a box order's lines merged by product, then a cash order paid by balance with a coupon. */
    @Test
    public void scanAndPay() {
        Activity home = newUser(100);
        System.setProperty("sytalin.scan", "boxorder/" + server.newBoxOrder(phone, "B001", "g1", "g1", "g2"));
        click(home.findViewById(R.id.ll_saoyisao));
        PayActivity pay = (PayActivity) follow(home);
        RecyclerView lines = pay.findViewById(R.id.lv_list);
        assertEquals(2, lines.getAdapter().getItemCount());
        assertEquals(Arrays.asList("矿泉水550ml", "x2", "¥2.00"), texts(row(lines, 0)));
        assertEquals("没有可用红包", text(pay, R.id.tv_hb));

        // a cash order of 27.00 with a coupon (10 off from 20): 17.0 paid from 100.00
        server.giveCoupon(phone);
        String cashOrder = "cashorder/" + server.newCashOrder("B001", "g4", "g4", "g4");
        System.setProperty("sytalin.scan", cashOrder);
        click(home.findViewById(R.id.ll_saoyisao));
        pay = (PayActivity) follow(home);
        assertEquals(Arrays.asList("奥利奥饼干", "x3", "¥9.00"), texts(row((RecyclerView) pay.findViewById(R.id.lv_list), 0)));
        assertEquals("1张可用", text(pay, R.id.tv_hb));
        click(pay.findViewById(R.id.rl_hb));
        Activity coupons = follow(pay);
        click(row((RecyclerView) coupons.findViewById(R.id.lv_list), 0));
        assertEquals("实付款：￥17.0", text(pay, R.id.tv_ze));
        click(pay.findViewById(R.id.tv_pay));
        PayPopActivity sheet = (PayPopActivity) follow(pay);
        assertEquals("当前余额：￥100.00", text(sheet, R.id.tv_yuee));
        click(sheet.findViewById(R.id.ll_yue));
        click(sheet.findViewById(R.id.bt_pay));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(pay.isFinishing());
        assertTrue(follow(home) instanceof HongBaoPopActivity);
        assertTrue(follow(home) instanceof OrderCompletionActivity);

        // the paid order scanned again is refused
        System.setProperty("sytalin.scan", cashOrder);
        click(home.findViewById(R.id.ll_saoyisao));
        follow(home);
        assertEquals("订单已支付", ShadowToast.getTextOfLatestToast());
    }

    /** Job 13: a lattice QR shows the product and price; WeChat pay goes to the billing stand-in: unpaid. */
    @Test
    public void latticeScanAndPay() {
        Activity home = newUser(0);
        System.setProperty("sytalin.scan", "https://box.example/buy?cabinetid=C001&latticeid=02");
        click(home.findViewById(R.id.ll_saoyisao));
        GetLatticePayActivity lattice = (GetLatticePayActivity) follow(home);
        assertEquals("奥利奥饼干", text(lattice, R.id.tv_name));
        assertEquals("9.00", text(lattice, R.id.tv_ze));
        click(lattice.findViewById(R.id.tv_pay));
        PayPopActivity sheet = (PayPopActivity) follow(lattice);
        assertEquals(View.GONE, sheet.findViewById(R.id.ll_yue).getVisibility());
        click(sheet.findViewById(R.id.bt_pay));
        assertFalse(sheet.isFinishing());
        assertEquals(View.VISIBLE, lattice.findViewById(R.id.ll_pay).getVisibility());
    }

    /** Job 13: an unknown lattice is refused and the screen closes. */
    @Test
    public void unknownLattice() {
        Activity home = newUser(0);
        System.setProperty("sytalin.scan", "https://box.example/buy?cabinetid=C001&latticeid=09");
        click(home.findViewById(R.id.ll_saoyisao));
        assertTrue(follow(home).isFinishing());
        assertEquals("格子不存在或已售空", ShadowToast.getTextOfLatestToast());
    }

    private static String loadedUrl(Activity web) {
        return shadowOf((WebView) web.findViewById(R.id.wv_web)).getLastLoadedUrl();
    }

    private void idle(Duration d) {
        for (long ms = 0; ms < d.toMillis(); ms += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            settle();
        }
    }

    private static List<String> popupTexts() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p != null && p.isShowing() ? texts(p.getContentView()) : null;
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
