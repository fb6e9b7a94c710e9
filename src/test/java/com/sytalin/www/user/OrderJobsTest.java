/*
 * Robolectric tests for the order lists, order details and customer service chat, using either the
 * seeded login account, which has orders, or a new user. orderList walks from home through the
 * personal screen to the order lists, then later() idles 600 ms so the lists' 500 ms delayed
 * display has run. pages collects fragments of one type across nested fragment managers. findList
 * finds the first RecyclerView under a view. serviceChat rebuilds the IM conversation from the
 * chat screen's intent extras, so tests can read the messages that were sent.
 */
package com.sytalin.www.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.ui.ChattingActivity;
import com.sytalin.www.R;
import com.sytalin.www.user.activity.KufuPopActivity;
import com.sytalin.www.user.activity.OrderDXActivity;
import com.sytalin.www.user.activity.OrderDetailsActivity;
import com.sytalin.www.user.activity.OrderListActivity;
import com.sytalin.www.user.activity.PzOrderDXActivity;
import com.sytalin.www.user.activity.XiaoXiActivity;
import com.sytalin.www.user.fragment.OrdersFragment;
import com.sytalin.www.user.fragment.PszOrdersFragment;
import com.sytalin.www.user.fragment.PzOrdersFragment;
import com.sytalin.www.user.fragment.XShopOrderFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Jobs 29 (order lists and details) and 34 (messages and customer service). */
public class OrderJobsTest extends AppTest {

    /** From home, Personal, "my orders"; the lists' delayed display (500 ms) has run. */
    private Activity orderList(Activity home) {
        click(home.findViewById(R.id.ll_wode));
        Activity personal = follow(home);
        click(personal.findViewById(R.id.rl_od));
        Activity orders = follow(personal);
        later();
        return orders;
    }

    private void later() {
        // 600 ms is more than the 500 ms display delay, and settle then runs whatever that display
        // queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        settle();
    }

    /** The order-list pages of one kind, in pager order. */
    private static <T extends Fragment> List<T> pages(Activity a, Class<T> type) {
        List<T> out = new ArrayList<>();
        // Order pages sit inside other fragments, so the activity's own list alone would miss
        // them; collect descends into child managers.
        collect(((FragmentActivity) a).getSupportFragmentManager().getFragments(), type, out);
        return out;
    }

    private static <T extends Fragment> void collect(List<Fragment> fs, Class<T> type, List<T> out) {
        for (Fragment f : fs) {
            // Depth first: each fragment comes before its children, so indexes such as get(3)
            // follow manager order.
            if (type.isInstance(f)) out.add(type.cast(f));
            collect(f.getChildFragmentManager().getFragments(), type, out);
        }
    }

    /** The IM conversation that the chat screen opened on. */
    private static YWConversation serviceChat(Activity chat) {
        // createConversationIfNotExist returns the conversation named in the extras, so a test
        // that sent nothing sees an empty message list.
        return YWAPI.getIMKitInstance(chat.getIntent().getStringExtra(ChattingActivity.EXTRA_USER_ID), null).getConversationService()
                .getConversationCreater().createConversationIfNotExist(chat.getIntent().getStringExtra(ChattingActivity.EXTRA_CONVERSATION_ID));
    }

