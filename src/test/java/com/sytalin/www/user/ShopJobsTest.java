/*
 * Robolectric tests that drive the shop screens the way a user would. A run goes from the home
 * screen's 特卖 entry through a category tab and a product page, then through buy now or the cart,
 * the order confirmation, address picking and the pay sheet, to the completion screen. From there
 * it goes on to the order list, order detail and logistics. Each step finds the screen the
 * previous one started by reading the started intents, so the helpers must run in tap order:
 * product feeds buyNowOrder, and address and payByBalance finish it inside buyNow. The shared
 * server holds balances, stock, SMS codes and shipping, and the assertions read its effects back
 * through the screens.
 */
package com.sytalin.www.user;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sytalin.www.R;
import com.sytalin.www.user.activity.AddAdderActivity;
import com.sytalin.www.user.activity.AdderXActivity;
import com.sytalin.www.user.activity.OrderCompletionActivity;
import com.sytalin.www.user.activity.OrderListActivity;
import com.sytalin.www.user.activity.PayPopActivity;
import com.sytalin.www.user.activity.PersonalActivity;
import com.sytalin.www.user.activity.XOrderDetailsActivity;
import com.sytalin.www.user.activity.XOrderQActivity;
import com.sytalin.www.user.activity.XPDActivity;
import com.sytalin.www.user.activity.XShopActivity;
import com.sytalin.www.user.activity.XShopCartActivity;
import com.sytalin.www.user.fragment.XShopOrderFragment;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 21, 22, 30 and the shop-order part of 29: the X shop, its cart, orders and logistics. */
public class ShopJobsTest extends AppTest {

    /** Lets delayed list updates run and lays the list out; returns the view of row {@code i}. */
    private View row(RecyclerView list, int i) {
        // Idling a second first lets list updates that were posted with a delay run before the
        // layout pass.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        settle();
        // A RecyclerView creates view holders only during layout, so the list is measured and laid
        // out here at a fixed 1080 by 1920 pixels; a row below that height gets no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Null means the row lies outside the laid-out area or past the adapter's end; the message
        // gives the item count so the two cases can be told apart.
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
        if (h == null) {
            throw new AssertionError("no row " + i + " of " + list.getAdapter().getItemCount());
        }
        return h.itemView;
    }

