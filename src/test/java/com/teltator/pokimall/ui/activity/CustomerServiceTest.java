package com.teltator.pokimall.ui.activity;

import static com.teltator.pokimall.ui.activity.CheckoutActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.teltator.pokimall.MallTest;
import com.teltator.pokimall.R;
import com.teltator.pokimall.bean.response.pay.CardModel;
import com.teltator.pokimall.config.MyApplication;
import com.teltator.pokimall.config.UrlConfig;
import com.teltator.pokimall.ui.activity.html.WebActivity;
import com.teltator.pokimall.ui.view.InputCvvNoticeDialog;
import com.teltator.pokimall.ui.view.NoticeDialog253;

import mallserver.MallServer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class CustomerServiceTest extends MallTest {
    @After
    public void serverAnswersAgain() {
        server.answer("mobile/monerispay_cipher", null);
    }

    @Test
    public void n2ContactOnTheCardPaymentAbnormalDialogOpensTheServicePage() {
        CheckoutActivityTest.shopper("n2-contact", 0, 8, 1, "Ann");
        MyApplication.getInstance().setOrderId("moneris");
        MyApplication.getInstance().setSelectedCard(new CardModel("4242424242424242", "30", "01", "Visa", "Ann", "Poe",
                null, "4165550100", "1 King St", "Canada", "ON", "Toronto", "M5H2N2"));
        server.answer("mobile/monerispay_cipher", q -> MallServer.reply(939, "Too many card errors", null));
        CheckoutActivity a = CheckoutActivityTest.open(1);
        click(a.btnConfirmPay);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof InputCvvNoticeDialog);
        Dialog cvv = ShadowDialog.getLatestDialog();
        ((EditText) cvv.findViewById(R.id.et_cvv)).setText("123");
        click(cvv.findViewById(R.id.btn_2));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof NoticeDialog253);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_2));
        Intent page;
        do {
            page = shadowOf(a).getNextStartedActivity();
        } while (!WebActivity.class.getName().equals(page.getComponent().getClassName()));
        assertEquals(a.getString(R.string.service), page.getStringExtra("title"));
        assertEquals(UrlConfig.getBaseUrl() + "mobile/contactus_yw", page.getStringExtra("url"));
    }
}
