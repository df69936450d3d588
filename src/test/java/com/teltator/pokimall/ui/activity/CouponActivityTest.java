/*
 * Robolectric tests of the coupon page against the in-process mall server. Each test seeds a
 * shopper and writes coupon claims straight into that user's server record. It then opens the page
 * and polls each of the three CouponFragment tabs until its list holds the expected count. The
 * static helpers claim, list, clickRow and tab are shared with the coupon-picker tests. The tests
 * cover sorting claims into tabs, claiming a waiting coupon, redeeming a typed code, and leaving
 * the page either to shop or to read the rules page.
 */
package com.teltator.pokimall.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.teltator.pokimall.MallTest;
import com.teltator.pokimall.R;
import com.teltator.pokimall.ui.activity.html.WebActivity;
import com.teltator.pokimall.ui.fragment.main.coupon.CouponFragment;

import mallserver.MallServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;


public class CouponActivityTest extends MallTest {
    /** Gives the user a claim of the seed coupon, used by the order named or unused. */
    static void claim(MallServer.User u, int coupon, String orderid) {
        MallServer.Claim c = new MallServer.Claim();
        // Claim ids start at 9000 and grow with the user's claim count, so a user's first claim
        // gets 9000 and the second 9001; they stay distinct per user only while claims are
        // appended and never removed.
        c.id = 9000 + u.coupons.size();
        c.couponId = coupon;
        c.orderid = orderid;
        u.coupons.add(c);
    }

    static RecyclerView list(View root, int id) {
        RecyclerView r = root.findViewById(id);
        // A RecyclerView binds no rows until it is measured and laid out, so this fixed 1000 by
        // 4000 frame lets findViewHolderForAdapterPosition return holders; callers call list again
        // inside each poll so rows that arrive later are laid out too.
        r.measure(0, 0);
        r.layout(0, 0, 1000, 4000);
        return r;
    }

    static void clickRow(RecyclerView r, int position, int id) {
        // Fails with a NullPointerException when the row at that position has no bound holder, so
        // the list must have been laid out through list first.
        CheckoutActivityTest.click(r.findViewHolderForAdapterPosition(position).itemView.findViewById(id));
    }

