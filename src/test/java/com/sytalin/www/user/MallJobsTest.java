package com.sytalin.www.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.sytalin.www.R;
import com.sytalin.www.user.activity.AddAdderActivity;
import com.sytalin.www.user.activity.AdderXActivity;
import com.sytalin.www.user.activity.OrderCompletionActivity;
import com.sytalin.www.user.activity.OrderQActivity;
import com.sytalin.www.user.activity.PersonalActivity;
import com.sytalin.www.user.activity.PDActivity;
import com.sytalin.www.user.activity.PayPopActivity;
import com.sytalin.www.user.activity.PayPopsActivity;
import com.sytalin.www.user.activity.ShopCartActivity;
import com.sytalin.www.user.activity.SousActivity;
import com.sytalin.www.user.activity.WAdderActivity;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 14 to 20: the mall (browse, delivery address, search, detail, cart, order) and the address book. */
public class MallJobsTest extends AppTest {
    private Activity home;
    private Activity cart;

    @After
    public void defaultLocation() {
        System.clearProperty("sytalin.location");
    }

    /** Runs the lists' 500 ms delays and the requests they start. */
    private void pass() {
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        settle();
    }

    /** A new user with {@code balance} opens the mall from home. */
    private Activity shop(double balance) {
        home = newUser(balance);
        click(home.findViewById(R.id.ll_shopping));
        Activity shop = follow(home);
        pass();
        return shop;
    }

