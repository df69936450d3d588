/*
 * Robolectric tests of the saved-card list and the single-card page. payer registers a new user
 * directly in the in-process server and caches that user's token, so the app's requests act as
 * that user. cards appends card records as JSON objects. The static helpers click, row, text and
 * open drive views and drain the main looper, and the add-card tests reuse them. The tests cover
 * masking and default markers, delete with confirmation clearing the remembered pay method, making
 * a card the default, and deleting a card from its own page.
 */
package com.teltator.pokimall.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.teltator.pokimall.MallTest;
import com.teltator.pokimall.R;
import com.teltator.pokimall.bean.request.LoginReq;
import com.teltator.pokimall.bean.response.mine.UserModel;
import com.teltator.pokimall.bean.response.pay.CardModel;
import com.teltator.pokimall.config.MyApplication;
import com.teltator.pokimall.net.loding.ApiClient;
import com.teltator.pokimall.rx.JsonBodyFactory;
import com.teltator.pokimall.ui.view.NoticeDialog183;
import com.teltator.pokimall.utils.CacheUtils;

import mallserver.MallServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.UUID;

public class CreditManagerActivityTest extends MallTest {

    /** Logs in (by token) a new user holding the given saved cards (the first is the default). */
    static MallServer.User payer(String job, String... cardnos) {
        MallServer.User u = new MallServer.User();
        // The id comes from the current user count, so reading the size and inserting the user
        // happen under the same lock; two callers holding it cannot take the same id.
        synchronized (server) {
            u.id = server.users.size() + 1;
            // The job name plus the id keeps each test's email distinct.
            u.email = job + "-" + u.id + "@test.example";
            u.token = UUID.randomUUID().toString();
            server.users.put(u.id, u);
        }
        CacheUtils.putString("token", u.token);
        return cards(u, cardnos);
    }

    static MallServer.User cards(MallServer.User u, String... cardnos) {
        for (int i = 0; i < cardnos.length; i++) {
            // The expiry month is 0 followed by the card's position plus one, so the first card
            // gets 01/30 and the second 02/30. The first card's isdefault is 0 and every later
            // card's is 1; the tests treat 0 as the default marker.
            u.cards.add(JsonParser.parseString(String.format("{cardno:'%s',expYY:'30',expMM:'0%d',cardtype:Visa,"
                    + "firstname:Ann,lastname:Poe,tel:'4165550100',address:'1 King St',country:Canada,provincial:ON,"
                    + "city:Toronto,zipcode:M5H2N2,isdefault:'%d'}", cardnos[i], i + 1, i == 0 ? 0 : 1)).getAsJsonObject());
        }
        return u;
    }

    static void click(View v) {
        v.performClick();
        // Draining the main looper runs whatever the click posted, so results are visible when
        // click returns.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        // Laying the list out in a fixed 1000 by 2000 frame makes holders exist; this fails with a
        // NullPointerException for a position outside the laid-out rows.
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static CreditManagerActivity open(int cards) {
        CreditManagerActivity a = Robolectric.buildActivity(CreditManagerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CreditManagerActivity.class)).setup().get();
        // Waits for the list to load from the server until it holds the expected number of cards.
        waitFor(() -> a.recyclerView.getAdapter().getItemCount() == cards);
        return a;
    }

    @Test
    public void listsDeletesWithConfirmAndOpensAdd() {
        MallServer.User u = payer("y8-cards", "4242424242424242", "5555555555554444");
        CreditManagerActivity a = open(2);
        View second = row(a.recyclerView, 1);
        // The masked number keeps the first and last four digits.
        assertEquals("5555 **** **** 4444", text(second, R.id.item_tv_num));
        assertEquals("Ann Poe", text(second, R.id.item_tv_name));
        assertEquals("Expires 02/30", text(second, R.id.item_tv_date));
        assertEquals(View.VISIBLE, row(a.recyclerView, 0).findViewById(R.id.item_tv_default).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.item_tv_default).getVisibility());

