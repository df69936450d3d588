/*
 * Tests the add/edit address screen both on its own and reached from the address manager. pick
 * opens a field's AlertDialog list and clicks the row whose label matches. The main test adds a
 * Canadian address from a suggestion, edits it, then deletes it. It checks the user's JSON
 * addresses on the server, the manager's list count and the EventBus events this test object
 * receives while it is registered. The other tests cover validation of an incomplete form and the
 * country list that comes before address suggestions.
 */
package com.teltator.pokimall.ui.activity;

import static com.teltator.pokimall.ui.activity.CheckoutActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.teltator.pokimall.MallTest;
import com.teltator.pokimall.R;
import com.teltator.pokimall.bean.response.address.AddressModel;
import com.teltator.pokimall.event.AddressDeletedHolder;
import com.teltator.pokimall.event.ShippingAddressHolder;

import mallserver.MallServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

public class AddressAddActivityTest extends MallTest {
    /**
     * Filled in posting order: the edit adds the address model, the delete adds the address id.
     * The final asserts read index 0 as the edited address and index 1 as the deleted id.
     */
    private final List<Object> events = new ArrayList<>();

    @Subscribe
    public void on(ShippingAddressHolder event) {
        events.add(event.getShippingAddress());
    }

    @Subscribe
    public void on(AddressDeletedHolder event) {
        events.add(event.getAddressId());
    }

    private static AddressAddActivity open(AddressModel model) {
        // A null model opens an empty form for a new address; a model opens it for editing, with
        // the delete button shown.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddressAddActivity.class).putExtra("addressModel", model);
        return Robolectric.buildActivity(AddressAddActivity.class, intent).setup().get();
    }

    /**
     * Clicks every row whose adapter item equals the label. If no row matches, nothing is clicked
     * and the dialog stays open.
     */
    private static void pick(View field, String item) {
        click(field);
        ShadowAlertDialog d = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        android.widget.ListAdapter items = ShadowAlertDialog.getLatestAlertDialog().getListView().getAdapter();
        for (int i = 0; i < items.getCount(); i++) {
            if (items.getItem(i).equals(item)) {
                d.clickOnItem(i);
            }
        }
    }

    @Test
    public void addressIsAddedWithASuggestionEditedAndDeletedFromTheAddressList() {
        // The user starts with no addresses, so the one added here is at index 0 of the server's
        // list and the manager shows exactly one row afterwards.
        MallServer.User u = CheckoutActivityTest.shopper("k3-add", 0, 8, 1);
        AddressManagerActivity m = Robolectric.buildActivity(AddressManagerActivity.class).setup().get();
        click(m.findViewById(R.id.btn_action));
        // Built from the intent the manager itself started, so any extras the manager sets reach
        // the add screen.
        AddressAddActivity a = Robolectric.buildActivity(AddressAddActivity.class, shadowOf(m).getNextStartedActivity()).setup().get();
        assertEquals(View.GONE, a.btnDel.getVisibility());
        pick(a.tvCountry, "Canada");
        assertEquals(View.VISIBLE, a.etPostCa.getVisibility());
        a.etFirstName.setText("Cleo");
        a.etLastName.setText("Poe");
        a.etPhone.setText("4165550123");
        a.etAddress.setText("100 Que");
        a.etAddress.append("e");
        // Waits for the suggestion panel after the last edit. The saved street below is "100 Queen
        // St W", not the typed "100 Quee", because picking the suggestion replaced the text.
        waitFor(() -> a.llAuto.getVisibility() == View.VISIBLE);
        CouponActivityTest.clickRow(CouponActivityTest.list(a.llAuto, R.id.recyclerView), 0, R.id.item_parent);
        assertEquals("Toronto", a.etCity.getText().toString());
        assertEquals("ON", a.tvProvince.getText().toString());
        // Typed lowercase with no space: the field shows it spaced, the display transformation
        // uppercases it, and the server stores "k1n8s7". The space and the capitals therefore
        // affect only what is displayed.
        a.etPostCa.setText("k1n8s7");
        assertEquals("k1n 8s7", a.etPostCa.getText().toString());
        assertEquals("K1N 8S7", a.etPostCa.getTransformationMethod().getTransformation(a.etPostCa.getText(), a.etPostCa).toString());
        click(a.btnComplete);
        waitFor(a::isFinishing);
        JsonObject saved = u.addresses.get(0);
        assertEquals("100 Queen St W", saved.get("address").getAsString());
        assertEquals("k1n8s7", saved.get("zipcode").getAsString());
        assertEquals("0", saved.get("isdefault").getAsString());
        waitFor(() -> m.recyclerView.getAdapter().getItemCount() == 1);

        // A Canadian address is edited in its own country's fields while the app's country is the United States.
        EventBus.getDefault().register(this);
        CouponActivityTest.clickRow(CouponActivityTest.list(m.recyclerView, R.id.recycler_view), 0, R.id.item_img_edit);
        AddressAddActivity e = Robolectric.buildActivity(AddressAddActivity.class, shadowOf(m).getNextStartedActivity()).setup().get();
        assertEquals(View.VISIBLE, e.btnDel.getVisibility());
        assertEquals(View.VISIBLE, e.etPostCa.getVisibility());
        pick(e.tvProvince, "QC");
        e.etCity.setText("Montreal");
        click(e.btnComplete);
        waitFor(e::isFinishing);
        assertEquals("Montreal", saved.get("city").getAsString());
        assertEquals("QC", saved.get("provincial").getAsString());
        assertEquals("k1n8s7", saved.get("zipcode").getAsString());

        // Opened with a model parsed from the server's stored JSON, so the delete uses the same id
        // the server holds, which the last assert compares.
        AddressAddActivity d = open(new Gson().fromJson(saved, AddressModel.class));
        click(d.btnDel);
        // btn_1 is the confirming button of the delete dialog. The screen finishes only after the
        // server answers.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_1));
        waitFor(d::isFinishing);
        EventBus.getDefault().unregister(this);
        assertTrue(u.addresses.isEmpty());
        waitFor(() -> m.recyclerView.getAdapter().getItemCount() == 0);
        assertEquals("Montreal", ((AddressModel) events.get(0)).getCity());
        assertEquals(saved.get("id").getAsInt(), events.get(1));
    }

