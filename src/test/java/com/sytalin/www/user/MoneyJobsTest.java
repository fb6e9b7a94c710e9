/*
 * Robolectric tests walk a user through the app's money screens: paying a scanned box order from
 * balance with or without a pay password, the other pre-pay channels, recharge, balance history,
 * coupons, the new-user coupon popup, the completion screen and paying arrears. The helpers chain
 * together: paySheet makes a user and stores the home screen, scan builds a box order on the fake
 * server and stores the order screen, scanAndOpenSheet opens its pay sheet, and payByBalance
 * enters the PIN. The fields home and order are shared, so scan needs home set first. Pre-pay
 * channels show only as log lines, which payments() collects.
 */
package com.sytalin.www.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.sytalin.www.R;
import com.sytalin.www.user.activity.HongBaoListActivity;
import com.sytalin.www.user.activity.HongBaoPopActivity;
import com.sytalin.www.user.activity.NewHomeActivity;
import com.sytalin.www.user.activity.OrderCompletionActivity;
import com.sytalin.www.user.activity.OrderListActivity;
import com.sytalin.www.user.activity.PayPasswordActivity;
import com.sytalin.www.user.activity.PayPopActivity;
import com.sytalin.www.user.activity.RePayActivity;
import com.sytalin.www.user.activity.RePayPopActivity;
import com.sytalin.www.user.activity.RechargeListActivity;
import com.sytalin.www.user.activity.StartActivity;
import com.sytalin.www.user.activity.WebActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 23-28, 31 and 36: balance and pay password, third-party pay, recharge, history, coupons, completion, arrears. */
public class MoneyJobsTest extends AppTest {
    /**
     * Set by paySheet or directly by a test; scan clicks this screen's scan row, so it must be
     * assigned before any scan.
     */
    private Activity home;
    /**
     * The order screen of the latest scan; tests check that it finishes after payment, or use it
     * to pick coupons and reopen the pay sheet.
     */
    private Activity order;

    /** A new user with {@code balance} (and pay password, unless null) scans a box order from home and opens its pay sheet. */
    private PayPopActivity paySheet(double balance, String tradePwd, String... goods) {
        home = newUser(balance);
        // A null password leaves the user without one, so a balance payment then shows the
        // set-or-skip dialog instead of the PIN sheet.
        if (tradePwd != null) {
            server.setTradePwd(phone, tradePwd);
        }
        return scanAndOpenSheet(goods);
    }

    /** The cabinet bills the user for the goods; scanning its code from home opens the order's pay screen. */
    private Activity scan(String... goods) {
        // The scan result is handed over through the sytalin.scan system property; the id the fake
        // server returns for the new box order is appended to the boxorder path, so the next scan
        // from home opens exactly that order.
        System.setProperty("sytalin.scan", "https://appapi.example/boxorder/" + server.newBoxOrder(phone, "B001", goods));
        order = open(home, R.id.ll_saoyisao);
        return order;
    }

    private PayPopActivity scanAndOpenSheet(String... goods) {
        // The cast relies on tv_pay starting PayPopActivity; any other screen would throw
        // ClassCastException here.
        return (PayPopActivity) open(scan(goods), R.id.tv_pay);
    }

    /** Picks the balance row, confirms, and types the PIN in the password sheet that opens; returns that sheet. */
    private Activity payByBalance(PayPopActivity sheet, String pin) {
        // The row must be picked before bt_pay, since bt_pay pays with whichever channel is ticked
        // at that moment.
        click(sheet.findViewById(R.id.ll_yue));
        click(sheet.findViewById(R.id.bt_pay));
        Activity pins = follow(sheet);
        ((EditText) pins.findViewById(R.id.ed_tt)).setText(pin);
        // settle runs the work the PIN entry queued, and the 500 ms idle then lets delayed
        // main-looper work run before callers check isFinishing.
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return pins;
    }

    /**
     * A new user with 100.00 and pay password 123456 pays 5.00 for a box order; returns the new-user coupon popup, which
     * home opened last, after the completion screen (follow(home) gives that next).
     */
    private Activity paidOrder() {
        // Worked numbers: the balance starts at 100.00 and the g1+g2 order costs 5.00, leaving the
        // 95.00 that the history and job 23 tests expect.
        payByBalance(paySheet(100, "123456", "g1", "g2"), "123456");
        return follow(home);
    }