    /** The row at {@code i} of a list, laid out. */
    private View row(Activity a, int list, int i) {
        RecyclerView rv = a.findViewById(list);
        rv.scrollToPosition(i);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    private int rows(Activity a, int list) {
        RecyclerView rv = a.findViewById(list);
        int n = rv.getAdapter().getItemCount();
        // Without the load-more row XRecyclerView adds below a list that uses it.
        return n > 0 && rv.getAdapter().getItemViewType(n - 1) == 200000 ? n - 1 : n;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private List<String> screen(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /** Taps a row's control, past the adapters' one-second tap guard. */
    private void tap(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        click(v);
    }

    /** Answers "yes" in the confirmation dialog shown last. */
    private void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    /** Searches {@code keyword} from the shop; returns the search screen showing the results. */
    private Activity find(Activity shop, String keyword) {
        click(shop.findViewById(R.id.iv_right));
        Activity sous = follow(shop);
        ((EditText) sous.findViewById(R.id.et_ss)).setText(keyword);
        click(sous.findViewById(R.id.tv_right));
        pass();
        return sous;
    }

    /** Adds an address through AddAdderActivity, opened from {@code list} by its header text. */
    private void addAddress(Activity list, String location, String house) {
        System.setProperty("sytalin.location", location);
        click(list.findViewById(R.id.tv_right));
        Activity add = follow(list);
        ((EditText) add.findViewById(R.id.et_house)).setText(house);
        ((EditText) add.findViewById(R.id.et_name)).setText("张三");
        ((EditText) add.findViewById(R.id.et_phone)).setText(phone);
        click(add.findViewById(R.id.tv_save));
        assertTrue(add.isFinishing());
        resume(list);
    }

    /** Job 14: area, notice, categories, sub-categories and paged product lists with their sort. */
    @Test
    public void browse() {
        Activity shop = shop(0);
        List<String> t = screen(shop);
        System.out.println("shop: " + t);
        assertTrue(t.containsAll(Arrays.asList("深圳市福田区", "福田区满39元免配送费", "饮料", "零食", "日用", "碳酸饮料", "综合", "价格")));
        assertEquals(20, rows(shop, R.id.contentLayout));
        assertEquals("可口可乐330ml", text(row(shop, R.id.contentLayout, 0), R.id.left_menu_textview));
        // Scrolling to the end loads page 2.
        row(shop, R.id.contentLayout, 20);
        pass();
        assertEquals(22, rows(shop, R.id.contentLayout));
        // Price sort.
        click(shop.findViewById(R.id.tv_jg));
        pass();
        assertEquals("纯净水550ml", text(row(shop, R.id.contentLayout, 0), R.id.left_menu_textview));
        // A sub-category, then another category from the left menu.
        click(row(shop, R.id.gv_menu, 1).findViewById(R.id.left_menu_item));
        pass();
        assertEquals(8, rows(shop, R.id.contentLayout));
        click(row(shop, R.id.left_menu, 1).findViewById(R.id.left_menu_item));
        pass();
        assertEquals(4, rows(shop, R.id.contentLayout));
        assertTrue(screen(shop).contains("饼干糕点"));
        // The area's delivery hours go to the notice bar's text view, which the marquee replaces when there are several notices.
        assertEquals("配送时间：09:00至22:00", ((TextView) shop.findViewById(R.id.tv_gg)).getText().toString());
    }

    /** Job 14: a new list after a full first page (here a sub-category of 8) pages only as far as its own products. */
    @Test
    public void newListPagesOnlyItsOwnProducts() {
        Activity shop = shop(0);
        click(row(shop, R.id.gv_menu, 1).findViewById(R.id.left_menu_item));
        pass();
        assertEquals(Arrays.asList("没有更多了"), texts(row(shop, R.id.contentLayout, 8)));
    }

    /** Job 14: an area with no mall shows the "no service" panel and no cart. */
    @Test
    public void noServiceArea() {
        System.setProperty("sytalin.location", "39.9,116.4,110101,北京市东城区");
        Activity shop = shop(0);
        assertEquals(View.VISIBLE, shop.findViewById(R.id.ll_em).getVisibility());
        assertEquals(View.GONE, shop.findViewById(R.id.shopping_cart_layout).getVisibility());
    }

    /** Job 15: the shop title opens the address list; a picked address changes the area. */
    @Test
    public void chooseDeliveryAddress() {
        Activity shop = shop(0);
        click(shop.findViewById(R.id.tv_txt));
        Activity pick = follow(shop);
        assertTrue(pick instanceof AdderXActivity);
        addAddress(pick, "22.53,113.93,440305,深圳市南山区", "2栋202");
        assertEquals(1, rows(pick, R.id.rv_adder));
        System.out.println("pick: " + screen(pick));
        // The edit icon edits rather than selects.
        click(row(pick, R.id.rv_adder, 0).findViewById(R.id.iv_bj));
        assertTrue(follow(pick) instanceof AddAdderActivity);
        assertFalse(pick.isFinishing());
        click(row(pick, R.id.rv_adder, 0));
        assertTrue(pick.isFinishing());
        pass();
        List<String> t = screen(shop);
        System.out.println("shop: " + t);
        assertTrue(t.contains("深圳市南山区"));
        assertTrue(t.contains("南山区夜间配送上线"));
    }

    /** Job 16: keyword search, and the empty result. */
    @Test
    public void search() {
        Activity sous = find(shop(0), "可乐");
        assertTrue(sous instanceof SousActivity);
        assertEquals(4, rows(sous, R.id.contentLayout));
        assertEquals(View.GONE, sous.findViewById(R.id.ll_em).getVisibility());
        ((EditText) sous.findViewById(R.id.et_ss)).setText("");
        click(sous.findViewById(R.id.tv_right));
        pass();
        assertEquals(0, rows(sous, R.id.contentLayout));
        assertEquals(View.VISIBLE, sous.findViewById(R.id.ll_em).getVisibility());
    }

    /** Job 17: a product row opens its detail: image, price, facts, and the HTML description at the bottom. */
    @Test
    public void productDetail() {
        Activity shop = shop(0);
        click(row(shop, R.id.contentLayout, 0).findViewById(R.id.left_menu_item));
        Activity pd = follow(shop);
        assertTrue(pd instanceof PDActivity);
        List<String> t = screen(pd);
        System.out.println("pd: " + t);
        assertTrue(t.containsAll(Arrays.asList("可口可乐330ml", "¥3.00", "中国", "可口可乐", "330ml", "365天", "经典口味", "冰爽畅饮")));
        // The description is loaded when the user first drags to the bottom.
        NestedScrollView scroll = pd.findViewById(R.id.scrollView);
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getHeight());
        scroll.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, 0, 0));
        String html = shadowOf((WebView) pd.findViewById(R.id.rv_p_d)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("<body><p>可口可乐330ml</p><img src="));
    }

