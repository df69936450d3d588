/*
 * Tests the order list. It covers rows for each order state, refreshing, opening details, and the
 * go-shopping button. The static order helper is also used by OrderDetailsActivityTest to sign in
 * a user and give it an order on the mock server.
 */
package com.teltator.pokimall.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.teltator.pokimall.MallTest;
import com.teltator.pokimall.R;
import com.teltator.pokimall.event.BackToShopEvent;
import com.teltator.pokimall.utils.CacheUtils;

import mallserver.MallServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class OrderActivityTest extends MallTest {
    /**
     * Filled by the subscriber below only while this test is registered on the bus.
     */
    private final List<Object> events = new ArrayList<>();

    /** Logs in (by token) a user of the given email, made in the server when new, and gives it an order of the seed's lines. */
    static MallServer.Order order(String email, String status) {
        MallServer.Order o = new MallServer.Order();
        synchronized (server) {
            MallServer.User u = server.user(email);
            if (u == null) {
                u = new MallServer.User();
                // The new id is one more than the current number of users.
                u.id = server.users.size() + 1;
                u.email = email;
                u.password = "secret1";
                u.token = UUID.randomUUID().toString();
                server.users.put(u.id, u);
            }
            // The app sends this cached token, so its requests act as this user.
            CacheUtils.putString("token", u.token);
            if (status == null) return null;
            MallServer.Order seed = server.orders.get(0);
            // nanoTime keeps order ids distinct when several orders are made in one test.
            o.orderid = "T" + System.nanoTime();
            o.userId = u.id;
            o.orderstatus = status;
            o.payway = "Alipay";
            // Adding the order count means each later order gets a larger value, even within the
            // same millisecond. The test then expects the newest order first.
            o.created = System.currentTimeMillis() + server.orders.size();
            // The row shows this timestamp reformatted (see the item_tv_time assertion).
            o.createtime = "2024-02-01 10:00:00";
            o.name = "Ann Poe";
            o.phone = "5550100";
            o.address = "9 Elm St";
            // The door number is shown before the address, giving "12-9 Elm St".
            o.doorNum = "12";
            o.zipcode = "10001";
            o.ordertotalprice = 20;
            o.lines.addAll(seed.lines);
            server.orders.add(o);
        }
        return o;
    }

    /**
     * Records each BackToShopEvent so the test can count how many the shop button posts.
     */
    @Subscribe
    public void on(BackToShopEvent event) {
        events.add(event);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsByStateRefreshesOpensAndGoesShopping() {
        // Status "30" shows as wait_receive and "10" as wait_check; the "10" order is made later,
        // so it is listed first.
        order("o1-list@test.example", "30");
        MallServer.Order open = order("o1-list@test.example", "10");
        OrderActivity a = Robolectric.buildActivity(OrderActivity.class, new Intent(RuntimeEnvironment
                .getApplication(), OrderActivity.class)).setup().get();
        waitFor(() -> a.recyclerView.getAdapter().getItemCount() == 2
                && a.recyclerView.findViewHolderForAdapterPosition(1) != null);
        View first = a.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(open.orderid, text(first, R.id.item_tv_order_num));
        assertEquals(a.getString(R.string.order_state_wait_check), text(first, R.id.tv_state));
        assertEquals("12-9 Elm St", text(first, R.id.item_tv_address));
        assertEquals("Feb 1 2024", text(first, R.id.item_tv_time));
        assertEquals(a.getString(R.string.order_state_wait_receive),
                text(a.recyclerView.findViewHolderForAdapterPosition(1).itemView, R.id.tv_state));

        MallServer.Order added = order("o1-list@test.example", "10");
        // autoRefresh reloads the list. The new order must then appear as row 0, with three rows
        // in total.
        a.refreshLayout.autoRefresh();
        waitFor(() -> a.recyclerView.getAdapter().getItemCount() == 3
                && a.recyclerView.findViewHolderForAdapterPosition(0) != null);
        a.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(added.orderid, next.getStringExtra("orderId"));

        // Registered only around the click, and the looper is idled first, so only the event from
        // this tap is counted.
        EventBus.getDefault().register(this);
        shadowOf(a.getMainLooper()).idle();
        a.findViewById(R.id.btn_shop).performClick();
        EventBus.getDefault().unregister(this);
        // The button must post exactly one event and also close the list.
        assertEquals(1, events.size());
        assertTrue(a.isFinishing());
    }

    @Test
    public void noOrdersHidesTheList() {
        // Signs in a fresh user with no orders, so the empty response hides the list.
        order("o1-none@test.example", null);
        OrderActivity a = Robolectric.buildActivity(OrderActivity.class).setup().get();
        waitFor(() -> a.recyclerView.getVisibility() == View.GONE);
    }
}
