/*
 * Tests the checkout screen against the test server. shopper writes a user straight into the
 * server's map under its lock and caches the user's token. open builds CheckoutActivity and waits
 * until the total is shown, the point after which prices and address fields are filled. click runs
 * posted main-looper work before returning. The tests cover pricing with points and delivery,
 * picking an address, the product list, the remark, placing an order, refusals before an order
 * exists, and the dialog shown when the server reports a failure.
 */
package com.teltator.pokimall.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.teltator.pokimall.MallTest;
import com.teltator.pokimall.R;
import com.teltator.pokimall.config.MyApplication;
import com.teltator.pokimall.ui.activity.html.PayWebActivity;
import com.teltator.pokimall.ui.view.PayTypePickerDialog;
import com.teltator.pokimall.ui.view.SingleNoticeDialogWithImage;
import com.teltator.pokimall.ui.view.NoticeDialog183;
import com.teltator.pokimall.utils.CacheUtils;

import mallserver.MallServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.UUID;

public class CheckoutActivityTest extends MallTest {

    /** Logs in (by token) a new user with points, a cart line (product, quantity) and, when named, a shipping address. */
    static MallServer.User shopper(String job, int points, int product, int num, String... address) {
        synchronized (server) {
            MallServer.User u = new MallServer.User();
            // The id is the map size plus one, taken under the lock so two callers cannot take the
            // same id. It is unique only while users are never removed from the map.
            u.id = server.users.size() + 1;
            u.email = job + "-" + u.id + "@test.example";
            u.password = "secret1";
            u.token = UUID.randomUUID().toString();
            u.points = points;
            MallServer.CartLine l = new MallServer.CartLine();
            l.cartid = 1;
            l.tradid = product;
            l.num = num;
            u.cart.add(l);
            for (int i = 0; i < address.length; i++) {
                // %3$s reuses the third argument, the first name, so contacts reads for example
                // "Ann Poe". The %d in the street is i + 1.
                u.addresses.add(JsonParser.parseString(String.format("{id:%d,custid:%d,firstname:%s,lastname:Poe,contacts:'%3$s Poe',"
                        + "phone:'4165550100',address:'%d King St',country:Canada,provincial:ON,city:Toronto,"
                        + "zipcode:M5H2N2,isdefault:'%d'}", 500 + i, u.id, address[i], i + 1, i == 0 ? 0 : 1)).getAsJsonObject());
            }
            server.users.put(u.id, u);
            // Caching the token is what makes the app send requests as this user; without it the
            // checkout would not be this user's cart.
            CacheUtils.putString("token", u.token);
            return u;
        }
    }

