/*
 * Tests the order details screen. It covers the tracking timeline and copying the tracking code,
 * cancelling an order while an open list updates, changing the address through the autocomplete
 * picker, the panels chosen by status, the empty-field warning, how picker results are merged, and
 * the Canadian suggestion format. Orders come from OrderActivityTest.order and are opened by id.
 */
package com.teltator.pokimall.ui.activity;

import static com.teltator.pokimall.ui.activity.OrderActivityTest.order;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltator.pokimall.MallTest;
import com.teltator.pokimall.R;
import com.teltator.pokimall.bean.response.order.OrderData;
import com.teltator.pokimall.utils.CacheUtils;

import mallserver.MallServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

public class OrderDetailsActivityTest extends MallTest {

    /**
     * Returns only after orderDetail is loaded, so callers can read its views straight away.
     */
    private static OrderDetailsActivity open(MallServer.Order o) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class);
        OrderDetailsActivity a = Robolectric.buildActivity(OrderDetailsActivity.class,
                intent.putExtra("orderId", o.orderid)).setup().get();
        waitFor(() -> a.orderDetail != null);
        return a;
    }

    /**
     * Idles first so pending work, such as binding the loaded details, finishes before the tap.
     */
    private static void click(Activity a, int id) {
        shadowOf(a.getMainLooper()).idle();
        a.findViewById(id).performClick();
    }

    /** Taps the right-hand (confirm) button of the latest dialog. */
    private static void confirm(Activity a) {
        shadowOf(a.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /**
     * Makes a status "30" order with the seed order's carrier and a tracking code of "X" plus the
     * order id, which keeps the code unique. It has no tracking events.
     */
    private static MallServer.Order shipped(String email) {
        MallServer.Order o = order(email, "30"), seed = server.orders.get(0);
        o.expressway = seed.expressway;
        o.expresscode = "X" + o.orderid;
        return o;
    }

    @Test
    public void shippedOrderShowsItsTrackingTimeline() {
        MallServer.Order o = shipped("o2-track@test.example");
        // Copies the seed order's tracking events, so the timeline has at least the two rows
        // checked below.
        o.tracking.addAll(server.orders.get(0).tracking);
        OrderDetailsActivity a = open(o);
        RecyclerView rv = a.recyclerViewTracking;
        waitFor(() -> rv.getAdapter() != null && rv.findViewHolderForAdapterPosition(1) != null);
        // Status "30" reads wait_stock here, while the list screen shows wait_receive for the same
        // status.
        assertEquals(a.getString(R.string.order_state_wait_stock), text(a.tvState));
        assertEquals("12-9 Elm St", text(a.tvAddress));
        assertEquals(View.VISIBLE, a.llTrackingExist.getVisibility());
        assertEquals(View.GONE, a.llOrder.getVisibility());
        assertEquals("Toronto(Out for delivery)",
                text(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_tv_title)));
        // The connecting line is shown on row 0 and hidden on row 1.
        assertEquals(View.VISIBLE, rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_view_line)
                .getVisibility());
        assertEquals(View.GONE, rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_view_line)
                .getVisibility());

        click(a, R.id.llCopy);
        ClipboardManager clip = a.getSystemService(ClipboardManager.class);
        // The copy button puts the tracking code on the clipboard.
        assertEquals(o.expresscode, clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void cancelsAnUnpaidOrderAndTheListFollows() {
        MallServer.Order o = order("o3-cancel@test.example", "10");
        OrderActivity list = Robolectric.buildActivity(OrderActivity.class).setup().get();
        // Reads the list's private orderList by reflection, so the test watches the same object
        // the list screen updates.
        List<OrderData> listed = ReflectionHelpers.getField(list, "orderList");
        waitFor(() -> listed.size() == 1);
        OrderDetailsActivity a = open(o);
        click(a, R.id.btnCancel);
        confirm(a);
        waitFor(() -> a.getString(R.string.order_state_cacelled).equals(text(a.tvState)));
        // Confirming the cancel changes the server's status to "70" and hides the order buttons.
        assertEquals("70", o.orderstatus);
        assertEquals(View.GONE, a.llOrder.getVisibility());
        // The list opened earlier must show "70" for its entry without being refreshed.
        waitFor(() -> "70".equals(listed.get(0).getOrderstatus()));
    }

    @Test
    public void changesTheShippingAddressThroughThePicker() {
        MallServer.Order o = order("o4-address@test.example", "10");
        OrderDetailsActivity a = open(o);
        click(a, R.id.btnChangeAddress);
        assertEquals(View.VISIBLE, a.llChangeAddress.getVisibility());
        click(a, R.id.txtLanguage);
        // The picker is started for a result with request code 1.
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(1, pick.requestCode);
        AddressAutoCompleteActivity p = Robolectric.buildActivity(AddressAutoCompleteActivity.class, pick.intent)
                .setup().get();
        ((EditText) p.findViewById(R.id.et_search)).setText("market");
        RecyclerView rv = (RecyclerView) p.findViewById(R.id.recycler_view);
        waitFor(() -> rv.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, rv.getAdapter().getItemCount());
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(p.isFinishing());
        // The result is passed back by hand, because Robolectric does not carry one activity's
        // result to another.
        shadowOf(a).receiveResult(pick.intent, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
        assertEquals("1 Market St", text(a.tvChangeAddress));
        assertEquals("94105", a.etZipCode.getText().toString());

        click(a, R.id.btnSaveAddress);
        confirm(a);
        // Once saved, the address line shows the door number before the new street, "12-1 Market
        // St".
        waitFor(() -> "12-1 Market St".equals(text(a.tvAddress)));
        assertEquals(View.GONE, a.llChangeAddress.getVisibility());
        // Every field filled by the picker is saved on the server, and the name stays as it was.
        assertEquals("1 Market St|San Francisco|CA|94105|US|Ann Poe",
                String.join("|", o.address, o.city, o.provincial, o.zipcode, o.country, o.name));
    }

    @Test
    public void statusDecidesTheTrackingPanelAndState() {
        // A shipped order with no tracking events shows the no-tracking panel instead of the
        // timeline.
        OrderDetailsActivity a = open(shipped("o2-none@test.example"));
        waitFor(() -> a.llTrackingNoExist.getVisibility() == View.VISIBLE
                && a.llTrackingExist.getVisibility() == View.GONE);

        // A cancelled order ("70") hides both the order-action and shipped panels.
        OrderDetailsActivity c = open(order("o2-none@test.example", "70"));
        assertEquals(c.getString(R.string.order_state_cacelled), text(c.tvState));
        assertEquals(View.GONE, c.llOrder.getVisibility());
        assertEquals(View.GONE, c.llShipped.getVisibility());
    }

    @Test
    public void emptyRequiredFieldWarnsAndSendsNothing() {
        MallServer.Order o = order("o4-empty@test.example", "10");
        OrderDetailsActivity a = open(o);
        click(a, R.id.btnChangeAddress);
        // A phone of only a space counts as empty, so the save is refused.
        a.etPhone.setText(" ");
        click(a, R.id.btnSaveAddress);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals(a.getString(R.string.wap_must_fill_form), text(d.findViewById(R.id.tvToast)));
        // The server's phone is unchanged, so no request was sent.
        assertEquals("5550100", o.phone);
    }

    @Test
    public void pickerResultsKeepWhatTheyDoNotCarry() {
        OrderDetailsActivity a = open(order("o4-pick@test.example", "10"));
        click(a, R.id.txtLanguage);
        Intent pick = shadowOf(a).getNextStartedActivity();
        // A cancelled pick with no data leaves the current address in place.
        shadowOf(a).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertEquals("9 Elm St", text(a.tvChangeAddress));
        click(a, R.id.txtLanguage);
        // An empty postcode in the result keeps the old zip code "10001", while the address is
        // replaced.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("address", "2 Oak Rd")
                .putExtra("postcode", ""));
        assertEquals("2 Oak Rd", text(a.tvChangeAddress));
        assertEquals("10001", a.etZipCode.getText().toString());
    }

    @Test
    public void canadianSuggestionsSplitCityProvinceAndPostcode() {
        // With this flag set to false, the picker gives Canadian suggestions.
        CacheUtils.putBoolean("country_america", false);
        AddressAutoCompleteActivity p = Robolectric.buildActivity(AddressAutoCompleteActivity.class).setup().get();
        EditText search = (EditText) p.findViewById(R.id.et_search);
        RecyclerView rv = (RecyclerView) p.findViewById(R.id.recycler_view);
        search.setText("rideau");
        waitFor(() -> rv.findViewHolderForAdapterPosition(0) != null);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent got = shadowOf(p).getResultIntent();
        // A chosen suggestion returns the street, city, province and postcode as separate extras.
        assertEquals("1 Rideau St|Ottawa|ON|K1N 8S7", String.join("|", got.getStringExtra("address"),
                got.getStringExtra("locality"), got.getStringExtra("areaLevel1"), got.getStringExtra("postcode")));
        // A two-letter query leaves the list with no suggestions.
        search.setText("ri");
        shadowOf(p.getMainLooper()).idle();
        assertEquals(0, rv.getAdapter().getItemCount());
    }
}
