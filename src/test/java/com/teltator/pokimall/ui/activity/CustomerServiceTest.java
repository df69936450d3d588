/*
 * Checks that two error notices lead to the customer-service web page: the one shown after a card
 * payment fails, and the one raised when an order-exception event is posted. Both tests work
 * through the shared mock server and on-screen dialogs, then look for a started WebActivity intent
 * and check its "title" and "url" extras.
 */
package com.teltator.pokimall.ui.activity;

import static com.teltator.pokimall.ui.activity.CheckoutActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.teltator.pokimall.MallTest;
import com.teltator.pokimall.R;
import com.teltator.pokimall.bean.response.pay.CardModel;
import com.teltator.pokimall.config.MyApplication;
import com.teltator.pokimall.config.UrlConfig;
import com.teltator.pokimall.bean.response.order.OrderExceptionModel;
import com.teltator.pokimall.event.OrderExceptionHolder;
import com.teltator.pokimall.ui.activity.html.WebActivity;
import com.teltator.pokimall.ui.view.InputCvvNoticeDialog;
import com.teltator.pokimall.ui.view.NoticeDialog253;

import mallserver.MallServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

public class CustomerServiceTest extends MallTest {
    @After
    public void serverAnswersAgain() {
        // A null answer puts the cipher endpoint back to its default reply. The server outlives
        // each test, so without this the error reply set below would reach later tests.
        server.answer("mobile/monerispay_cipher", null);
    }

    @Test
    public void contactOnTheCardPaymentAbnormalDialogOpensTheServicePage() {
        // Builds the checkout state with CheckoutActivityTest's helper. A stored pay type and a
        // selected card must be set before the screen opens so that paying asks for the CVV.
        CheckoutActivityTest.shopper("n2-contact", 0, 8, 1, "Ann");
        MyApplication.getInstance().setPayType("moneris");
        MyApplication.getInstance().setSelectedCard(new CardModel("4242424242424242", "30", "01", "Visa", "Ann", "Poe",
                null, "4165550100", "1 King St", "Canada", "ON", "Toronto", "M5H2N2"));
        // Makes the cipher request fail with code 939, which the test expects to produce
        // NoticeDialog253 rather than a plain error.
        server.answer("mobile/monerispay_cipher", q -> MallServer.reply(939, "Too many card errors", null));
        CheckoutActivity a = CheckoutActivityTest.open(1);
        click(a.btnConfirmPay);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof InputCvvNoticeDialog);
        Dialog cvv = ShadowDialog.getLatestDialog();
        ((EditText) cvv.findViewById(R.id.et_cvv)).setText("123");
        // btn_2 submits the CVV typed above, and that submission sends the failing cipher request.
        click(cvv.findViewById(R.id.btn_2));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof NoticeDialog253);
        // On NoticeDialog253, btn_2 is the contact button that this test follows.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_2));
        Intent page;
        // Earlier steps may have started other activities, so the loop skips queued intents until
        // it finds WebActivity. If none is found, getNextStartedActivity returns null and the test
        // fails with an exception instead of looping forever.
        do {
            page = shadowOf(a).getNextStartedActivity();
        } while (!WebActivity.class.getName().equals(page.getComponent().getClassName()));
        assertEquals(a.getString(R.string.service), page.getStringExtra("title"));
        assertEquals(UrlConfig.getBaseUrl() + "mobile/contactus_yw", page.getStringExtra("url"));
    }

    @Test
    public void contactOnTheOrderExceptionNoticeOpensTheServicePage() {
        // A fake task list puts RemarkActivity on top. The test relies on this for the
        // order-exception notice to be shown over that screen.
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName("com.teltator.pokimall", RemarkActivity.class.getName());
        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setTasks(Collections.singletonList(top));
        RemarkActivity a = Robolectric.buildActivity(RemarkActivity.class).setup().get();
        // Posting on the default bus reaches the open activity's subscriber, which shows the
        // notice. Here the contact button is btn_1.
        EventBus.getDefault().post(new OrderExceptionHolder(new OrderExceptionModel("2024-05-01 10:00:00", "1", "N2-1")));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_1));
        Intent page = shadowOf(a).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(UrlConfig.getBaseUrl() + "mobile/contactus_yw", page.getStringExtra("url"));
    }
}