    @Test
    public void incompleteFormIsFlaggedAndNotSent() {
        MallServer.User u = CheckoutActivityTest.shopper("k3-rules", 0, 8, 1);
        // Submitting the empty form shows each error as the field's hint. The 5-digit phone is
        // cleared so its hint can show, and the complete button stays disabled even after one
        // field is filled. Nothing reaches the server.
        AddressAddActivity a = open(null);
        a.etPhone.setText("41655");
        a.etPostUs.setText("1234");
        click(a.btnComplete);
        assertEquals("名不能为空", a.etFirstName.getHint().toString());
        assertEquals("", a.etPhone.getText().toString());
        assertEquals("号码必须是10位数", a.etPhone.getHint().toString());
        assertEquals("邮编格式为11111", a.etPostUs.getHint().toString());
        assertEquals("选择您所在国家", a.tvCountry.getHint().toString());
        assertFalse(a.btnComplete.isEnabled());
        a.etFirstName.setText("Cleo");
        assertFalse(a.btnComplete.isEnabled());
        assertFalse(a.isFinishing());
        assertTrue(u.addresses.isEmpty());
    }

    @Test
    public void countriesButtonListsCountriesAndAfterAPickAddressesAreSuggested() {
        CheckoutActivityTest.shopper("k3-countries", 0, 8, 1);
        AddressAddActivity a = open(null);
        // The countries button fills the same suggestion panel with the country rows, Canada
        // first, then United States. Picking row 1 makes the later street suggestion a United
        // States address.
        click(a.findViewById(R.id.imgAuto));
        assertEquals(View.VISIBLE, a.llAuto.getVisibility());
        RecyclerView r = CouponActivityTest.list(a.llAuto, R.id.recyclerView);
        assertEquals("Canada", row(r, 0));
        assertEquals("United States", row(r, 1));
        CouponActivityTest.clickRow(r, 1, R.id.item_parent);
        a.etAddress.setText("Marke");
        a.etAddress.append("t");
        waitFor(() -> a.llAuto.getVisibility() == View.VISIBLE);
        assertEquals("1 Market St, San Francisco, CA, 94105", row(CouponActivityTest.list(a.llAuto, R.id.recyclerView), 0));
    }

    private static String row(RecyclerView r, int position) {
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the
        // asserted positions must be rows already shown.
        return ((TextView) r.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_tv_address)).getText().toString();
    }
}