    /** Job 18: + and - on the shop, search and detail screens; the cart lists, edits and deletes. */
    @Test
    public void cart() {
        Activity shop = shop(0);
        View first = row(shop, R.id.contentLayout, 0);
        tap(first.findViewById(R.id.iv_add));
        tap(first.findViewById(R.id.iv_add));
        assertEquals("2", text(shop, R.id.shopping_cart_total_num));
        tap(first.findViewById(R.id.iv_remove));
        assertEquals("1", text(shop, R.id.shopping_cart_total_num));
        assertEquals("1", text(row(shop, R.id.contentLayout, 0), R.id.tv_account));
        Activity sous = find(shop, "奥利奥");
        tap(row(sous, R.id.contentLayout, 0).findViewById(R.id.iv_add));
        assertEquals("2", text(sous, R.id.shopping_cart_total_num));
        click(row(sous, R.id.contentLayout, 0).findViewById(R.id.left_menu_item));
        Activity pd = follow(sous);
        tap(pd.findViewById(R.id.iv_add));
        assertEquals("2", text(pd, R.id.tv_account));
        click(pd.findViewById(R.id.shopping_cart_layout));
        Activity cart = follow(pd);
        assertTrue(cart instanceof ShopCartActivity);
        assertEquals(2, rows(cart, R.id.rv_cart));
        System.out.println("cart: " + screen(cart));
        // 3.00 + 2 x 9.50
        assertEquals("¥22.0", text(cart, R.id.tv_jg));
        tap(row(cart, R.id.rv_cart, 0).findViewById(R.id.iv_add));
        assertEquals("¥25.0", text(cart, R.id.tv_jg));
        // Edit mode deletes the checked lines; unchecking one keeps it.
        click(cart.findViewById(R.id.tv_right));
        click(row(cart, R.id.rv_cart, 1).findViewById(R.id.iv_qx));
        click(cart.findViewById(R.id.tv_js));
        confirm();
        assertEquals(1, rows(cart, R.id.rv_cart));
        assertEquals("奥利奥夹心饼干", text(row(cart, R.id.rv_cart, 0), R.id.left_menu_textview));
    }

    /** Job 18 rule: once the cart holds the whole stock, the greyed + takes no taps on the search, shop and cart screens. */
    @Test
    public void greyedAddTakesNoTaps() {
        Activity shop = shop(0);
        Activity sous = find(shop, "可乐整箱");
        for (int i = 0; i < 5; i++) {
            tap(row(sous, R.id.contentLayout, 0).findViewById(R.id.iv_add));
        }
        assertFalse(row(sous, R.id.contentLayout, 0).findViewById(R.id.iv_add).isClickable());
        resume(shop);
        assertEquals("可乐整箱24罐", text(row(shop, R.id.contentLayout, 7), R.id.left_menu_textview));
        assertFalse(row(shop, R.id.contentLayout, 7).findViewById(R.id.iv_add).isClickable());
        click(shop.findViewById(R.id.shopping_cart_layout));
        assertFalse(row(follow(shop), R.id.rv_cart, 0).findViewById(R.id.iv_add).isClickable());
    }

    /** The image load Glide keeps for a row's picture: the one it cancels when the row shows another product. */
    private static Request imageLoad(View row) {
        return new GlideDrawableImageViewTarget((ImageView) row.findViewById(R.id.iv_p)).getRequest();
    }

    /** Jobs 14 and 18: shop rows shown again for other products (re-sorted), and cart rows, leave Glide its load. */
    @Test
    public void rowImagesKeepTheirLoads() {
        Activity shop = shop(0);
        click(shop.findViewById(R.id.tv_jg));
        pass();
        View first = row(shop, R.id.contentLayout, 0);
        assertNotNull(imageLoad(first));
        tap(first.findViewById(R.id.iv_add));
        click(shop.findViewById(R.id.shopping_cart_layout));
        assertNotNull(imageLoad(row(follow(shop), R.id.rv_cart, 0)));
    }

    /** Job 18: edit tapped while the cart is still loading switches the mode, and the list comes in under it. */
    @Test
    public void cartEditBeforeItLoads() {
        home = newUser(0);
        ActivityController<ShopCartActivity> c;
        synchronized (server) { // the API replacement answers only once the test lets go of it
            c = Robolectric.buildActivity(ShopCartActivity.class).setup();
            c.get().findViewById(R.id.tv_right).performClick();
        }
        settle();
        assertEquals("完成", text(c.get(), R.id.tv_right));
        assertEquals(View.VISIBLE, c.get().findViewById(R.id.ll_em).getVisibility());
        c.pause().stop().destroy();
    }