    static CheckoutActivity open(int tradeclass) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckoutActivity.class).putExtra("id", tradeclass);
        CheckoutActivity a = Robolectric.buildActivity(CheckoutActivity.class, intent).setup().get();
        // An empty total means the checkout answer is not rendered yet, so reading fields earlier
        // would see blanks.
        waitFor(() -> a.tvTotalPrice2.getText().length() > 0);
        return a;
    }

    static void click(View v) {
        v.performClick();
        // Runs the work the click posted to the main looper, so callers see its effect right after
        // click returns.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static String text(CheckoutActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The points field is read on the keyboard closing: the JVM has no keyboard, so its closing is played here. */
    private static void keyboardCloses(CheckoutActivity a) throws Exception {
        java.lang.reflect.Field f = Class.forName("com.teltator.pokimall.utils.KeyboardUtils").getDeclaredField("keyboardVisible");
        f.setAccessible(true);
        // The flag is static, hence the null target. Setting it true before dispatching a layout
        // pass makes that pass start from a visible keyboard.
        f.setBoolean(null, true);
        a.getWindow().getDecorView().getViewTreeObserver().dispatchOnGlobalLayout();
    }

    @Test
    public void reviewShowsTheServerPricesAndRepricesOnPointsAndDelivery() throws Exception {
        // Product 2, quantity 1: subtotal $28.00, tax $1.68 (6% of 28), freight $8.00, total 28.00
        // + 1.68 + 8.00 = $37.68.
        shopper("k1-review", 5000, 2, 1, "Ann");
        CheckoutActivity a = open(3);
        assertEquals("Ann Poe 416-555-0100", a.tvName.getText().toString());
        assertEquals("1 King St, Toronto, ON, M5H 2N2", a.tvAddress.getText().toString());
        assertEquals("$28.00", text(a, R.id.tv_subtotal));
        assertEquals("$1.68", text(a, R.id.tv_tax));
        assertEquals("$8.00", text(a, R.id.tv_freight));
        assertEquals("$37.68", a.tvTotalPrice2.getText().toString());
        assertEquals("1 items", a.tvProductNum.getText().toString());
        click(a.findViewById(R.id.tvLookDetail));
        assertEquals(View.VISIBLE, a.llProductDetail.getVisibility());

        // More points than the order can take: the server says so and "use all" puts in what it can take.
        a.etPoints.setText("5000");
        keyboardCloses(a);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof NoticeDialog183 && ShadowDialog.getLatestDialog().isShowing());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_1));
        // btn_1 of the notice puts in the most points the order takes. 2800 points deduct $28.00
        // (100 points per dollar), leaving the $8.00 total asserted below.
        assertEquals("2800", a.etPoints.getText().toString());
        keyboardCloses(a);
        // the answer for 5000 already priced 2800 points: the reprice for 2800 is answered before the next one is sent
        waitForAnswers();
        assertEquals("$8.00", a.tvTotalPrice2.getText().toString());
        assertEquals("-$28.00", text(a, R.id.tv_integral_deduct));

        // 24-hour delivery raises the total to $15.00; switching back to post returns it to $8.00.
        click(a.findViewById(R.id.btn_address_24h_delivery));
        waitFor(() -> a.tvTotalPrice2.getText().toString().equals("$15.00"));
        click(a.findViewById(R.id.btnAddressPost));
        waitFor(() -> a.tvTotalPrice2.getText().toString().equals("$8.00"));
    }

    @Test
    public void chosenAddressComesBackToTheCheckout() {
        shopper("k2-pick", 0, 2, 1, "Ann", "Bob");
        CheckoutActivity a = open(3);
        click(a.findViewById(R.id.btn_select_address));
        Intent next = shadowOf(a).getNextStartedActivity();
        // The checkout passes the address it is showing, id 500, the first address shopper wrote.
        assertEquals(500, next.getIntExtra("selectedAddressId", 0));
        AddressManagerActivity m = Robolectric.buildActivity(AddressManagerActivity.class, next).setup().get();
        waitFor(() -> m.recyclerView.getAdapter().getItemCount() == 2);
        // Measuring and laying out the list creates the view holders; without this,
        // findViewHolderForAdapterPosition would return null.
        m.recyclerView.measure(0, 0);
        m.recyclerView.layout(0, 0, 1000, 2000);
        click(m.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_parent));
        assertTrue(m.isFinishing());
        waitFor(() -> a.tvName.getText().toString().startsWith("Bob Poe"));
        assertEquals("2 King St, Toronto, ON, M5H 2N2", a.tvAddress.getText().toString());
    }

    @Test
    public void productListShowsTheCheckoutsProducts() {
        shopper("k4-list", 0, 2, 3, "Ann");
        CheckoutActivity a = open(3);
        click(a.findViewById(R.id.llProductList));
        CheckoutProductListActivity l = Robolectric.buildActivity(CheckoutProductListActivity.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals("3 items", a.tvProductNum.getText().toString());
        assertEquals(1, l.recyclerView.getAdapter().getItemCount());
        assertEquals(a.getString(0x7f1000e4), l.tvWarehouse.getText().toString());
        assertEquals(String.format(a.getString(0x7f1001d4), 3), l.tvTitle.getText().toString());
    }

    @Test
    public void remarkOfAtMostFortyCharactersGoesWithTheOrder() {
        MallServer.User u = shopper("k5-remark", 0, 8, 1, "Ann");
        MyApplication.getInstance().setPayType("UnionPayOnline");
        CheckoutActivity a = open(1);
        click(a.findViewById(R.id.tvRemark));
        RemarkActivity r = Robolectric.buildActivity(RemarkActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        r.etContent.setText("Leave it at the door, please, and ring the bell twice.");
        // The 55 typed characters are cut to 40, so the server gets "Leave it at the door, please,
        // and ring t". The checkout shows the first three characters followed by "...".
        assertEquals(40, r.etContent.getText().length());
        assertEquals("40/40", r.tvNum.getText().toString());
        click(r.findViewById(R.id.btn_submit));
        assertTrue(r.isFinishing());
        assertEquals("Lea...", a.tvRemark.getText().toString());
        click(a.btnConfirmPay);
        waitFor(() -> server.orders.stream().anyMatch(o -> o.userId == u.id));
        assertEquals("Leave it at the door, please, and ring t", server.orders.get(server.orders.size() - 1).remark);
    }

    @Test
    public void emptyRemarkIsRefused() {
        // Built without an intent; a remark of only spaces is refused with a toast and the screen
        // stays open.
        RemarkActivity r = Robolectric.buildActivity(RemarkActivity.class).setup().get();
        r.etContent.setText("   ");
        click(r.findViewById(R.id.btn_submit));
        assertTrue(!r.isFinishing());
        assertEquals("请填写你的建议", Accounts.toast());
    }

    @Test
    public void placingTheOrderPutsItInTheServerAndGoesToPayment() {
        MallServer.User u = shopper("k6-place", 0, 8, 2, "Ann");
        MyApplication.getInstance().setPayType("UnionPayOnline");
        CheckoutActivity a = open(1);
        String total = a.tvTotalPrice2.getText().toString();
        click(a.btnConfirmPay);
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(PayWebActivity.class.getName(), pay.getComponent().getClassName());
        MallServer.Order o = server.orders.get(server.orders.size() - 1);
        assertEquals(u.id, o.userId);
        assertEquals(o.orderid, pay.getStringExtra("orderId"));
        assertEquals("UnionPayOnline", o.payway);
        assertEquals("WZF", o.paystatus);
        // The server's total, formatted to two decimals, must equal the total the checkout
        // displayed before paying.
        assertEquals(total, String.format("$%.2f", o.ordertotalprice));
        assertEquals("Ann Poe", o.name);
        assertTrue(u.cart.isEmpty());
    }

    @Test
    public void withoutAddressOrPayTypeNoOrderIsPlaced() {
        MallServer.User u = shopper("k6-none", 0, 8, 1);
        // This shopper has no address, so confirming only shows a toast.
        CheckoutActivity a = open(1);
        assertEquals(a.getString(R.string.no_default_address), a.tvName.getText().toString());
        click(a.btnConfirmPay);
        assertEquals(a.getString(R.string.with_no_address), Accounts.toast());

        // This shopper has an address but no pay type is set in this test, so confirming opens the
        // pay-type picker instead of placing an order.
        MallServer.User v = shopper("k6-nopay", 0, 8, 1, "Ann");
        CheckoutActivity b = open(1);
        click(b.btnConfirmPay);
        assertTrue(b.getSupportFragmentManager().findFragmentByTag(PayTypePickerDialog.class.getName()) != null);
        assertTrue(server.orders.stream().noneMatch(o -> o.userId == u.id || o.userId == v.id));
    }

    @Test
    public void failedCheckoutShowsTheServerMessageAndItsButtonCloses() {
        MallServer.User u = shopper("k1-empty", 0, 8, 1, "Ann");
        // Emptying the cart after shopper makes the checkout request fail. The dialog shows the
        // server's message, and its tvRight button finishes the screen.
        u.cart.clear();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckoutActivity.class).putExtra("id", 1);
        CheckoutActivity a = Robolectric.buildActivity(CheckoutActivity.class, intent).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SingleNoticeDialogWithImage);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("There is nothing to check out in this cart", ((TextView) d.findViewById(R.id.tvContent)).getText().toString());
        click(d.findViewById(R.id.tvRight));
        assertTrue(a.isFinishing());
    }
}