    /** The view of the tab's CouponFragment. */
    static View tab(CouponActivity a, int i) {
        // Takes the i-th CouponFragment in the fragment manager's order, which the tests treat as
        // the tab order usable, used, expired; get throws if fewer than i + 1 such fragments
        // exist.
        return a.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof CouponFragment)
                .skip(i).findFirst().get().getView();
    }

    private CouponActivity open(MallServer.User u, int usable, int used, int expired) {
        CouponActivity a = Robolectric.buildActivity(CouponActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CouponActivity.class)).setup().get();
        // Expected row counts per tab, in the same order tab uses: usable, used, expired.
        int[] counts = {usable, used, expired};
        for (int i = 0; i < 3; i++) {
            View root = tab(a, i);
            int n = counts[i];
            // For an empty tab the count alone would already match before any answer arrives, so
            // zero is accepted only once the empty view shows or the waiting-coupon list has rows.
            waitFor(() -> list(root, R.id.recyclerView).getAdapter().getItemCount() == n
                    && (n > 0 || root.findViewById(R.id.view_empty).getVisibility() == View.VISIBLE
                    || list(root, R.id.recyclerView_wait).getAdapter().getItemCount() > 0));
        }
        return a;
    }

    @Test
    public void myCouponsAreListedByStateInThreeTabs() {
        MallServer.User u = CheckoutActivityTest.shopper("q1-tabs", 0, 8, 1);
        // Three unused claims and one claim used by an order; the page is expected to show two
        // usable, one used and one expired, so one unused claim counts as expired.
        claim(u, 4, null);
        claim(u, 2, "PM-used");
        claim(u, 3, null);
        claim(u, 1, null);
        CouponActivity a = open(u, 2, 1, 1);
        // The third radio button switches the tab pager to index 2.
        CheckoutActivityTest.click(a.findViewById(R.id.rb3));
        assertEquals(2, a.tabViewPager.getCurrentItem());
    }

    @Test
    public void waitingCouponIsClaimedAndMovesToMyCoupons() {
        MallServer.User u = CheckoutActivityTest.shopper("q2-claim", 0, 8, 1);
        // No claims at all, so every tab is empty and the usable tab shows the list of coupons
        // waiting to be claimed.
        CouponActivity a = open(u, 0, 0, 0);
        View root = tab(a, 0);
        RecyclerView wait = list(root, R.id.recyclerView_wait);
        assertEquals(1, wait.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_wait).getVisibility());
        clickRow(wait, 0, R.id.item_btn);
        waitFor(() -> list(root, R.id.recyclerView).getAdapter().getItemCount() == 1);
        // After a claim, the waiting list empties and its section hides, while the claim itself
        // lands in the user's server record.
        assertEquals(0, wait.getAdapter().getItemCount());
        assertEquals(View.GONE, root.findViewById(R.id.ll_wait).getVisibility());
        assertEquals(1, u.coupons.get(0).couponId);
    }

    @Test
    public void codeIsRedeemedOnlyWithACodeTyped() {
        MallServer.User u = CheckoutActivityTest.shopper("q3-code", 0, 8, 1);
        claim(u, 1, null);
        CouponActivity a = open(u, 1, 0, 0);
        View root = tab(a, 0);
        EditText code = root.findViewById(R.id.et_coupon_code);
        View exchange = root.findViewById(R.id.btn_exchange);
        code.setText("x");
        // Typing and then clearing makes the field report a real change to empty text, so the
        // disabled state is checked after an edit and not just at start.
        code.setText("");
        assertFalse(exchange.isEnabled());
        code.setText("NOSUCHCODE");
        assertTrue(exchange.isEnabled());
        CheckoutActivityTest.click(exchange);
        waitFor(() -> "This coupon code is not valid".equals(Accounts.toast()));
        // A rejected code adds no claim, so the user still holds only the seeded one.
        assertEquals(1, u.coupons.size());

        // The padded lower-case code is still redeemed, as the asserts below show; it adds seed
        // coupon 2 as the user's second claim.
        code.setText(" welcome10 ");
        CheckoutActivityTest.click(exchange);
        waitFor(() -> list(root, R.id.recyclerView).getAdapter().getItemCount() == 2);
        assertEquals(a.getString(R.string.exchange_success), Accounts.toast());
        assertEquals(2, u.coupons.get(1).couponId);
        // A successful redeem empties the field, which turns the exchange button off again.
        assertEquals("", code.getText().toString());
        assertFalse(exchange.isEnabled());
    }

    @Test
    public void usingACouponGoesShoppingAndRulesOpenTheTermsPage() {
        MallServer.User u = CheckoutActivityTest.shopper("q4-use", 0, 8, 1);
        claim(u, 4, null);
        // Opening the main page on tab 4 first lets the final assert show that using a coupon
        // switched the main pager back to tab 0.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tab", 4)).setup().get();
        assertEquals(4, main.mainViewPager.getCurrentItem());
        CouponActivity a = open(u, 1, 0, 0);
        CheckoutActivityTest.click(a.findViewById(R.id.btn_rule));
        Intent rules = shadowOf(a).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), rules.getComponent().getClassName());
        // The rules page URL is the server's base URL followed by a fixed path.
        assertEquals(server.usdBaseUrl() + "mobile/provisions_yw", rules.getStringExtra("url"));

        // Pressing use on the only usable coupon finishes the coupon page and sends the shopper to
        // the main page's first tab.
        clickRow(list(tab(a, 0), R.id.recyclerView), 0, R.id.item_btn);
        assertTrue(a.isFinishing());
        assertEquals(0, main.mainViewPager.getCurrentItem());
    }
}