    /** Job 18 rule: the detail screen's quantity sheet allows at most the stock left beside the cart. */
    @Test
    public void quantitySheetKeepsWithinStock() {
        Activity shop = shop(0);
        Activity sous = find(shop, "可乐整箱");
        click(row(sous, R.id.contentLayout, 0).findViewById(R.id.left_menu_item));
        Activity pd = follow(sous);
        tap(pd.findViewById(R.id.iv_add));
        click(pd.findViewById(R.id.tv_account));
        EditText amount = pd.findViewById(R.id.tv_account1);
        amount.setText("5");
        click(pd.findViewById(R.id.tv_qr));
        assertEquals("库存仅剩4件", ShadowToast.getTextOfLatestToast());
        amount.setText("4");
        click(pd.findViewById(R.id.tv_qr));
        assertEquals("加入购物车成功", ShadowToast.getTextOfLatestToast());
        assertEquals("5", text(pd, R.id.tv_account));
        // The stock is all in the cart: one more is refused.
        tap(pd.findViewById(R.id.iv_add));
        assertEquals("5", text(pd, R.id.tv_account));
    }

    /** Job 18 rule: the shop and search quantity sheets keep the stock left beside the cart however often the cart reloads. */
    @Test
    public void quantitySheetsKeepStockOnReload() {
        Activity shop = shop(0);
        View cola = row(shop, R.id.contentLayout, 0); // stock 50
        tap(cola.findViewById(R.id.iv_add));
        click(cola.findViewById(R.id.tv_account));
        resume(shop);
        ((EditText) shop.findViewById(R.id.rl_sl).findViewById(R.id.tv_account)).setText("49");
        click(shop.findViewById(R.id.tv_qr));
        assertEquals("加入购物车成功", ShadowToast.getTextOfLatestToast());
        Activity sous = find(shop, "奥利奥"); // stock 99
        tap(row(sous, R.id.contentLayout, 0).findViewById(R.id.iv_add));
        click(row(sous, R.id.contentLayout, 0).findViewById(R.id.tv_account));
        resume(sous);
        ((EditText) sous.findViewById(R.id.tv_account1)).setText("98");
        click(sous.findViewById(R.id.tv_qr));
        assertEquals("加入购物车成功", ShadowToast.getTextOfLatestToast());
    }

    /** A new user with {@code balance} puts the first search result for {@code keyword} in the cart and checks out. */
    private Activity checkout(double balance, String keyword) {
        Activity shop = shop(balance);
        Activity sous = find(shop, keyword);
        tap(row(sous, R.id.contentLayout, 0).findViewById(R.id.iv_add));
        click(sous.findViewById(R.id.shopping_cart_layout));
        cart = follow(sous);
        click(cart.findViewById(R.id.tv_js));
        Activity order = follow(cart);
        assertTrue(order instanceof OrderQActivity);
        return order;
    }

    /** From the order screen, adds an address at {@code location} and picks it; returns the picker. */
    private Activity pickAddress(Activity order, String location) {
        click(order.findViewById(R.id.rl_adder));
        Activity pick = follow(order);
        addAddress(pick, location, "8栋801");
        click(row(pick, R.id.rv_adder, rows(pick, R.id.rv_adder) - 1));
        return pick;
    }

    /** From the order screen, pays by balance and enters {@code password} in the pay-password sheet. */
    private Activity payByBalance(Activity order, String password) {
        click(order.findViewById(R.id.tv_zf));
        Activity sheet = follow(order);
        assertTrue(sheet instanceof PayPopActivity);
        click(sheet.findViewById(R.id.ll_yue));
        click(sheet.findViewById(R.id.bt_pay));
        Activity pwd = follow(sheet);
        assertTrue(pwd instanceof PayPopsActivity);
        ((EditText) pwd.findViewById(R.id.ed_tt)).setText(password);
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return pwd;
    }

