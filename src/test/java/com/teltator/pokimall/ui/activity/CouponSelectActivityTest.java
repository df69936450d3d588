/*
 * Robolectric tests of choosing coupons during checkout. A shopper with seeded claims opens
 * checkout through CheckoutActivityTest.open. The intent that checkout starts from its coupon
 * button is replayed into a real CouponSelectActivity. Each choice made there is then checked
 * through the checkout's total and coupon-count views. The tests cover picking a coupon, redeeming
 * a code inside the picker, closing versus cancelling, and the notice shown for a coupon that does
 * not combine with points.
 */
package com.teltator.pokimall.ui.activity;

import static com.teltator.pokimall.ui.activity.CheckoutActivityTest.click;
import static com.teltator.pokimall.ui.activity.CouponActivityTest.clickRow;
import static com.teltator.pokimall.ui.activity.CouponActivityTest.list;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.teltator.pokimall.MallTest;
import com.teltator.pokimall.R;

import mallserver.MallServer;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CouponSelectActivityTest extends MallTest {

    /**
     * Clicks checkout's coupon button and builds the picker from the intent checkout just started.
     * It asserts the picker lists the given number of coupons before returning it.
     */
    private static CouponSelectActivity select(CheckoutActivity a, int coupons) {
        click(a.findViewById(R.id.btn_coupon));
        CouponSelectActivity s = Robolectric.buildActivity(CouponSelectActivity.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals(coupons, list(s.getWindow().getDecorView(), R.id.recycler_view).getAdapter().getItemCount());
        return s;
    }

    @Test
    public void pickedCouponsRepriceTheCheckoutAndCancelDropsThem() {
        MallServer.User u = CheckoutActivityTest.shopper("q6-pick", 1000, 2, 2, "Ann");
        CouponActivityTest.claim(u, 4, null);
        CouponActivityTest.claim(u, 1, null);
        CheckoutActivity a = CheckoutActivityTest.open(3);
        // Total before any coupon is applied; the cancel at the end must bring the price back to
        // this value.
        assertEquals("$59.36", a.tvTotalPrice2.getText().toString());
        assertEquals("2", a.tvCouponNum.getText().toString());

        CouponSelectActivity s = select(a, 2);
        RecyclerView rows = list(s.getWindow().getDecorView(), R.id.recycler_view);
        // Tapping a row picks that coupon, and checkout reprices while the picker is still open.
        clickRow(rows, 0, R.id.item_parent);
        waitFor(() -> a.tvTotalPrice2.getText().toString().equals("$57.24"));
        assertEquals("已选择", a.tvCouponNum1.getText().toString());
        assertEquals("1", a.tvCouponNum.getText().toString());

        // A code redeemed here joins the list and keeps the pick.
        s.etCouponCode.setText("WELCOME10");
        click(s.findViewById(R.id.btn_exchange));
        waitFor(() -> rows.getAdapter().getItemCount() == 3);
        // Closing keeps the pick, so the total stays at the discounted price; cancelling, further
        // down, drops every pick.
        click(s.findViewById(R.id.iv_close));
        assertTrue(s.isFinishing());
        waitFor(() -> a.tvCouponNum2.getText().toString().equals("张券"));
        assertEquals("$57.24", a.tvTotalPrice2.getText().toString());

        // The reopened picker lists three coupons because the claim redeemed from a code persists.
        click(select(a, 3).findViewById(R.id.tv_cancel));
        waitFor(() -> a.tvTotalPrice2.getText().toString().equals("$59.36"));
        assertEquals("3", a.tvCouponNum.getText().toString());
    }

    @Test
    public void couponThatDoesNotStackWithPointsShowsThePointsNotice() {
        MallServer.User u = CheckoutActivityTest.shopper("q6-stack", 1000, 2, 2, "Ann");
        CouponActivityTest.claim(u, 2, null);
        CheckoutActivity a = CheckoutActivityTest.open(3);
        // The points notice stays hidden until a coupon that does not stack with points is picked.
        assertEquals(View.GONE, a.tvPoints.getVisibility());
        CouponSelectActivity s = select(a, 1);
        clickRow(list(s.getWindow().getDecorView(), R.id.recycler_view), 0, R.id.item_parent);
        waitFor(() -> a.tvPoints.getVisibility() == View.VISIBLE);
        assertEquals("$53.42", a.tvTotalPrice2.getText().toString());
        // Tapping the now-visible notice explains the conflict in a toast.
        click(a.tvPoints);
        assertEquals("星号标记优惠券不可叠加积分哦", Accounts.toast());
    }
}