        // The card remembered as the last pay way is forgotten when it is deleted.
        MyApplication.getInstance().setPayType("moneris");
        // Remembers the second card as the last pay method so the delete below can be seen to
        // clear it.
        MyApplication.getInstance().setSelectedCard(new CardModel("5555555555554444", "30", "02", "Visa",
                "Ann", "Poe", null, null, null, null, null, null, null));
        click(second.findViewById(R.id.img_delete));
        NoticeDialog183 confirm = (NoticeDialog183) ShadowDialog.getLatestDialog();
        // Opening the confirm dialog deletes nothing; the server still holds both cards.
        assertEquals(2, u.cards.size());
        click(confirm.findViewById(R.id.btn_1));
        waitFor(() -> a.recyclerView.getAdapter().getItemCount() == 1);
        assertEquals(1, u.cards.size());
        // Deleting the remembered card clears both the remembered pay type and the selected card.
        assertNull(MyApplication.getInstance().getPayType());
        assertNull(MyApplication.getInstance().getSelectedCard());

        click(a.findViewById(R.id.add_view));
        Intent add = shadowOf(a).getNextStartedActivity();
        assertEquals(CreditAddActivity.class.getName(), add.getComponent().getClassName());
        // The add page is opened with from set to 1 when reached from this list.
        assertEquals(1, add.getIntExtra("from", 0));
    }

    @Test
    public void demoAccountHoldsACardBesideItsDefaultOneThatCanBeHandled() {
        // Logs the demo account in through the app's real API, blocking until the answer arrives,
        // and uses its token for the list request.
        UserModel demo = ApiClient.getApi().userLogin(JsonBodyFactory.toJsonBody(new LoginReq("demo@mall.example", "demo1234", null)))
                .blockingFirst().getData().getUser();
        CacheUtils.putString("token", demo.getToken());
        CreditManagerActivity a = open(2);
        assertEquals(View.GONE, row(a.recyclerView, 1).findViewById(R.id.item_tv_default).getVisibility());
        click(row(a.recyclerView, 1));
        CreditActivity c = Robolectric.buildActivity(CreditActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        // A card that is not the default shows the handle section on its own page.
        assertEquals(View.VISIBLE, c.llHandle.getVisibility());
    }

    @Test
    public void oneCardIsMadeDefaultOrDeletedAndTheListFollows() {
        MallServer.User u = payer("y9-card", "4242424242424242", "5555555555554444", "378282246310005");
        CreditManagerActivity a = open(3);
        click(row(a.recyclerView, 0));
        CreditActivity first = Robolectric.buildActivity(CreditActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        // The default card's page hides the handle section.
        assertEquals(View.GONE, first.llHandle.getVisibility());
        click(row(a.recyclerView, 1));
        CreditActivity c = Robolectric.buildActivity(CreditActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals("5555 **** **** 4444", c.tvCardNumber.getText().toString());
        assertEquals("02/30", c.tvExpiry.getText().toString());
        assertEquals(View.VISIBLE, c.llHandle.getVisibility());

        click(c.cbDefault);
        // Ticking default and completing makes the second card the default on the server and
        // finishes the card page.
        click(c.btnComplete);
        waitFor(c::isFinishing);
        // The default flag moved: the second card is now 0 and the first is 1.
        assertEquals("0", u.cards.get(1).get("isdefault").getAsString());
        assertEquals("1", u.cards.get(0).get("isdefault").getAsString());
        // The list refreshes on its own and marks the new default row.
        waitFor(() -> row(a.recyclerView, 1).findViewById(R.id.item_tv_default).getVisibility() == View.VISIBLE);

        click(row(a.recyclerView, 2));
        CreditActivity d = Robolectric.buildActivity(CreditActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        click(d.findViewById(R.id.btn_delete));
        // Delete asks for confirmation first; confirming removes the card and closes the card
        // page.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_1));
        waitFor(() -> a.recyclerView.getAdapter().getItemCount() == 2);
        assertTrue(d.isFinishing());
        assertEquals(2, u.cards.size());
    }
}