    /** Job 19: checkout with an address and a coupon, paid by balance with the pay password. */
    @Test
    public void orderAndPayByBalance() {
        Activity order = checkout(100, "整箱");
        server.setTradePwd(phone, "123456");
        server.giveCoupon(phone);
        assertTrue(pickAddress(order, "22.5431,114.0579,440304,深圳市福田区").isFinishing());
        System.out.println("order: " + screen(order));
        // 59.00 of goods, free delivery, 5 off over 50.
        assertEquals("¥59.00", text(order, R.id.tv_je));
        assertTrue(text(order, R.id.tv_hj).contains("54.00"));
        click(order.findViewById(R.id.rl_hb));
        Activity coupons = follow(order);
        click(row(coupons, R.id.lv_list, 0));
        assertTrue(coupons.isFinishing());
        assertTrue(text(order, R.id.tv_hj).contains("44.0"));
        assertTrue(payByBalance(order, "123456").isFinishing());
        // Home opens the completion screen, then the new-user coupon popup over it.
        Activity done = follow(home);
        if (!(done instanceof OrderCompletionActivity)) {
            done = follow(home);
        }
        System.out.println("done: " + screen(done));
        assertTrue(done instanceof OrderCompletionActivity);
        assertTrue(order.isFinishing());
        assertTrue(cart.isFinishing());
        click(home.findViewById(R.id.ll_wode));
        assertEquals("56.00", text(follow(home), R.id.tv_ye));
    }

    /** Job 19: a new address redraws the total without the coupon picked before, and that total is charged. */
    @Test
    public void addressChangeDropsThePickedCoupon() {
        Activity order = checkout(100, "整箱");
        server.setTradePwd(phone, "123456");
        server.giveCoupon(phone);
        pickAddress(order, "22.5431,114.0579,440304,深圳市福田区");
        click(order.findViewById(R.id.rl_hb));
        click(row(follow(order), R.id.lv_list, 0));
        assertTrue(text(order, R.id.tv_hj).contains("44.0"));
        pickAddress(order, "22.5431,114.0579,440304,深圳市福田区");
        assertTrue(text(order, R.id.tv_hj).contains("54.00"));
        payByBalance(order, "123456");
        assertEquals("46.00", text(open(PersonalActivity.class), R.id.tv_ye));
    }

    /** Job 19 rules: the address must lie in a served area, and the goods must reach the area's minimum. */
    @Test
    public void orderNeedsServedAddressAndMinimum() {
        Activity order = checkout(0, "可口可乐330ml");
        Activity pick = pickAddress(order, "39.9,116.4,110101,北京市东城区");
        assertEquals("该地址不在配送范围内", ShadowToast.getTextOfLatestToast());
        assertFalse(pick.isFinishing());
        addAddress(pick, "22.5431,114.0579,440304,深圳市福田区", "8栋801");
        click(row(pick, R.id.rv_adder, 1));
        assertTrue(pick.isFinishing());
        assertEquals("未达到起送价10元", ShadowToast.getTextOfLatestToast());
    }

    /** Job 20: the address book lists, adds, edits and deletes. */
    @Test
    public void manageAddresses() {
        home = newUser(0);
        click(home.findViewById(R.id.ll_wode));
        Activity me = follow(home);
        click(me.findViewById(R.id.rl_adder));
        Activity list = follow(me);
        assertTrue(list instanceof WAdderActivity);
        assertEquals(View.VISIBLE, list.findViewById(R.id.ll_em).getVisibility());
        click(list.findViewById(R.id.tv_right));
        Activity add = follow(list);
        click(add.findViewById(R.id.tv_save));
        assertEquals("请填写完整地址信息", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        addAddress(list, "22.5431,114.0579,440304,深圳市福田区", "8栋801");
        assertEquals("张三 先生 " + phone, text(row(list, R.id.rv_adder, 0), R.id.tv_poi2));
        click(row(list, R.id.rv_adder, 0).findViewById(R.id.iv_bj));
        Activity edit = follow(list);
        assertEquals("8栋801", ((EditText) edit.findViewById(R.id.et_house)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_house)).setText("9栋901");
        click(edit.findViewById(R.id.tv_save));
        resume(list);
        assertEquals("深圳市福田区 9栋901", text(row(list, R.id.rv_adder, 0), R.id.tv_poi));
        click(row(list, R.id.rv_adder, 0).findViewById(R.id.iv_bj));
        edit = follow(list);
        click(edit.findViewById(R.id.tv_delete));
        confirm();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        resume(list);
        assertEquals(0, rows(list, R.id.rv_adder));
        assertEquals(View.VISIBLE, list.findViewById(R.id.ll_em).getVisibility());
    }
}