    /** The first list below a view. */
    private static RecyclerView findList(View v) {
        // A preorder search: a RecyclerView nested inside another list view is never reached, and
        // null comes back when there is none.
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = findList(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    /** Job 29: box and cash orders on the first page, mall orders by state on the second, each with its detail. */
    @Test
    public void orderListsAndDetails() {
        Activity orders = orderList(login("13800138000", "abc12345"));

        View box = pages(orders, OrdersFragment.class).get(0).getView();
        System.out.println("box: " + texts(box));
        assertTrue(texts(box).contains("福田中心店"));
        assertTrue(texts(box).contains("共3件商品 实付款：¥8.00"));
        // rl_xq unfolds the row's goods, which shows the x2 quantity; tv_xq opens the box order
        // detail.
        click(box.findViewById(R.id.rl_xq));
        System.out.println("box expanded: " + texts(box));
        assertTrue(texts(box).contains("x2"));
        click(box.findViewById(R.id.tv_xq));
        Activity boxDetail = follow(orders);
        System.out.println("box detail: " + texts(boxDetail.getWindow().getDecorView()));
        assertTrue(boxDetail instanceof OrderDXActivity);
        assertTrue(texts(boxDetail.getWindow().getDecorView()).contains("可口可乐330ml"));

        View cash = pages(orders, PzOrdersFragment.class).get(0).getView();
        System.out.println("cash: " + texts(cash));
        assertTrue(texts(cash).contains("会展中心店"));
        // The first cash row's tv_xq opens the cash order detail screen.
        click(cash.findViewById(R.id.tv_xq));
        Activity cashDetail = follow(orders);
        System.out.println("cash detail: " + texts(cashDetail.getWindow().getDecorView()));
        assertTrue(cashDetail instanceof PzOrderDXActivity);
        assertTrue(texts(cashDetail.getWindow().getDecorView()).contains("乐事薯片"));

        // ll_one switches to the mall orders and ll_wc picks the finished filter; its page is the
        // fourth PszOrdersFragment.
        click(orders.findViewById(R.id.ll_one));
        click(orders.findViewById(R.id.ll_wc));
        later();
        View done = pages(orders, PszOrdersFragment.class).get(3).getView();
        System.out.println("mall finished: " + texts(done));
        assertTrue(texts(done).contains("已完成"));
        assertFalse(texts(done).contains("待发货"));
        click(done.findViewById(R.id.tv_xq));
        Activity mallDetail = follow(orders);
        System.out.println("mall detail: " + texts(mallDetail.getWindow().getDecorView()));
        assertTrue(mallDetail instanceof OrderDetailsActivity);
        assertTrue(texts(mallDetail.getWindow().getDecorView()).contains("该订单已完成"));
    }

    /** Job 29: the third tab is there and shows the shop orders. */
    @Test
    public void shopOrdersTab() {
        Activity orders = orderList(newUser(0));
        // A new user also sees the third tab; tapping it shows the first shop-order page.
        assertTrue(orders.findViewById(R.id.ll_cs).isShown());
        click(orders.findViewById(R.id.ll_cs));
        assertTrue(pages(orders, XShopOrderFragment.class).get(0).getView().isShown());
    }

    /** Box orders come 20 a page; scrolling to the end loads the next, and merged counts survive the re-display. */
    @Test
    public void boxOrdersPaged() {
        Activity home = newUser(0);
        // 21 box orders in all: 20 of g1 at B001, then one with g2 twice at B002.
        for (int i = 0; i < 20; i++) server.newBoxOrder(phone, "B001", "g1");
        server.newBoxOrder(phone, "B002", "g2", "g2");
        Activity orders = orderList(home);
        // This new user has no cash orders, so that page shows its empty text.
        assertTrue(texts(pages(orders, PzOrdersFragment.class).get(0).getView()).contains("暂无数据"));
        RecyclerView rows = findList(pages(orders, OrdersFragment.class).get(0).getView());
        System.out.println("first: " + texts(rows.getChildAt(0)));
        // The newest order comes first, and its two g2 lines count as 2 goods for 6.00.
        assertTrue(texts(rows.getChildAt(0)).contains("共2件商品 实付款：¥6.00"));
        // 21 items for the first page of 20 orders; after scrolling to the end, two idles let the
        // next page load and show, giving 22.
        assertEquals(21, rows.getAdapter().getItemCount());
        rows.scrollToPosition(20);
        later();
        later();
        assertEquals(22, rows.getAdapter().getItemCount());
        // Scrolling back rebinds the first row, and its count of 2 must be the same as before.
        rows.scrollToPosition(0);
        later();
        System.out.println("first again: " + texts(rows.getChildAt(0)));
        assertTrue(texts(rows.getChildAt(0)).contains("共2件商品 实付款：¥6.00"));
    }

    /** Leaving the order lists within half a second of their pages arriving, before they show. */
    @Test
    public void orderListsLeftBeforeTheyShow() {
        Activity home = login("13800138000", "abc12345");
        click(home.findViewById(R.id.ll_wode));
        Activity personal = follow(home);
        click(personal.findViewById(R.id.rl_od));
        // The screen is built from the started intent with a controller so the test can destroy
        // it; settle lets the pages arrive first.
        ActivityController<OrderListActivity> orders = Robolectric.buildActivity(OrderListActivity.class,
                shadowOf(personal).getNextStartedActivity()).setup();
        settle();
        // Destroyed before the 500 ms display runs; later() then runs that delayed work on the
        // gone screen, and the test passes as long as nothing throws.
        orders.pause().stop().destroy();
        later();
    }

    /** A cash order's goods opened, then its row shown again (as after scrolling back): the goods start folded, and a tap opens them. */
    @Test
    public void cashOrderRowShownAgainStartsFolded() {
        Activity orders = orderList(login("13800138000", "abc12345"));
        RecyclerView rows = findList(pages(orders, PzOrdersFragment.class).get(0).getView());
        // Open the first row's goods, then force a rebind like the one scrolling back causes.
        click(rows.getChildAt(0).findViewById(R.id.rl_xq));
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.lv_list).getVisibility());
        rows.getAdapter().notifyDataSetChanged();
        later();
        // After the rebind the goods are folded, and one tap opens them again.
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.lv_list).getVisibility());
        click(rows.getChildAt(0).findViewById(R.id.rl_xq));
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.lv_list).getVisibility());
    }

    /** Job 34: the service row opens the chat with the service account; the home dot follows unread messages. */
    @Test
    public void serviceChatAndUnreadDot() {
        Activity home = newUser(0);
        View dot = home.findViewById(R.id.v_id);
        assertEquals(View.GONE, dot.getVisibility());
        // A message from kefu01 turns the home dot on, and the messages screen shows its tv_hd
        // marker.
        YWAPI.receiveMessage("kefu01", "您好，有什么可以帮您？");
        settle();
        assertEquals(View.VISIBLE, dot.getVisibility());

        click(home.findViewById(R.id.ll_xiaoxi));
        Activity messages = follow(home);
        assertTrue(messages instanceof XiaoXiActivity);
        System.out.println("messages: " + texts(messages.getWindow().getDecorView()));
        assertEquals(View.VISIBLE, messages.findViewById(R.id.tv_hd).getVisibility());
        // The service row starts the chat from home, opened on the kefu01 conversation.
        click(messages.findViewById(R.id.kefu_layout));
        Activity chat = follow(home);
        assertEquals("kefu01", chat.getIntent().getStringExtra(ChattingActivity.EXTRA_CONVERSATION_ID));

        // Coming back to the messages screen clears both its marker and the home dot.
        resume(messages);
        assertEquals(View.GONE, messages.findViewById(R.id.tv_hd).getVisibility());
        assertEquals(View.GONE, dot.getVisibility());
    }

    /** Job 34: "contact service" on a mall order offers its number and "send" puts it in the service chat. */
    @Test
    public void orderTextSentToService() {
        Activity home = login("13800138000", "abc12345");
        Activity orders = orderList(home);
        click(orders.findViewById(R.id.ll_one));
        View all = pages(orders, PszOrdersFragment.class).get(0).getView();
        // tv_sh on the first mall page (all orders) makes home start the offer popup and then the
        // chat, in that order.
        click(all.findViewById(R.id.tv_sh));
        Activity pop = follow(home);
        Activity chat = follow(home);
        assertTrue(pop instanceof KufuPopActivity);
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("ask: " + shadowOf(ask).getMessage());
        assertTrue(shadowOf(ask).getMessage().toString().startsWith("订单编号："));
        // Accepting the offer sends exactly one message into the service chat, and it carries the
        // order number text.
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        List<YWMessage> sent = serviceChat(chat).getMessages();
        assertEquals(1, sent.size());
        assertTrue(sent.get(0).getContent().startsWith("订单编号："));
    }

    /** Job 34: turned while the offer shows, the screen offers the same text again and closes the old offer. */
    @Test
    public void offerSurvivesRotation() {
        Activity home = login("13800138000", "abc12345");
        Activity orders = orderList(home);
        click(orders.findViewById(R.id.ll_one));
        click(pages(orders, PszOrdersFragment.class).get(0).getView().findViewById(R.id.tv_sh));
        Activity pop = follow(home);
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Recreating the popup dismisses the old dialog and shows a new one with the same order
        // text.
        pop.recreate();
        settle();
        assertFalse(ask.isShowing());
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("订单编号："));
    }

    /** Job 34: "service" on a product offers its name; "no" closes the offer and sends nothing. */
    @Test
    public void productTextOfferedAndDeclined() {
        Activity home = newUser(0);
        click(home.findViewById(R.id.ll_te));
        Activity shop = follow(home);
        later();
        // The grid is measured and laid out at 1080x1920 so the holder for position 0 exists and
        // its item can be clicked.
        RecyclerView grid = findList(shop.findViewById(R.id.contentLayout));
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        click(grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.left_menu_item));
        Activity product = follow(shop);
        // The product's service button offers the product name; the negative button closes the
        // popup and sends nothing.
        click(product.findViewById(R.id.ll_kefu));
        Activity pop = follow(home);
        Activity chat = follow(home);
        assertTrue(pop instanceof KufuPopActivity);
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("ask: " + shadowOf(ask).getMessage());
        assertTrue(shadowOf(ask).getMessage().toString().startsWith("商品名称："));
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        settle();
        assertTrue(pop.isFinishing());
        assertTrue(serviceChat(chat).getMessages().isEmpty());
    }
}
