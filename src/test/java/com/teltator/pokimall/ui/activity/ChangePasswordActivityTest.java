/*
 * Tests changing the password. @Before signs in a new account with Accounts.PASSWORD and opens the
 * screen; submit types the current password, the new one and its confirmation, then clicks submit.
 * The success test waits first for the server's stored password and then for the success toast
 * before it compares tokens. Each refusal is awaited through its toast text, and the test then
 * checks that the server still holds the original password.
 */
package com.teltator.pokimall.ui.activity;

import static com.teltator.pokimall.ui.activity.Accounts.type;
import static org.junit.Assert.assertEquals;

import com.teltator.pokimall.MallTest;
import com.teltator.pokimall.R;
import com.teltator.pokimall.utils.CacheUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class ChangePasswordActivityTest extends MallTest {
    private String email;
    private ChangePasswordActivity screen;

    @Before
    public void open() {
        email = Accounts.signIn("a6").getEmailAddress();
        screen = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
    }

    private void submit(String old, String password, String confirm) {
        type(screen, R.id.et_password, old);
        type(screen, R.id.et_new_password, password);
        type(screen, R.id.et_confirm_password, confirm);
        screen.findViewById(R.id.btn_submit).performClick();
    }

    @Test
    public void newPasswordIsSavedAndTheNewTokenCached() {
        submit(Accounts.PASSWORD, "changed1", "changed1");
        waitFor(() -> "changed1".equals(server.user(email).password));
        waitFor(() -> screen.getString(R.string.update_password_success).equals(Accounts.toast()));
        // After the change, the cached token has to match the token the server holds for this
        // user.
        assertEquals(server.user(email).token, CacheUtils.getString("token"));
    }

    @Test
    public void inconsistentConfirmationIsRefused() {
        // The confirmation differs, and the toast text is the screen's inconsistent_password
        // string, so the refusal comes from that string.
        submit(Accounts.PASSWORD, "changed1", "changed2");
        waitFor(() -> Accounts.toast() != null);
        assertEquals(screen.getString(R.string.inconsistent_password), Accounts.toast());
        assertEquals(Accounts.PASSWORD, server.user(email).password);
    }

    @Test
    public void wrongCurrentPasswordIsRefused() {
        submit("wrong-pass", "changed1", "changed1");
        waitFor(() -> Accounts.toast() != null);
        assertEquals("The current password is wrong", Accounts.toast());
        assertEquals(Accounts.PASSWORD, server.user(email).password);
    }
}
