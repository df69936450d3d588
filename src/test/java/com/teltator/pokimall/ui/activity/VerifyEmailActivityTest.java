/*
 * Signs a user in and opens the verify-email screen, then checks that it shows the user's address.
 * It checks that resend makes the server send a second mail, whose text after code= is the user's
 * current verification code, and that a confirming toast appears.
 */
package com.teltator.pokimall.ui.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.teltator.pokimall.MallTest;
import com.teltator.pokimall.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class VerifyEmailActivityTest extends MallTest {
    @Test
    public void resendSendsAnotherVerificationMail() {
        String email = Accounts.signIn("a7").getEmailAddress();
        VerifyEmailActivity screen = Robolectric.buildActivity(VerifyEmailActivity.class).setup().get();
        assertEquals(email, ((TextView) screen.findViewById(R.id.tvEmail)).getText().toString());
        screen.findViewById(R.id.btnReSend).performClick();
        waitFor(() -> Accounts.mails(server, email).size() == 2);
        waitFor(() -> screen.getString(R.string.verify_already_sent).equals(Accounts.toast()));
        assertEquals(server.user(email).verifyCode, Accounts.mails(server, email).get(1).replaceAll(".*code=", ""));
    }
}
