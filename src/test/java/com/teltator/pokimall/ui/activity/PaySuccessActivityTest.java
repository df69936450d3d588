/*
 * Runs a buyer through checkout and the pay web page, then marks the order paid directly on the
 * shared server object. It checks that closing the web page opens the success page for that order,
 * and that the success page's two buttons lead to the order list or post a BackToShopEvent and
 * finish. The buyer, checkout, pay and click helpers come from the other activity tests. The test
 * registers itself on the default EventBus only around the continue click, so its event list holds
 * just what that click posts.
 */
package com.teltator.pokimall.ui.activity;

import static com.teltator.pokimall.ui.activity.CheckoutPayTest.buyer;
import static com.teltator.pokimall.ui.activity.CheckoutPayTest.checkout;
import static com.teltator.pokimall.ui.activity.CheckoutPayTest.pay;
import static com.teltator.pokimall.ui.activity.CreditManagerActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.teltator.pokimall.MallTest;
import com.teltator.pokimall.R;
import com.teltator.pokimall.config.MyApplication;
import com.teltator.pokimall.event.BackToShopEvent;
import com.teltator.pokimall.ui.activity.html.PayWebActivity;

import mallserver.MallServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

public class PaySuccessActivityTest extends MallTest {
    /**
     * Filled only by the subscriber method below, and read once after the continue click.
     */
    private final List<Object> events = new ArrayList<>();

    /**
     * Receives posts only while this test is registered, which is just for the continue click.
     */
    @Subscribe
    public void on(BackToShopEvent event) {
        events.add(event);
    }

    @Test
    public void aPaidOrderShowsTheSuccessPageWhichLeadsHomeOrToTheOrders() {
        MallServer.User u = buyer("y7-paid");
        // Set before checkout; the last assertion of the first block checks that reaching the
        // success page leaves the value unchanged.
        MyApplication.getInstance().setPayType("UnionPayOnline");
        CheckoutActivity a = checkout();
        MallServer.Order o = pay(a, u);
        // The pay web activity is started asynchronously, so this polls until the checkout
        // activity has queued an intent; the get call below then consumes it.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        ActivityController<PayWebActivity> web = Robolectric.buildActivity(PayWebActivity.class,
                shadowOf(a).getNextStartedActivity()).setup();
        // Taken under the server lock, like every other read or write of server state in these
        // tests.
        synchronized (server) {
            o.paystatus = "YZF"; // paid by the test: no stand-in ever pays
        }
        // Closing the pay page makes checkout look at the order again; because its status was just
        // changed, the next start is the success page rather than another pay attempt.
        click(web.get().findViewById(R.id.iv_del));
        // Ends the web activity's lifecycle so checkout receives whatever it does when that page
        // goes away.
        web.pause().stop().destroy();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PaySuccessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(o.orderid, next.getStringExtra("order_id"));
        assertEquals("UnionPayOnline", MyApplication.getInstance().getPayType());

        PaySuccessActivity s = Robolectric.buildActivity(PaySuccessActivity.class, next).setup().get();
        // Building the success page is expected to finish the checkout activity behind it.
        assertTrue(a.isFinishing());
        assertEquals(s.getString(R.string.pay_success), s.tvTitle.getText().toString());
        // The list and the banner fill from asynchronous loads, so the test waits for both: six
        // rows and a visible banner.
        waitFor(() -> s.recyclerView.getAdapter().getItemCount() == 6 && s.convenientBanner.getVisibility() == View.VISIBLE);
        // The banner's first child is its ViewPager; two pages are expected.
        assertEquals(2, ((ViewPager) s.convenientBanner.getChildAt(0)).getAdapter().getCount());
        assertEquals(Color.parseColor("#FFF3F3"), ((ColorDrawable) s.bgRecyclerView.getBackground()).getColor());

        // Read from the success page, not from the checkout activity.
        click(s.findViewById(R.id.orderView));
        assertEquals(OrderActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        // Registration wraps only this click, so exactly one event is expected afterwards.
        EventBus.getDefault().register(this);
        click(s.findViewById(R.id.continueView));
        EventBus.getDefault().unregister(this);
        assertEquals(1, events.size());
        assertTrue(s.isFinishing());
    }
}