    /** Opens the last screen of the given type that {@code from} started, passing over later ones (popups). */
    private <T extends Activity> T follow(Activity from, Class<T> type) {
        // Robolectric's getNextStartedActivity consumes the most recent intent first, so the loop
        // walks back from the latest start and its first match is the last matching screen
        // started. Intents passed over on the way are consumed too and cannot be followed
        // afterwards.
        for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (next.getComponent().getClassName().equals(type.getName())) {
                return open(type, next);
            }
        }
        // Reached when the queue runs dry without a match, which also happens when an earlier
        // follow has already consumed the intent.
        throw new AssertionError(type.getSimpleName() + " not started from " + from.getClass().getSimpleName());
    }

    /** Home, 特卖: the shop's category tab {@code tab}; opens product {@code i} of its page. */
    private XPDActivity product(Activity home, int tab, int i) {
        click(home.findViewById(R.id.ll_te));
        XShopActivity shop = (XShopActivity) follow(home);
        ((TabLayout) shop.findViewById(R.id.tl_tab)).getTabAt(tab).select();
        settle();
        View page = shop.getSupportFragmentManager().getFragments().get(tab).getView();
        RecyclerView grid = ((XRecyclerContentLayout) page.findViewById(R.id.contentLayout)).getRecyclerView();
        // The click goes to left_menu_item inside the row rather than to the row view itself.
        click(row(grid, i).findViewById(R.id.left_menu_item));
        return (XPDActivity) follow(shop);
    }

    /** From the order confirmation: a new address added through the picker and picked. */
    private void address(XOrderQActivity q) {
        // rl_adder opens the address list, and that list's tv_right opens the form for a new
        // address.
        click(q.findViewById(R.id.rl_adder));
        AdderXActivity picker = (AdderXActivity) follow(q);
        click(picker.findViewById(R.id.tv_right));
        AddAdderActivity add = (AddAdderActivity) follow(picker);
        ((EditText) add.findViewById(R.id.et_house)).setText("3栋501");
        ((EditText) add.findViewById(R.id.et_name)).setText("张三");
        ((EditText) add.findViewById(R.id.et_phone)).setText(phone);
        click(add.findViewById(R.id.tv_save));
        // Saving must finish the form. The picker is then resumed before its list is read, and
        // clicking its row 0 picks that address for q.
        assertTrue(add.isFinishing());
        resume(picker);
        click(row((RecyclerView) picker.findViewById(R.id.rv_adder), 0));
    }

    /** Presses a button of the dialog shown last. */
    private void answer(int which) {
        Dialog d = ShadowDialog.getLatestDialog();
        // Accepts either the framework AlertDialog or the support library one; any other dialog
        // type fails the cast.
        click(d instanceof AlertDialog ? ((AlertDialog) d).getButton(which) : ((android.support.v7.app.AlertDialog) d).getButton(which));
    }

    /** Pays by balance on the pay sheet without a pay password (the dialog's "pay directly"). */
    private void payByBalance(PayPopActivity pay) {
        // ll_yue chooses the balance. With no pay password set, bt_pay raises a dialog whose
        // negative button pays without one, while setPayPassword takes the positive button to set
        // one.
        click(pay.findViewById(R.id.ll_yue));
        click(pay.findViewById(R.id.bt_pay));
        answer(DialogInterface.BUTTON_NEGATIVE);
    }

    /** Buy now of {@code n} of the first product: the order confirmation, without an address. */
    private XOrderQActivity buyNowOrder(Activity home, int n) {
        XPDActivity pd = product(home, 0, 0);
        // The name check makes sure that row 0 of tab 0 is still the oil, so a reordered catalogue
        // fails here instead of buying something else.
        assertEquals("进口橄榄油1L", ((TextView) pd.findViewById(R.id.tv_name)).getText().toString());
        click(pd.findViewById(R.id.tv_mai));
        // The loop starts at 1 because tv_mai opens the chooser with one item: n minus 1 presses
        // of iv_add give n, and tv_qr confirms.
        for (int i = 1; i < n; i++) {
            click(pd.findViewById(R.id.iv_add));
        }
        click(pd.findViewById(R.id.tv_qr));
        return (XOrderQActivity) follow(pd);
    }

    /** Buys {@code n} of the first product now, paid by balance without a pay password; returns the completion screen. */
    private OrderCompletionActivity buyNow(Activity home, int n) {
        XOrderQActivity q = buyNowOrder(home, n);
        address(q);
        click(q.findViewById(R.id.tv_zf));
        payByBalance((PayPopActivity) follow(q));
        // The completion screen is looked for among the intents home started, not among those of
        // the pay sheet.
        return follow(home, OrderCompletionActivity.class);
    }

    @Test
    public void buyNowPaidByBalance() {
        // Worked numbers: the user starts with 200, two oils at 68.00 each cost 136.00, and 64.00
        // is left on the personal page.
        Activity home = newUser(200);
        Activity done = buyNow(home, 2);
        System.out.println("Done: " + texts(done.getWindow().getDecorView()));
        click(home.findViewById(R.id.ll_wode));
        PersonalActivity me = follow(home, PersonalActivity.class);
        assertEquals("64.00", ((TextView) me.findViewById(R.id.tv_ye)).getText().toString());
    }

    /** Leaving the shop within half a second of its product pages arriving, before they show. */
    @Test
    public void shopLeftBeforeItShows() {
        Activity home = newUser(0);
        click(home.findViewById(R.id.ll_te));
        // The shop is built through its own controller so the test can end its lifecycle. After it
        // is destroyed, the second of idling runs the product pages' delayed updates against the
        // destroyed screen, and the test passes if nothing throws.
        ActivityController<XShopActivity> shop = Robolectric.buildActivity(XShopActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        settle();
        shop.pause().stop().destroy();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** A category page answered without its product list shows the list's error view, not "loading" for ever. */
    @Test
    public void pageAnsweredWithoutItsListShowsTheError() {
        Activity home = newUser(0);
        // Three answers, one per category tab, each with status 1 but no product list in it.
        reply("/api/ShopProduct/GetProductListBySubjectId", "{\"errorCode\":0,\"status\":1,\"msg\":\"\"}", 3); // one a category
        click(home.findViewById(R.id.ll_te));
        XShopActivity shop = (XShopActivity) follow(home);
        // Only the first page is checked: its visible texts must be the error view's text alone,
        // with no loading text left over.
        assertEquals("[加载失败]", texts(shop.getSupportFragmentManager().getFragments().get(0).getView()).toString());
    }

    /** The list of shop orders of one tab ("all", "sended", ...) in the order list's third page. */
    private RecyclerView shopOrders(OrderListActivity list, String type) {
        // Shop orders live in XShopOrderFragment, whose child fragments are one page per tab, told
        // apart by their "type" argument.
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            if (f instanceof XShopOrderFragment) {
                for (Fragment page : f.getChildFragmentManager().getFragments()) {
                    if (type.equals(page.getArguments().getString("type"))) {
                        return ((XRecyclerContentLayout) page.getView().findViewById(R.id.contentLayout)).getRecyclerView();
                    }
                }
            }
        }
        throw new AssertionError("no shop order page " + type);
    }

    @Test
    public void shopOrderDetailAndLogistics() {
        Activity home = newUser(100);
        // buyNow returns the completion screen, whose tv_cha opens the order list.
        click(buyNow(home, 1).findViewById(R.id.tv_cha));
        OrderListActivity list = follow(home, OrderListActivity.class);
        // Right after payment the order is waiting to be shipped, so its row must show 待发货 and
        // hide the logistics button.
        View order = row(shopOrders(list, "all"), 0);
        assertTrue(order.isShown());
        assertEquals("待发货", ((TextView) order.findViewById(R.id.tv_stat)).getText().toString());
        assertEquals(View.GONE, order.findViewById(R.id.tv_wl).getVisibility());
        click(order.findViewById(R.id.tv_xq));
        Activity detail = follow(list);
        System.out.println("Detail: " + texts(detail.getWindow().getDecorView()));
        assertEquals(View.GONE, detail.findViewById(R.id.tv_wl).getVisibility());

        // The order's id is read from the "json" extra the detail screen was started with, so the
        // server ships exactly this order.
        String id = new Gson().fromJson(detail.getIntent().getStringExtra("json"), JsonObject.class).get("id").getAsString();
        server.ship(id, "顺丰速运", "SF1234567");
        // ll_th switches to the page of shipped orders, which must then show the order as 已发货 with
        // its logistics button.
        click(list.findViewById(R.id.ll_th));
        order = row(shopOrders(list, "sended"), 0);
        assertTrue(order.isShown());
        assertEquals("已发货", ((TextView) order.findViewById(R.id.tv_stat)).getText().toString());
        click(order.findViewById(R.id.tv_wl));
        Activity log = follow(list);
        System.out.println("Logistics: " + texts(log.getWindow().getDecorView()));
        // The logistics screen lists two entries and shows the tracking number that was passed to
        // ship.
        assertEquals(2, ((RecyclerView) log.findViewById(R.id.rv_wl)).getAdapter().getItemCount());
        assertEquals("快递单号：SF1234567", ((TextView) log.findViewById(R.id.tv_number)).getText().toString());
        // The same logistics list must also be reachable from the order's detail once the order is
        // shipped.
        click(order.findViewById(R.id.tv_xq));
        detail = follow(list);
        click(detail.findViewById(R.id.tv_wl));
        assertEquals(2, ((RecyclerView) follow(detail).findViewById(R.id.rv_wl)).getAdapter().getItemCount());
    }

    /** Job 30: a shop order's detail offers logistics only once its detail has come in. */
    @Test
    public void logisticsLinkWaitsForTheDetail() {
        Activity home = newUser(100);
        click(buyNow(home, 1).findViewById(R.id.tv_cha));
        OrderListActivity list = follow(home, OrderListActivity.class);
        click(row(shopOrders(list, "all"), 0).findViewById(R.id.tv_xq));
        ActivityController<XOrderDetailsActivity> c;
        // While the test holds the server's monitor, setup runs with the detail request still
        // unanswered, so the logistics link must be hidden at that point.
        synchronized (server) { // the API replacement answers only once the test lets go of it
            c = Robolectric.buildActivity(XOrderDetailsActivity.class, shadowOf(list).getNextStartedActivity()).setup();
            assertFalse(c.get().findViewById(R.id.tv_wl).isShown());
        }
        // Once the block ends the server may answer, and settling delivers the detail so its
        // status fills in.
        settle();
        assertEquals("待发货", ((TextView) c.get().findViewById(R.id.tv_stat)).getText().toString());
        c.pause().stop().destroy();
    }

    /** From the pay sheet's "set it now": the pay password set through PayPasswordActivity. */
    private void setPayPassword(PayPopActivity pay, String pwd) {
        click(pay.findViewById(R.id.ll_yue));
        click(pay.findViewById(R.id.bt_pay));
        // The positive button of the no-password dialog leads to the screen for setting one.
        answer(DialogInterface.BUTTON_POSITIVE);
        Activity set = follow(pay);
        // bt_yzm requests the SMS code, which the server then reports for this phone; the password
        // is entered twice and bt_dl saves it.
        click(set.findViewById(R.id.bt_yzm));
        ((EditText) set.findViewById(R.id.et_yzm)).setText(server.smsCode(phone));
        ((EditText) set.findViewById(R.id.et_mm)).setText(pwd);
        ((EditText) set.findViewById(R.id.et_emm)).setText(pwd);
        click(set.findViewById(R.id.bt_dl));
        assertTrue(set.isFinishing());
    }

    @Test
    public void cartEditedAndPaidWithPayPassword() {
        Activity home = newUser(300);
        // Worked numbers: two oils at 68.00 and one rice at 59.9 make the badge read 2 and then 3,
        // with a total of 136.0 + 59.9 = 195.9. One more oil adds 68.0, giving 263.9.
        XPDActivity oil = product(home, 0, 0);
        click(oil.findViewById(R.id.tv_add_g));
        click(oil.findViewById(R.id.iv_add));
        click(oil.findViewById(R.id.tv_qr));
        assertEquals("2", ((TextView) oil.findViewById(R.id.cart_num)).getText().toString());
        XPDActivity rice = product(home, 0, 1);
        click(rice.findViewById(R.id.tv_add_g));
        click(rice.findViewById(R.id.tv_qr));
        assertEquals("3", ((TextView) rice.findViewById(R.id.cart_num)).getText().toString());

        click(rice.findViewById(R.id.ll_cart));
        XShopCartActivity cart = (XShopCartActivity) follow(rice);
        RecyclerView rows = (RecyclerView) cart.findViewById(R.id.rv_cart);
        TextView total = (TextView) cart.findViewById(R.id.tv_jg);
        assertEquals("¥195.9", total.getText().toString());
        click(row(rows, 0).findViewById(R.id.iv_add));
        assertEquals("¥263.9", total.getText().toString());
        assertEquals("3", ((TextView) row(rows, 0).findViewById(R.id.tv_account)).getText().toString());
        // Edit mode: everything checked; the rice unchecked; the oil deleted.
        click(cart.findViewById(R.id.tv_right));
        click(row(rows, 1).findViewById(R.id.iv_qx));
        click(cart.findViewById(R.id.tv_js));
        answer(DialogInterface.BUTTON_POSITIVE);
        // tv_js reading 结算 again shows that the delete ended edit mode, and one row, the rice, is
        // left.
        assertEquals("结算", ((TextView) cart.findViewById(R.id.tv_js)).getText().toString());
        assertEquals(1, rows.getAdapter().getItemCount());
        // Checking the remaining rice again makes the total its 59.9.
        click(row(rows, 0).findViewById(R.id.iv_qx));
        assertEquals("¥59.9", total.getText().toString());

        click(cart.findViewById(R.id.tv_js));
        XOrderQActivity q = (XOrderQActivity) follow(cart);
        address(q);
        click(q.findViewById(R.id.tv_zf));
        PayPopActivity pay = (PayPopActivity) follow(q);
        setPayPassword(pay, "123456");
        // With a pay password set, bt_pay opens a password screen. No button is pressed there,
        // because typing the six digits and settling is enough to pay.
        click(pay.findViewById(R.id.bt_pay));
        Activity pwd = follow(pay);
        ((EditText) pwd.findViewById(R.id.ed_tt)).setText("123456");
        settle();
        Activity done = follow(home, OrderCompletionActivity.class);
        System.out.println("Done: " + texts(done.getWindow().getDecorView()));
        // Paying an order made from the cart also closes the cart.
        assertTrue(cart.isFinishing());
        click(home.findViewById(R.id.ll_wode));
        assertEquals("232.10", ((TextView) follow(home, PersonalActivity.class).findViewById(R.id.tv_ye)).getText().toString());
    }

    @Test
    public void orderNeedsAddressAndEnoughBalance() {
        // A balance of 50 is below the price of one oil at 68.00.
        Activity home = newUser(50);
        XOrderQActivity q = buyNowOrder(home, 1);
        click(q.findViewById(R.id.tv_zf));
        // Paying before an address is chosen sends the user to the address picker.
        assertTrue(follow(q) instanceof AdderXActivity);
        address(q);
        click(q.findViewById(R.id.tv_zf));
        PayPopActivity pay = (PayPopActivity) follow(q);
        payByBalance(pay);
        // A short balance only raises the toast; neither the pay sheet nor the confirmation
        // closes.
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());
        assertFalse(q.isFinishing());
    }

    /** The shop's coupons are those of types 0 and 3, also after the picked one is put back. */
    @Test
    public void shopCouponPickedAndPutBack() {
        // A logged-in account that already has a saved address is used, so row 0 of its address
        // list is picked directly.
        Activity home = login("13800138000", "abc12345");
        XPDActivity towel = product(home, 1, 0);
        click(towel.findViewById(R.id.tv_mai));
        click(towel.findViewById(R.id.tv_qr));
        XOrderQActivity q = (XOrderQActivity) follow(towel);
        TextView coupons = (TextView) q.findViewById(R.id.tv_hb1);
        TextView total = (TextView) q.findViewById(R.id.tv_hj);
        // The towel alone totals 37.90, and two coupons are usable.
        assertEquals("2张可用", coupons.getText().toString());
        assertEquals("合计：¥37.90", total.getText().toString());
        click(q.findViewById(R.id.rl_adder));
        click(row((RecyclerView) follow(q).findViewById(R.id.rv_adder), 0));
        click(q.findViewById(R.id.rl_hb));
        Activity list = follow(q);
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.lv_list);
        // The coupon rows come in no fixed order, so the shop coupon, labelled 特卖红包, is row 0 if
        // its text is found there and row 1 otherwise.
        int shop = texts(row(rows, 0)).toString().contains("特卖红包") ? 0 : 1;
        click(row(rows, shop));
        // Picking the 8 coupon turns 37.90 into 29.9.
        assertEquals("-¥8", coupons.getText().toString());
        assertEquals("合计：¥29.9", total.getText().toString());
        click(q.findViewById(R.id.rl_hb));
        // Reopening the list and pressing its tv_zf puts the coupon back, which restores the count
        // and the total.
        click(follow(q).findViewById(R.id.tv_zf));
        assertEquals("2张可用", coupons.getText().toString());
        assertEquals("合计：¥37.90", total.getText().toString());
    }

    /** The stock caps the quantity, less what the cart holds, and greys the cart's plus; the cart's minus at 1 drops the line. */
    @Test
    public void stockAndCartQuantities() {
        Activity home = newUser(0);
        XPDActivity oil = product(home, 0, 0);
        EditText count = (EditText) oil.findViewById(R.id.tv_account);
        click(oil.findViewById(R.id.tv_add_g));
        count.setText("21");
        click(oil.findViewById(R.id.tv_qr));
        // With a stock of 20, asking for 21 is refused, and the toast gives the remaining count.
        assertEquals("库存仅剩20件", ShadowToast.getTextOfLatestToast());
        count.setText("20");
        click(oil.findViewById(R.id.tv_qr));
        assertEquals("20", ((TextView) oil.findViewById(R.id.cart_num)).getText().toString());
        // With 20 already in the cart, 0 remain: the buy-now plus is disabled and confirming is
        // refused with 0.
        click(oil.findViewById(R.id.tv_mai));
        assertFalse(oil.findViewById(R.id.iv_add).isClickable());
        click(oil.findViewById(R.id.tv_qr));
        assertEquals("库存仅剩0件", ShadowToast.getTextOfLatestToast());

        XPDActivity rice = product(home, 0, 1);
        click(rice.findViewById(R.id.tv_add_g));
        click(rice.findViewById(R.id.tv_qr));
        click(rice.findViewById(R.id.ll_cart));
        XShopCartActivity cart = (XShopCartActivity) follow(rice);
        RecyclerView rows = (RecyclerView) cart.findViewById(R.id.rv_cart);
        assertEquals(2, rows.getAdapter().getItemCount());
        // The cart's oil row stands at the stock of 20, so its plus is disabled.
        assertFalse(row(rows, 0).findViewById(R.id.iv_add).isClickable());
        // The row leaves the image's view tag to Glide, which keeps its load there.
        assertNotNull(new GlideDrawableImageViewTarget((ImageView) row(rows, 0).findViewById(R.id.iv_p)).getRequest());
        // The rice row holds 1, so its minus drops the line, leaving 20 oils at 68.0, which is
        // 1360.0.
        click(row(rows, 1).findViewById(R.id.iv_remove));
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("¥1360.0", ((TextView) cart.findViewById(R.id.tv_jg)).getText().toString());
    }
}
