/*
 * Tests paying from the checkout screen. buyer makes a user with one cart line, an address and
 * saved cards. pay clicks confirm and returns the user's order object as the server holds it, so
 * later asserts on its fields see the server's updates. picker opens the pay-type dialog, and
 * notice reads the newest visible NoticeDialog183, which the tests compare with FAILED. The tests
 * cover the picker's choices, each pay-type string set through MyApplication, a card added at
 * checkout, a missing network, the CVV prompt and a card challenge answered by a temporary server
 * handler.
 */
package com.teltator.pokimall.ui.activity;

import static com.teltator.pokimall.ui.activity.CreditManagerActivityTest.click;
import static com.teltator.pokimall.ui.activity.CreditManagerActivityTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.teltator.pokimall.MallTest;
import com.teltator.pokimall.R;
import com.teltator.pokimall.bean.response.pay.CardModel;
import com.teltator.pokimall.config.MyApplication;
import com.teltator.pokimall.ui.activity.html.PayWebActivity;
import com.teltator.pokimall.ui.view.InputCvvNoticeDialog;
import com.teltator.pokimall.ui.view.NoticeDialog183;
import com.teltator.pokimall.ui.view.PayTypePickerDialog;

import mallserver.MallServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

public class CheckoutPayTest extends MallTest {
    /**
     * The failure text the tests wait for through notice after each unpaid attempt.
     */
    static final String FAILED = "支付失败\n请再次尝试";

    /** A logged-in buyer with one product in the cart, a shipping address and the given saved cards. */
    static MallServer.User buyer(String job, String... cards) {
        // Cart line of product 8, quantity 1, address "Ann"; the cards are then added to the same
        // user through CreditManagerActivityTest.cards.
        return CreditManagerActivityTest.cards(CheckoutActivityTest.shopper(job, 0, 8, 1, "Ann"), cards);
    }

    static CheckoutActivity checkout() {
        return CheckoutActivityTest.open(1);
    }

    /** Places the order with the pay way shown and returns it as the server holds it. */
    static MallServer.Order pay(CheckoutActivity a, MallServer.User u) {
        click(a.btnConfirmPay);
        // Polls under the server lock until an order for this user exists. Each test makes a new
        // user, so the first match is the order just placed.
        waitFor(() -> {
            synchronized (server) {
                return server.orders.stream().anyMatch(o -> o.userId == u.id);
            }
        });
        synchronized (server) {
            return server.orders.stream().filter(o -> o.userId == u.id).findFirst().get();
        }
    }

    static PayTypePickerDialog picker(CheckoutActivity a) {
        click(a.findViewById(R.id.llPayType));
        // Returns null when the click did not leave the dialog attached.
        return (PayTypePickerDialog) a.getSupportFragmentManager().findFragmentByTag(PayTypePickerDialog.class.getName());
    }