    private Activity open(Activity from, int id) {
        // The returned screen is whatever this click started from the given screen.
        click(from.findViewById(id));
        return follow(from);
    }

    private static List<String> texts(Activity a) {
        // Reads the whole decor view, so every text in the window is returned, not only one list.
        return texts(a.getWindow().getDecorView());
    }

    private static List<String> payments() {
        List<String> out = new ArrayList<>();
        // Each pre-pay request leaves one message such as "unpaid: wxpay" under this tag, and log
        // order is kept, so tests can assert the sequence of channels.
        for (ShadowLog.LogItem l : ShadowLog.getLogsForTag("PaymentSDK")) {
            out.add(l.msg);
        }
        return out;
    }

    private void clickRow(Activity a, int position) {
        RecyclerView list = (RecyclerView) a.findViewById(R.id.lv_list);
        // findViewByPosition finds only rows that are laid out, so the position must be inside the
        // visible part of the list.
        click(list.getLayoutManager().findViewByPosition(position));
    }

    // ------------------------------------------------------------------ job 23

    @Test
    public void balanceWithPayPasswordPaysAndShowsCompletion() {
        Activity pins = payByBalance(paySheet(100, "123456", "g1", "g2"), "123456");
        // Both the PIN sheet and the order screen close once the payment succeeds.
        assertTrue(pins.isFinishing());
        assertTrue(order.isFinishing());
        // Home starts the completion screen and then the new-user popup on top of it, so the popup
        // comes first here.
        assertTrue(follow(home) instanceof HongBaoPopActivity);
        Activity done = follow(home);
        assertTrue(done instanceof OrderCompletionActivity);
        assertEquals("正在为您备货...", text(done, R.id.tv_bh));
        assertEquals("95.00", text(open(home, R.id.ll_wode), R.id.tv_ye));
    }

    @Test
    public void balanceBelowTotalDisablesTheBalanceRow() {
        PayPopActivity sheet = paySheet(3, null, "g1", "g2");
        // 3.00 is below the 5.00 total, so the sheet flags the shortfall and the balance row stops
        // taking clicks.
        assertEquals("当前余额：￥3.00(当前余额不足)", text(sheet, R.id.tv_yuee));
        assertFalse(sheet.findViewById(R.id.ll_yue).isClickable());
    }

