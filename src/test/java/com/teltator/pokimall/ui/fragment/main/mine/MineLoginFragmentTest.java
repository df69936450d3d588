/*
 * Drives the login form on the mine tab of the real main activity through the MineTab helpers.
 * loginForm opens the activity and waits for the login/register page and its login child to have
 * views. login fills in email and password and taps the button. The tests check what a success
 * caches, the chat login, the wrong-password toast, that an empty email caches no token, the
 * remember-me box and the privacy link.
 */
package com.teltator.pokimall.ui.fragment.main.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.hyphenate.chat.ChatClient;
import com.teltator.pokimall.MallTest;
import com.teltator.pokimall.R;
import com.teltator.pokimall.config.UrlConfig;
import com.teltator.pokimall.ui.activity.Accounts;
import com.teltator.pokimall.ui.activity.MainActivity;
import com.teltator.pokimall.ui.activity.html.WebActivity;
import com.teltator.pokimall.utils.CacheUtils;

import mallserver.MallServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.URL;

public class MineLoginFragmentTest extends MallTest {
    /**
     * Set only by loginForm, so each test reaches main through loginForm or login before using it.
     */
    private MainActivity main;

    private View loginForm() {
        main = MineTab.open();
        // The child login fragment gets its view after its parent page does, so the page type
        // alone is not enough to wait for.
        waitFor(() -> MineTab.page(main) instanceof MineLoginRegisterFragment
                && MineTab.tab(MineTab.page(main), MineLoginFragment.class).getView() != null);
        return MineTab.tab(MineTab.page(main), MineLoginFragment.class).getView();
    }

    private View login(String email, String password) {
        View form = loginForm();
        MineTab.type(form, R.id.et_email, email);
        MineTab.type(form, R.id.et_password, password);
        form.findViewById(R.id.btn_login).performClick();
        return form;
    }

    @Test
    public void loginCachesTheUserLogsIntoChatAndShowsTheAccountPage() {
        String email = Accounts.email("a1");
        Accounts.register(email);
        login(email, Accounts.PASSWORD);
        waitFor(() -> MineTab.page(main) instanceof MineMineFragment);
        MallServer.User user = server.user(email);
        assertEquals(user.token, CacheUtils.getString("token"));
        assertEquals(email, CacheUtils.getString("email"));
        // With remember-me left at its default, the email is also kept under "login_email" for the
        // form; compare the test below.
        assertEquals(email, CacheUtils.getString("login_email"));
        // The chat login uses "mall" followed by the server's user id, read from ChatClient's
        // "user" field by reflection.
        assertEquals("mall" + user.id, ReflectionHelpers.getField(ChatClient.getInstance(), "user"));
    }

    @Test
    public void wrongPasswordIsRefused() {
        String email = Accounts.email("a1-wrong");
        Accounts.register(email);
        login(email, "not-the-password");
        waitFor(() -> Accounts.toast() != null);
        assertEquals("Wrong email address or password", Accounts.toast());
        // An empty string is how the cache reports a token that was never stored.
        assertEquals("", CacheUtils.getString("token"));
        assertTrue(MineTab.page(main) instanceof MineLoginRegisterFragment);
    }

    @Test
    public void emptyEmailSendsNothing() {
        login("", Accounts.PASSWORD);
        // Lets outstanding work settle first, so a null toast is not just an answer that has not
        // yet arrived.
        waitForAnswers();
        assertNull(Accounts.toast());
        assertEquals("", CacheUtils.getString("token"));
    }

    @Test
    public void withoutRememberMeTheLoginEmailIsNotKept() {
        String email = Accounts.email("a1-forget-me");
        Accounts.register(email);
        View form = loginForm();
        // One click toggles the remember box; the test relies on that leaving it unticked.
        form.findViewById(R.id.cb_remember).performClick();
        MineTab.type(form, R.id.et_email, email);
        MineTab.type(form, R.id.et_password, Accounts.PASSWORD);
        form.findViewById(R.id.btn_login).performClick();
        waitFor(() -> MineTab.page(main) instanceof MineMineFragment);
        assertEquals("", CacheUtils.getString("login_email"));
        // The session token is still cached; only the remembered email is dropped.
        assertEquals(server.user(email).token, CacheUtils.getString("token"));
    }

    @Test
    public void privacyLinkOpensTheServersPage() throws Exception {
        loginForm().findViewById(R.id.tv_privacy).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        String url = intent.getStringExtra("url");
        assertEquals(UrlConfig.getBaseUrl() + "mobile/privacy_yw", url);
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        // The web screen, built from the very intent the link fired, must load exactly that URL.
        assertEquals(url, shadowOf((WebView) web.webView).getLastLoadedUrl());
        // Fetches the page for real from the test server to prove the link points at content it
        // serves.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), "UTF-8").contains("<h1>Privacy policy</h1>"));
        }
    }
}
