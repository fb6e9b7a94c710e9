package com.sytalin.www.user;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sytalin.www.R;
import com.sytalin.www.user.activity.AddAdderActivity;
import com.sytalin.www.user.activity.AdderXActivity;
import com.sytalin.www.user.activity.OrderCompletionActivity;
import com.sytalin.www.user.activity.PayPopActivity;
import com.sytalin.www.user.activity.PersonalActivity;
import com.sytalin.www.user.activity.XOrderQActivity;
import com.sytalin.www.user.activity.XPDActivity;
import com.sytalin.www.user.activity.XShopActivity;
import com.sytalin.www.user.activity.XShopCartActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 21, 22, 30 and the shop-order part of 29: the X shop, its cart, orders and logistics. */
public class ShopJobsTest extends AppTest {

    /** Lets delayed list updates run and lays the list out; returns the view of row {@code i}. */
    private View row(RecyclerView list, int i) {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        settle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
        if (h == null) {
            throw new AssertionError("no row " + i + " of " + list.getAdapter().getItemCount());
        }
        return h.itemView;
    }

    /** Opens the last screen of the given type that {@code from} started, passing over later ones (popups). */
    private <T extends Activity> T follow(Activity from, Class<T> type) {
        for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (next.getComponent().getClassName().equals(type.getName())) {
                return open(type, next);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not started from " + from.getClass().getSimpleName());
    }

    /** Home, 特卖: the shop's first product page; opens product {@code i} of it. */
    private XPDActivity product(Activity home, int i) {
        click(home.findViewById(R.id.ll_te));
        XShopActivity shop = (XShopActivity) follow(home);
        RecyclerView grid = ((cn.droidlover.xrecyclerview.XRecyclerContentLayout) shop.findViewById(R.id.contentLayout)).getRecyclerView();
        click(row(grid, i).findViewById(R.id.left_menu_item));
        return (XPDActivity) follow(shop);
    }

    /** From the order confirmation: a new address added through the picker and picked. */
    private void address(XOrderQActivity q) {
        click(q.findViewById(R.id.rl_adder));
        AdderXActivity picker = (AdderXActivity) follow(q);
        click(picker.findViewById(R.id.tv_right));
        AddAdderActivity add = (AddAdderActivity) follow(picker);
        ((EditText) add.findViewById(R.id.et_house)).setText("3栋501");
        ((EditText) add.findViewById(R.id.et_name)).setText("张三");
        ((EditText) add.findViewById(R.id.et_phone)).setText(phone);
        click(add.findViewById(R.id.tv_save));
        assertTrue(add.isFinishing());
        resume(picker);
        click(row((RecyclerView) picker.findViewById(R.id.rv_adder), 0));
    }

    /** Presses a button of the dialog shown last. */
    private void answer(int which) {
        Dialog d = ShadowDialog.getLatestDialog();
        click(d instanceof AlertDialog ? ((AlertDialog) d).getButton(which) : ((android.support.v7.app.AlertDialog) d).getButton(which));
    }

    /** Pays by balance on the pay sheet without a pay password (the dialog's "pay directly"). */
    private void payByBalance(PayPopActivity pay) {
        click(pay.findViewById(R.id.ll_yue));
        click(pay.findViewById(R.id.bt_pay));
        answer(DialogInterface.BUTTON_NEGATIVE);
    }

    @Test
    public void buyNowPaidByBalance() {
        Activity home = newUser(200);
        XPDActivity pd = product(home, 0);
        assertEquals("进口橄榄油1L", ((TextView) pd.findViewById(R.id.tv_name)).getText().toString());
        click(pd.findViewById(R.id.tv_mai));
        click(pd.findViewById(R.id.iv_add));
        click(pd.findViewById(R.id.tv_qr));
        XOrderQActivity q = (XOrderQActivity) follow(pd);
        System.out.println("Order: " + texts(q.getWindow().getDecorView()));
        long t=System.currentTimeMillis();
        address(q);
        System.out.println("T addr " + (System.currentTimeMillis()-t) + texts(q.getWindow().getDecorView()));
        click(q.findViewById(R.id.tv_zf));
        PayPopActivity pp = (PayPopActivity) follow(q);
        System.out.println("T pop " + (System.currentTimeMillis()-t) + texts(pp.getWindow().getDecorView()));
        payByBalance(pp);
        System.out.println("T paid " + (System.currentTimeMillis()-t) + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        Activity done = follow(home, OrderCompletionActivity.class);
        System.out.println("Done: " + texts(done.getWindow().getDecorView()));
        click(home.findViewById(R.id.ll_wode));
        PersonalActivity me = follow(home, PersonalActivity.class);
        assertEquals("64.00", ((TextView) me.findViewById(R.id.tv_ye)).getText().toString());
    }

    /** From the pay sheet's "set it now": the pay password set through PayPasswordActivity. */
    private void setPayPassword(PayPopActivity pay, String pwd) {
        click(pay.findViewById(R.id.ll_yue));
        click(pay.findViewById(R.id.bt_pay));
        answer(DialogInterface.BUTTON_POSITIVE);
        Activity set = follow(pay);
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
        XPDActivity oil = product(home, 0);
        click(oil.findViewById(R.id.tv_add_g));
        click(oil.findViewById(R.id.iv_add));
        click(oil.findViewById(R.id.tv_qr));
        assertEquals("2", ((TextView) oil.findViewById(R.id.cart_num)).getText().toString());
        XPDActivity rice = product(home, 1);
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
        assertEquals("结算", ((TextView) cart.findViewById(R.id.tv_js)).getText().toString());
        assertEquals(1, rows.getAdapter().getItemCount());
        click(row(rows, 0).findViewById(R.id.iv_qx));
        assertEquals("¥59.9", total.getText().toString());

        click(cart.findViewById(R.id.tv_js));
        XOrderQActivity q = (XOrderQActivity) follow(cart);
        System.out.println("Order: " + texts(q.getWindow().getDecorView()));
        address(q);
        click(q.findViewById(R.id.tv_zf));
        PayPopActivity pay = (PayPopActivity) follow(q);
        setPayPassword(pay, "123456");
        click(pay.findViewById(R.id.bt_pay));
        Activity pwd = follow(pay);
        ((EditText) pwd.findViewById(R.id.ed_tt)).setText("123456");
        settle();
        Activity done = follow(home, OrderCompletionActivity.class);
        System.out.println("Done: " + texts(done.getWindow().getDecorView()));
        click(home.findViewById(R.id.ll_wode));
        assertEquals("232.10", ((TextView) follow(home, PersonalActivity.class).findViewById(R.id.tv_ye)).getText().toString());
    }
}