    @Test
    public void withoutPayPasswordTheUserMaySetOneOrPayDirectly() {
        PayPopActivity sheet = paySheet(100, null, "g1");
        click(sheet.findViewById(R.id.ll_yue));
        click(sheet.findViewById(R.id.bt_pay));
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您还没有设置支付密码，是否现在设置，或者选择不设置直接支付", shadowOf(ask).getMessage().toString());
        // The positive button goes to setting a password, and the pay sheet stays open underneath.
        click(ask.getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(follow(sheet) instanceof PayPasswordActivity);

        // Tapping pay again brings the same dialog back; its negative button pays straight from
        // the balance without a PIN.
        click(sheet.findViewById(R.id.bt_pay));
        click(((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_NEGATIVE));
        assertTrue(follow(home) instanceof HongBaoPopActivity);
        assertTrue(follow(home) instanceof OrderCompletionActivity);
        assertTrue(sheet.isFinishing());
    }

    // ------------------------------------------------------------------ job 24

    @Test
    public void otherChannelsMakeTheirPrePayAndStayUnpaid() {
        PayPopActivity sheet = paySheet(100, null, "g1", "g2");
        // The first pay goes through wxpay, and the second through alipay after its row is ticked;
        // each only logs a pre-pay, and the sheet stays open.
        click(sheet.findViewById(R.id.bt_pay)); // WeChat is picked when the sheet opens
        click(sheet.findViewById(R.id.ll_zfb));
        click(sheet.findViewById(R.id.bt_pay));
        assertEquals(Arrays.asList("unpaid: wxpay", "unpaid: alipay"), payments());
        assertFalse(sheet.isFinishing());

        click(sheet.findViewById(R.id.ll_ccb));
        // The bank row opens a web screen that loads the server's bank pay page with the order id
        // as a query parameter.
        Activity bank = open(sheet, R.id.bt_pay);
        assertTrue(bank instanceof WebActivity);
        String url = shadowOf((WebView) bank.findViewById(R.id.wv_web)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.url() + "/pay/ccb?orderId="));

        click(sheet.findViewById(R.id.ll_leele));
        click(sheet.findViewById(R.id.bt_pay));
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否下载乐利", shadowOf(ask).getMessage().toString());
        // Accepting the download prompt starts an ACTION_VIEW intent; the order is still unpaid,
        // so its screen stays open.
        click(ask.getButton(AlertDialog.BUTTON_POSITIVE));
        Intent download = shadowOf(sheet).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://www.lelee.com/m.html", download.getDataString());
        assertFalse(order.isFinishing());
    }

    // ------------------------------------------------------------------ job 25

    @Test
    public void rechargeOffersTheAmountsAndGoesToBilling() {
        home = newUser(0);
        Activity recharge = open(open(home, R.id.ll_wode), R.id.tv_cz);
        assertTrue(text(recharge, R.id.tv_sm).contains("1.充值100元即送10元、"));
        // Row 1 of the recharge amounts gives a total of 200; trim is there because the extra may
        // carry spaces.
        clickRow(recharge, 1);
        PayPopActivity sheet = (PayPopActivity) open(recharge, R.id.bt_pay);
        assertEquals("200", sheet.getIntent().getStringExtra("total_money").trim());
        // A recharge sheet hides the balance and ll_leele rows, so only the default wxpay channel
        // is left to pay with.
        assertEquals(View.GONE, sheet.findViewById(R.id.ll_yue).getVisibility());
        assertEquals(View.GONE, sheet.findViewById(R.id.ll_leele).getVisibility());
        click(sheet.findViewById(R.id.bt_pay));
        assertEquals(Arrays.asList("unpaid: wxpay"), payments());
    }

    // ------------------------------------------------------------------ job 26

    @Test
    public void balanceHistoryListsThePayment() {
        paidOrder();
        Activity history = open(open(home, R.id.ll_wode), R.id.tv_ye);
        assertTrue(history instanceof RechargeListActivity);
        // The history shows the 5.00 payment as -5.00 and the balance left after it, 95.00.
        assertTrue(texts(history).containsAll(Arrays.asList("-5.00", "余额：95.00")));
    }

    // ------------------------------------------------------------------ job 27

    @Test
    @Config(qualifiers = "h1200dp")
    public void couponsAreListedAndAPickedOneLowersTheTotal() {
        home = newUser(100);
        server.giveCoupon(phone, "0", "5", "0");
        server.giveCoupon(phone, "1", "10", "0");
        server.giveCoupon(phone, "2", "8", "0");
        server.giveCoupon(phone, "1", "3", "50");
        Activity mine = open(open(home, R.id.ll_wode), R.id.rl_hb);
        // All four coupons are listed, largest amount first, whatever order they were given in.
        assertEquals(Arrays.asList("¥10", "¥8", "¥5", "¥3"), prices(mine));

        scan("g1", "g2", "g3");
        // Only the coupons given with "0" or "1" as first argument and "0" as last argument count
        // as usable: ¥10 and ¥5.
        assertEquals("2张可用", text(order, R.id.tv_hb));
        Activity usable = open(order, R.id.rl_hb);
        assertEquals(Arrays.asList("¥10", "¥5"), prices(usable));
        // Row 1 is the ¥5 coupon. Picking it closes the list and cuts the total to 7.0, so the
        // three goods cost 12.0 (12.0 - 5 = 7.0).
        clickRow(usable, 1);
        assertTrue(usable.isFinishing());
        assertEquals("实付款：￥7.0", text(order, R.id.tv_ze));

        PayPopActivity sheet = (PayPopActivity) open(order, R.id.tv_pay);
        click(sheet.findViewById(R.id.ll_yue));
        click(sheet.findViewById(R.id.bt_pay));
        // No pay password is set, so the negative button of the set-or-skip dialog pays directly;
        // 100 - 7 leaves the 93.00 checked below.
        click(((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_NEGATIVE));
        follow(home); // the new-user coupon popup
        follow(home); // the completion screen
        assertEquals("93.00", text(open(home, R.id.ll_wode), R.id.tv_ye));
    }

    private static List<String> prices(Activity list) {
        List<String> out = new ArrayList<>();
        // Only texts inside the list that start with ¥ are kept, so other amounts on the screen
        // don't count.
        for (String t : texts(list.findViewById(R.id.lv_list))) {
            if (t.startsWith("¥")) {
                out.add(t);
            }
        }
        return out;
    }

    // ------------------------------------------------------------------ job 28

    @Test
    public void newUserCouponPopsUpAfterTheFirstBalancePaymentOnly() {
        Activity pop = paidOrder();
        assertTrue(pop instanceof HongBaoPopActivity);
        follow(home); // the completion screen under it
        // Opening the coupon shows its amount only after the 1 s idle.
        click(pop.findViewById(R.id.iv_fa));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("红包金额10", text(pop, R.id.tv_t1));
        Activity mine = open(pop, R.id.tv_ck);
        assertTrue(mine instanceof HongBaoListActivity);
        assertTrue(texts(mine).contains("新人红包"));

        // A second balance payment opens only the completion screen, and home starts nothing after
        // it, so the popup appears only after the first payment.
        payByBalance(scanAndOpenSheet("g1"), "123456");
        assertTrue(follow(home) instanceof OrderCompletionActivity);
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void newUserCouponIsAskedForAgainAfterAFailedRequest() {
        PayPopActivity sheet = paySheet(100, "123456", "g1", "g2");
        // The coupon request is made to fail this once, so the first payment leaves no popup.
        reply("/api/user/GetNewCoupon", null, 1);
        payByBalance(sheet, "123456");
        assertTrue(follow(home) instanceof OrderCompletionActivity);
        assertNull(shadowOf(home).getNextStartedActivity());

        // The next payment asks again and the popup appears.
        payByBalance(scanAndOpenSheet("g1"), "123456");
        assertTrue(follow(home) instanceof HongBaoPopActivity);
    }

    // ------------------------------------------------------------------ job 31

    @Test
    public void completionLinksToTheOrderList() {
        paidOrder();
        // The popup came first, so this follow gives the completion screen.
        Activity done = follow(home);
        // tv_cha opens the order list and closes the completion screen; the 1 s idle lets the list
        // display the paid order's shop.
        Activity orders = open(done, R.id.tv_cha);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(orders instanceof OrderListActivity);
        assertTrue(done.isFinishing());
        assertTrue(texts(orders).contains("福田中心店"));
    }

    // ------------------------------------------------------------------ job 36

    @Test
    public void arrearsPaidByBalanceUnlockTheAccount() {
        newUser(40);
        server.setTradePwd(phone, "246810");
        server.owe(phone, "25.00", "取货后未关柜门");
        // With arrears on record, the start screen sends the user to the repay screen, which shows
        // the amount and the reason.
        Activity repay = follow(open(StartActivity.class));
        assertTrue(repay instanceof RePayActivity);
        assertTrue(texts(repay).containsAll(Arrays.asList("欠款金额：25.00元", "原因：取货后未关柜门")));
        Activity sheet = open(repay, R.id.tv_pay);
        assertTrue(sheet instanceof RePayPopActivity);
        assertEquals("当前余额：￥40.00", text(sheet, R.id.tv_yuee));
        // the default choice, balance, is the ticked row
        assertEquals(R.mipmap.icon_t, shadowOf(sheet.findViewById(R.id.iv_yue).getBackground()).getCreatedFromResId());
        // The balance of 40.00 covers the 25.00 owed; paying returns to the start screen, which
        // now goes on to home.
        assertEquals(R.mipmap.icon_f, shadowOf(sheet.findViewById(R.id.iv_wx).getBackground()).getCreatedFromResId());
        Activity start = open(sheet, R.id.bt_pay);
        assertTrue(start instanceof StartActivity);
        assertTrue(follow(start) instanceof NewHomeActivity);
    }

    @Test
    public void arrearsByWeChatOrAlipayGoToBilling() {
        newUser(0);
        server.owe(phone, "25.00", "取货后未关柜门");
        Activity sheet = open(follow(open(StartActivity.class)), R.id.tv_pay);
        // Balance is the default channel but 0 is below 25.00, so paying only shows a toast; the
        // wxpay and alipay taps log pre-pays and the sheet stays open.
        click(sheet.findViewById(R.id.bt_pay));
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        click(sheet.findViewById(R.id.ll_wx));
        click(sheet.findViewById(R.id.bt_pay));
        click(sheet.findViewById(R.id.ll_zfb));
        click(sheet.findViewById(R.id.bt_pay));
        assertEquals(Arrays.asList("unpaid: wxpay", "unpaid: alipay"), payments());
        assertFalse(sheet.isFinishing());
    }
}
