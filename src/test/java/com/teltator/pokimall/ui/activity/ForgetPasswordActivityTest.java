/*
 * Tests the password-reset screen. One case asks for a code, reads it from the mock server's
 * mailbox, and completes the reset. The other sends non-matching passwords and expects a refusal
 * with the stored password left as it was.
 */
package com.teltator.pokimall.ui.activity;

import static com.teltator.pokimall.ui.activity.Accounts.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.teltator.pokimall.MallTest;
import com.teltator.pokimall.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.List;

public class ForgetPasswordActivityTest extends MallTest {
    private ForgetPasswordActivity screen;

    @Before
    public void open() {
        screen = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
    }

    /**
     * Fills all four fields, then taps complete. The email and code fields are typed again even
     * when already set.
     */
    private void reset(String email, String code, String password, String confirm) {
        type(screen, R.id.et_address, email);
        type(screen, R.id.et_code, code);
        type(screen, R.id.et_new_password, password);
        type(screen, R.id.et_confirm_password, confirm);
        screen.findViewById(R.id.btn_complete).performClick();
    }

    @Test
    public void resetWithTheEmailedCode() {
        String email = Accounts.email("a3");
        Accounts.register(email);
        type(screen, R.id.et_address, email);
        screen.findViewById(R.id.btn_get_code).performClick();
        // The code is read from the second mail that has arrived for this address.
        waitFor(() -> Accounts.mails(server, email).size() == 2);
        // the code's own answer (its "sent" toast) is handled before the reset's
        waitForAnswers();
        List<String> mails = Accounts.mails(server, email);
        // Taking away the fixed prefix leaves only the code.
        String code = mails.get(1).replace("Your code is ", "");
        reset(email, code, "newpass1", "newpass1");
        waitFor(() -> screen.getString(R.string.reset_password_success).equals(Accounts.toast()));
        assertEquals("newpass1", server.user(email).password);
        // Advances the main looper by three seconds so the screen's delayed close after success
        // can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void differentConfirmationIsRefused() {
        String email = Accounts.email("a3-diff");
        Accounts.register(email);
        // The code given is never checked: the two passwords differ, so the mismatch toast comes
        // first and the server password stays Accounts.PASSWORD.
        reset(email, "123456", "newpass1", "newpass2");
        waitFor(() -> Accounts.toast() != null);
        assertEquals(screen.getString(R.string.password_not_match), Accounts.toast());
        assertEquals(Accounts.PASSWORD, server.user(email).password);
    }
}
