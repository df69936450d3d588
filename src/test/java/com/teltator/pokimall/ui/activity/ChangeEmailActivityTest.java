/*
 * Tests changing the account email. @Before signs in a new account and opens the screen, so each
 * test starts with that account's email and token in the cache. submit types the new email and the
 * password and clicks submit. Success is awaited through the cache, because the request completes
 * asynchronously. Failure is awaited through the toast, and the test then checks that neither the
 * cache nor the server changed.
 */
package com.teltator.pokimall.ui.activity;

import static com.teltator.pokimall.ui.activity.Accounts.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.teltator.pokimall.MallTest;
import com.teltator.pokimall.R;
import com.teltator.pokimall.utils.CacheUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class ChangeEmailActivityTest extends MallTest {
    private String oldEmail;
    private ChangeEmailActivity screen;

    @Before
    public void open() {
        oldEmail = Accounts.signIn("a5").getEmailAddress();
        screen = Robolectric.buildActivity(ChangeEmailActivity.class).setup().get();
    }

    private void submit(String newEmail, String password) {
        type(screen, R.id.et_new_email, newEmail);
        type(screen, R.id.et_password, password);
        screen.findViewById(R.id.btn_submit).performClick();
    }

    @Test
    public void newEmailReplacesTheOldOneOnTheServerAndInTheCache() {
        assertEquals(oldEmail, ((TextView) screen.findViewById(R.id.tv_email)).getText().toString());
        String newEmail = Accounts.email("a5-new");
        submit(newEmail, Accounts.PASSWORD);
        // The cache email changes only once the server's answer has been handled, so the
        // server-side asserts run after the change.
        waitFor(() -> newEmail.equals(CacheUtils.getString("email")));
        assertNull(server.user(oldEmail));
        // The cached token must equal the token the server now holds for the user stored under the
        // new address.
        assertEquals(server.user(newEmail).token, CacheUtils.getString("token"));
        assertEquals(newEmail, CacheUtils.getString("login_email"));
        // tvRight on the latest dialog closes the success notice, and that click finishes the
        // screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvRight).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void wrongPasswordKeepsTheEmail() {
        submit(Accounts.email("a5-refused"), "wrong-pass");
        waitFor(() -> Accounts.toast() != null);
        assertEquals("Wrong email address or password", Accounts.toast());
        assertEquals(oldEmail, CacheUtils.getString("email"));
        assertEquals(oldEmail, server.user(oldEmail).email);
    }
}
