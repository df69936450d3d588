/*
 * Robolectric tests of the add-card page. They cover how typing formats the card number and
 * expiry, how the billing country chooses the post-code field, and how address suggestions fill
 * the street and city. They also check that bad fields are cleared with hint messages and block
 * sending, and that a countdown first warns and later closes the page. Timed tests replace
 * RxJava's computation scheduler with a TestScheduler and run io work inline, so elapse can step
 * the page one second at a time; resetRx undoes this after every test. Saved cards are observed as
 * EventBus CardHolder events, and the request body is captured through server.answer.
 */
package com.teltator.pokimall.ui.activity;

import static com.teltator.pokimall.ui.activity.CreditManagerActivityTest.click;
import static com.teltator.pokimall.ui.activity.CreditManagerActivityTest.payer;
import static com.teltator.pokimall.ui.activity.CreditManagerActivityTest.row;
import static com.teltator.pokimall.ui.activity.CreditManagerActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.teltator.pokimall.MallTest;
import com.teltator.pokimall.R;
import com.teltator.pokimall.common.event.AppBackgroundEvent;
import com.teltator.pokimall.common.event.AppForegroundEvent;
import com.teltator.pokimall.event.CardHolder;
import com.teltator.pokimall.ui.view.NoticeDialog253;
import com.teltator.pokimall.utils.CacheUtils;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CreditAddActivityTest extends MallTest {
    /**
     * Filled by the subscriber method only while a test has registered this instance on the
     * default EventBus.
     */
    private final List<CardHolder> added = new ArrayList<>();
    /**
     * Shared by openTimed and elapse: the page's countdown runs on this clock and advances only
     * when elapse steps it.
     */
    private final TestScheduler clock = new TestScheduler();

    @Subscribe
    public void on(CardHolder event) {
        added.add(event);
    }

    @After
    public void resetRx() {
        // Clears the scheduler overrides so later tests get RxJava's normal schedulers again.
        RxJavaPlugins.reset();
    }

    private static CreditAddActivity open(int from) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreditAddActivity.class).putExtra("from", from);
        return Robolectric.buildActivity(CreditAddActivity.class, intent).setup().get();
    }

    /** The page's countdown on a test clock, a second at a time as the main thread takes each tick. */
    private CreditAddActivity openTimed(int from) {
        // The handlers must be installed before the activity is built, because the page creates
        // its timer during setup.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        return open(from);
    }

    private void elapse(int seconds) {
        for (int i = 0; i < seconds; i++) {
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            // Each tick posts its work to the main thread, so draining the looper here makes
            // dialogs and finish happen inside the same elapse call; elapse(600) steps six hundred
            // times.
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
    }

    /** The last dialog this page showed (pages left open by other tests time out on the same clock). */
    private static Dialog dialogOf(CreditAddActivity a) {
        Dialog last = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Dialog contexts are wrappers whose base is the owning activity, which is how dialogs
            // from other open pages are skipped; the cast throws if a dialog context is not a
            // ContextWrapper.
            if (((ContextWrapper) d.getContext()).getBaseContext() == a) {
                last = d;
            }
        }
        // When the page showed several dialogs the newest wins; null means this page has shown
        // none.
        return last;
    }

    private static void type(EditText field, String keys) {
        for (char c : keys.toCharArray()) {
            // Appending one character at a time makes the field's text watchers see every
            // keystroke, as a user would type; the formatting asserts depend on this, whereas
            // setText would deliver a single change.
            field.getText().append(c);
        }
    }

    private static void pick(View opener, String item) {
        click(opener);
        // Assumes the opener shows an AlertDialog list; items are matched by their string form.
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        for (int i = 0; i < d.getListView().getCount(); i++) {
            if (item.equals(String.valueOf(d.getListView().getItemAtPosition(i)))) {
                // The loop does not break, so every item whose text equals the wanted one is
                // clicked.
                shadowOf(d).clickOnItem(i);
            }
        }
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void aNewCardIsTypedDetectedFilledFromSuggestionsAndSaved() {
        payer("y10-add");
        // A one-element array lets the lambda store the request body where the test can read it
        // afterwards.
        JsonObject[] sent = new JsonObject[1];
        server.answer("mobile/addCard_cipher", q -> {
            sent[0] = q;
            return null;
        });
        EventBus.getDefault().register(this);
        CreditAddActivity a = open(1);
        // When the page is opened with from set to 1, the save box is hidden but starts checked,
        // along with the default box.
        assertEquals(View.GONE, a.cbSave.getVisibility());
        assertTrue(a.cbSave.isChecked() && a.cbDefault.isChecked());

        type(a.etCardNumber, "4242424242424242");
        // Sixteen digits come back in groups of four, each group followed by a space, including
        // the last.
        assertEquals("4242 4242 4242 4242 ", a.etCardNumber.getText().toString());
        type(a.etExpiry, "3");
        // A single 3 becomes 03/, while 12 followed by 30 becomes 12/30.
        assertEquals("03/", a.etExpiry.getText().toString());
        a.etExpiry.setText("");
        type(a.etExpiry, "12");
        type(a.etExpiry, "30");
        assertEquals("12/30", a.etExpiry.getText().toString());
        type(a.etCvvSafeCode, "123");
        click(a.findViewById(R.id.card_type_view));
        assertTrue(ShadowDialog.getLatestDialog() instanceof NoticeDialog253);
        type(a.etFirstName, "Ann");
        type(a.etLastName, "Poe");
        type(a.etBillPhone, "4165550100");

        pick(a.findViewById(R.id.confirm_view), "Canada");
        assertEquals("Canada", a.tvBillCountry.getText().toString());
        // Picking Canada shows the Canadian post-code field and hides the US one.
        assertEquals(View.VISIBLE, a.etBillPostCa.getVisibility());
        assertEquals(View.GONE, a.etBillPostUs.getVisibility());
        type(a.etBillAddress, "Que");
        waitFor(() -> a.llAuto.getVisibility() == View.VISIBLE);
        assertEquals(1, a.recyclerView.getAdapter().getItemCount());
        View suggestion = row(a.recyclerView, 0);
        assertEquals("100 Queen St W, Toronto, ON, M5H 2N2", text(suggestion, R.id.item_tv_address));
        click(suggestion);
        // The suggestion fills the street and city fields separately and then hides the suggestion
        // panel.
        assertEquals("100 Queen St W", a.etBillAddress.getText().toString());
        assertEquals("Toronto", a.etBillCity.getText().toString());
        assertEquals(View.GONE, a.llAuto.getVisibility());
        pick(a.findViewById(R.id.city_pick_view), "QC");
        assertEquals("QC", a.tvBillProvince.getText().toString());

        click(a.btnComplete);
        waitFor(a::isFinishing);
        // Only the length of the encoded payload is checked; the card details are read back from
        // the saved-card event instead.
        assertTrue(sent[0].get("encodeData").getAsString().length() > 100);
        assertEquals(1, added.size());
        assertEquals("Visa", added.get(0).getCard().getCardtype());
        assertEquals("4242424242424242", added.get(0).getCard().getCardno());
        // The suggestion's post code reaches the saved card without its inner space.
        assertEquals("M5H2N2", added.get(0).getCard().getZipcode());
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void aUsSuggestionFillsACityOfSeveralWords() {
        payer("y10-us");
        CreditAddActivity a = open(1);
        pick(a.findViewById(R.id.confirm_view), "United States");
        type(a.etBillAddress, "Mar");
        waitFor(() -> a.llAuto.getVisibility() == View.VISIBLE);
        click(row(a.recyclerView, 0));
        assertEquals("San Francisco", a.etBillCity.getText().toString());
    }

    @Test
    public void badFieldsAreClearedAndHintedAndNothingIsSent() {
        payer("y10-rules");
        boolean[] sent = new boolean[1];
        server.answer("mobile/addCard_cipher", q -> {
            sent[0] = true;
            return null;
        });
        CreditAddActivity a = open(3);
        // Eleven digits, a one-digit expiry, no CVV, no last name and a six-digit phone number are
        // each rejected below.
        type(a.etCardNumber, "42424242424");
        type(a.etExpiry, "1");
        type(a.etFirstName, "Ann");
        type(a.etBillPhone, "416555");
        click(a.btnComplete);
        // A rejected card number is emptied and its message moves into the hint.
        assertEquals("", a.etCardNumber.getText().toString());
        assertEquals("请输入有效卡号", a.etCardNumber.getHint().toString());
        assertEquals("MM/YY", a.etExpiry.getHint().toString());
        assertEquals("CVV不能为空", a.etCvvSafeCode.getHint().toString());
        assertEquals("持卡人姓不能为空", a.etLastName.getHint().toString());
        assertEquals("号码必须是10位数", a.etBillPhone.getHint().toString());
        assertFalse(a.btnComplete.isEnabled());
        assertFalse(a.isFinishing());
        // Waiting for outstanding answers first means the false flag proves no request was made,
        // not just that none had arrived yet.
        waitForAnswers();
        assertFalse(sent[0]);
        click(a.findViewById(R.id.back_view));
        assertTrue(a.isFinishing());
    }

    @Test
    public void theTimedOutPageWarnsThenClosesAfterTheGracePeriod() {
        CreditAddActivity a = openTimed(2);
        // Timeline: no dialog at 590 seconds, the timeout dialog at 600, still open at 770, and
        // finishing at 780, which is 180 seconds after the warning.
        elapse(590);
        assertNull(dialogOf(a));
        elapse(10);
        assertEquals("页面已超时", text(dialogOf(a).getWindow().getDecorView(), R.id.tv_content));
        elapse(170);
        assertFalse(a.isFinishing());
        elapse(10);
        assertTrue(a.isFinishing());
    }

    @Test
    public void continuingAfterTheTimeoutClearsTheFormAndTheNextTimeoutCloses() {
        CreditAddActivity a = openTimed(1);
        type(a.etFirstName, "Ann");
        elapse(600);
        // Continuing from the timeout dialog clears the typed fields and restarts the countdown;
        // the next timeout, 600 seconds later, closes the page without the 180-second grace.
        click(dialogOf(a).findViewById(R.id.btn_1));
        assertEquals("", a.etFirstName.getText().toString());
        elapse(590);
        assertFalse(a.isFinishing());
        elapse(10);
        assertTrue(a.isFinishing());
    }

    @Test
    public void theCountdownStopsInTheBackgroundAndTheLimitIsCheckedOnReturn() {
        CreditAddActivity a = openTimed(1);
        EventBus.getDefault().post(new AppBackgroundEvent());
        // The 700 seconds spent in the background are not counted: the dialog appears only after
        // 600 ticks following the return to the foreground.
        elapse(700);
        assertNull(dialogOf(a));
        EventBus.getDefault().post(new AppForegroundEvent());
        elapse(590);
        assertNull(dialogOf(a));
        elapse(10);
        assertTrue(dialogOf(a).isShowing());

        CreditAddActivity b = openTimed(1);
        // startTime is private, so it is read and written by reflection.
        long start = ReflectionHelpers.getField(b, "startTime");
        // Moving startTime back by 601_000 makes the page finish as soon as it returns to the
        // foreground, with no tick of the test clock.
        ReflectionHelpers.setField(b, "startTime", start - 601_000);
        EventBus.getDefault().post(new AppForegroundEvent());
        assertTrue(b.isFinishing());
    }
}
