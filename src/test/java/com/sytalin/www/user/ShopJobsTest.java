package com.sytalin.www.user;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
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

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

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

    /** Pays by balance on the pay sheet without a pay password (the dialog's "pay directly"). */
    private void payByBalance(PayPopActivity pay) {
        click(pay.findViewById(R.id.bt_pay));
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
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
        address(q);
        click(q.findViewById(R.id.tv_zf));
        payByBalance((PayPopActivity) follow(q));
        Activity done = follow(home);
        assertTrue(done instanceof OrderCompletionActivity);
        System.out.println("Done: " + texts(done.getWindow().getDecorView()));
        click(home.findViewById(R.id.ll_wode));
        PersonalActivity me = (PersonalActivity) follow(home);
        assertEquals("64.00", ((TextView) me.findViewById(R.id.tv_ye)).getText().toString());
    }
}