    /** The message of the last shown NoticeDialog183, or null. */
    static String notice() {
        String text = null;
        // Only dialogs still showing count, and the last one wins, so a closed earlier notice
        // cannot satisfy a wait.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof NoticeDialog183 && d.isShowing()) {
                text = ((TextView) d.findViewById(R.id.tv_content)).getText().toString();
            }
        }
        return text;
    }

    @Test
    public void pickerListsTheChannelsAndCardsAfterTheServersDefault() {
        buyer("y1-pick", "4242424242424242", "5555555555554444");
        CheckoutActivity a = checkout();
        // With no remembered pay type, the first saved card is shown by its last four digits.
        waitFor(() -> a.tvPayType.getText().toString().equals("尾数 4242"));

        PayTypePickerDialog p = picker(a);
        click(p.getView().findViewById(R.id.ll_credit));
        RecyclerView cards = p.getView().findViewById(R.id.recycler_view);
        assertEquals(2, cards.getAdapter().getItemCount());
        // Row 1 is the second card, so the label changes to its last four digits.
        click(row(cards, 1));
        assertEquals("尾数 4444", a.tvPayType.getText().toString());

        click(picker(a).getView().findViewById(R.id.ll_wechat));
        assertEquals(a.getString(R.string.wx_2), a.tvPayType.getText().toString());
        // Picking a channel closes the picker, so its fragment is no longer found by tag.
        assertNull(a.getSupportFragmentManager().findFragmentByTag(PayTypePickerDialog.class.getName()));
    }

    @Test
    public void anOpenPickerClosesWhenTheScreenIsRecreated() {
        buyer("y1-turn", "4242424242424242");
        ActivityController<CheckoutActivity> c = Robolectric.buildActivity(CheckoutActivity.class,
                new Intent(MyApplication.getInstance(), CheckoutActivity.class).putExtra("id", 1)).setup();
        waitFor(() -> c.get().tvTotalPrice2.getText().length() > 0);
        assertNotNull(picker(c.get()));
        c.recreate();
        // Runs the recreation's posted work, so the check sees the new activity's fragment manager
        // after it has settled.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(c.get().getSupportFragmentManager().findFragmentByTag(PayTypePickerDialog.class.getName()));
    }

    @Test
    public void theRememberedPayWayComesBeforeTheServersDefault() {
        buyer("y1-last", "4242424242424242");
        MyApplication.getInstance().setPayType("Alipay");
        CheckoutActivity a = checkout();
        // Waits until the saved cards have loaded, the moment the first card could be applied, and
        // then checks that the remembered pay type is still shown.
        waitFor(() -> ReflectionHelpers.<List<?>>getField(a, "cards").size() == 1);
        assertEquals(a.getString(R.string.zfb), a.tvPayType.getText().toString());
    }

    @Test
    public void aCardAddedAtCheckoutBillsTheShippingAddressAndBecomesThePayWayUnsaved() {
        buyer("y10-checkout");
        CheckoutActivity a = checkout();
        PayTypePickerDialog p = picker(a);
        click(p.getView().findViewById(R.id.ll_credit));
        click(p.getView().findViewById(R.id.tv_cancel));
        Intent add = shadowOf(a).getNextStartedActivity();
        // Cancelling the empty card list starts the add-card screen with from set to 2.
        assertEquals(2, add.getIntExtra("from", 0));
        // The same card is entered twice: the first try finishes the screen, the second gets the
        // duplicate-card toast and stays open, and the card list still holds one card.
        for (int i = 0; i < 2; i++) {
            CreditAddActivity c = Robolectric.buildActivity(CreditAddActivity.class, add).setup().get();
            assertTrue(c.cbAddressSame.isChecked());
            assertEquals(View.GONE, c.llBill1.getVisibility());
            c.etCardNumber.setText("378282246310005");
            c.etExpiry.setText("11/29");
            c.etCvvSafeCode.setText("1234");
            c.etFirstName.setText("Ann");
            c.etLastName.setText("Poe");
            click(c.btnComplete);
            if (i == 0) {
                waitFor(c::isFinishing);
            } else {
                waitFor(() -> "卡号已存在".equals(Accounts.toast()));
                assertFalse(c.isFinishing());
            }
        }
        assertEquals("尾数 0005", a.tvPayType.getText().toString());
        assertEquals(1, MyApplication.getInstance().getCardList().size());
        CardModel card = MyApplication.getInstance().getSelectedCard();
        assertEquals("American Express", card.getCardtype());
        // The address-same box is checked and the billing fields are hidden, so the card takes the
        // shipping address's zipcode M5H2N2.
        assertEquals("M5H2N2", card.getZipcode());
        assertEquals("moneris", MyApplication.getInstance().getPayType());
    }

    @Test
    public void alipayAnswersNotPaidAndTheFailureShows() {
        MallServer.User u = buyer("y2-alipay");
        MyApplication.getInstance().setPayType("Alipay");
        CheckoutActivity a = checkout();
        MallServer.Order o = pay(a, u);
        waitFor(() -> FAILED.equals(notice()));
        assertEquals("Alipay", o.payway);
        // The pay flow code is the order id with "-1" appended.
        assertEquals(o.orderid + "-1", o.payflowcode);
        assertEquals("WZF", o.paystatus);
    }

    @Test
    public void unionPayCancelledShowsTheFailure() {
        MallServer.User u = buyer("y3-union");
        MyApplication.getInstance().setPayType("UnionPay");
        CheckoutActivity a = checkout();
        MallServer.Order o = pay(a, u);
        waitFor(() -> FAILED.equals(notice()));
        assertEquals("UnionPay", o.payway);
        assertNotNull(o.payflowcode);
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void unionPayOnlinePageClosedUnpaidShowsTheFailure() {
        MallServer.User u = buyer("y4-online");
        MyApplication.getInstance().setPayType("UnionPayOnline");
        CheckoutActivity a = checkout();
        MallServer.Order o = pay(a, u);
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        ActivityController<PayWebActivity> web = Robolectric.buildActivity(PayWebActivity.class,
                shadowOf(a).getNextStartedActivity()).setup();
        // The page loads a URL ending in this order's id. Closing it and running the activity to
        // destroy is what brings the failure notice to the checkout.
        assertTrue(shadowOf(web.get().webView).getLastLoadedUrl().endsWith("mobile/unionpay?orderid=" + o.orderid));
        assertEquals(a.getString(R.string.union_pay_2), ((TextView) web.get().findViewById(R.id.tv_title)).getText().toString());
        click(web.get().findViewById(R.id.iv_del));
        assertTrue(web.get().isFinishing());
        web.pause().stop().destroy();
        waitFor(() -> FAILED.equals(notice()));
        assertEquals("WZF", o.paystatus);
    }

    @Test
    public void wechatPayIsHandedToTheSdkWhichCannotSendHere() {
        MallServer.User u = buyer("y5-wechat");
        MyApplication.getInstance().setPayType("Wechat");
        CheckoutActivity a = checkout();
        MallServer.Order o = pay(a, u);
        // The flow code is set when the order is handed on. waitForAnswers then makes sure no
        // later answer brings a notice, a new screen or a finish.
        waitFor(() -> o.payflowcode != null);
        waitForAnswers();
        assertEquals("Wechat", o.payway);
        assertNull(notice());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(a.isFinishing());
    }

    @Test
    public void wechatWithoutNetworkPlacesNoOrder() {
        MallServer.User u = buyer("y5-offline");
        MyApplication.getInstance().setPayType("Wechat");
        CheckoutActivity a = checkout();
        // A null active network makes confirming show the toast at once. waitForAnswers confirms
        // that no request placed an order afterwards.
        shadowOf((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        click(a.btnConfirmPay);
        assertEquals(a.getString(R.string.network_anomaly), Accounts.toast());
        waitForAnswers();
        assertTrue(server.orders.stream().noneMatch(x -> x.userId == u.id));
    }

    private static InputCvvNoticeDialog cvvDialog() {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof InputCvvNoticeDialog);
        return (InputCvvNoticeDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void savedCardWithCvvIsRefusedByTheServer() {
        MallServer.User u = buyer("y6-card", "4242424242424242");
        CheckoutActivity a = checkout();
        waitFor(() -> a.tvPayType.getText().toString().equals("尾数 4242"));
        MallServer.Order o = pay(a, u);
        InputCvvNoticeDialog cvv = cvvDialog();
        // The first click, with the CVV field empty, keeps the dialog open; after "123" the same
        // click closes it.
        click(cvv.findViewById(R.id.btn_2));
        assertTrue(cvv.isShowing());
        ((EditText) cvv.findViewById(R.id.et_cvv)).setText("123");
        click(cvv.findViewById(R.id.btn_2));
        assertFalse(cvv.isShowing());
        waitFor(() -> FAILED.equals(notice()));
        assertEquals("moneris", o.payway);
        assertEquals("WZF", o.paystatus);
    }

    @Test
    public void aCardChallengeOpensItsPageAndTheOrderStaysUnpaid() {
        MallServer.User u = buyer("y6-3ds", "4242424242424242");
        String[] sealed = new String[1];
        // Replaces the server's answer for the card-pay endpoint, keeps the sealed payload sent
        // and replies 801 with challenge data.
        server.answer("mobile/monerispay_cipher", q -> {
            sealed[0] = q.get("encodeData").getAsString();
            return MallServer.reply(801, "check", JsonParser.parseString("{creq:'c-1',challengeURL:'http://127.0.0.1/3ds'}"));
        });
        try {
            CheckoutActivity a = checkout();
            waitFor(() -> a.tvPayType.getText().toString().equals("尾数 4242"));
            MallServer.Order o = pay(a, u);
            InputCvvNoticeDialog cvv = cvvDialog();
            ((EditText) cvv.findViewById(R.id.et_cvv)).setText("123");
            click(cvv.findViewById(R.id.btn_2));
            waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
            Intent challenge = shadowOf(a).getNextStartedActivity();
            assertEquals("http://127.0.0.1/3ds", challenge.getStringExtra("url"));
            assertEquals("c-1", challenge.getStringExtra("data"));
            assertEquals(o.orderid, challenge.getStringExtra("orderId"));
            // Only checks that a payload longer than 100 characters was sent; its content is not
            // read.
            assertTrue(sealed[0].length() > 100);
            // Opening and then destroying the challenge page without finishing it leads to the
            // failure notice, and the order stays unpaid.
            ActivityController<PayWebActivity> web = Robolectric.buildActivity(PayWebActivity.class, challenge).setup();
            web.pause().stop().destroy();
            waitFor(() -> FAILED.equals(notice()));
            assertEquals("WZF", o.paystatus);
        } finally {
            // In the finally block, so this reply is removed even when an assertion fails and does
            // not reach later tests.
            server.answer("mobile/monerispay_cipher", q -> null);
        }
    }
}
