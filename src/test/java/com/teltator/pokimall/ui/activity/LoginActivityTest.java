/*
 * Logs a newly registered account in through the login screen's first tab, then expects the screen
 * to close and the token and email to be cached.
 */
package com.teltator.pokimall.ui.activity;

import static com.teltator.pokimall.ui.activity.Accounts.type;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.teltator.pokimall.MallTest;
import com.teltator.pokimall.R;
import com.teltator.pokimall.utils.CacheUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LoginActivityTest extends MallTest {
    @Test
    public void closesOnceTheLoginSucceeds() {
        String email = Accounts.email("a1-activity");
        Accounts.register(email);
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Fragment page = screen.getSupportFragmentManager().findFragmentById(R.id.fl_login_container);
        // FragmentPagerAdapter tags page fragments as "android:switcher:<pager id>:<position>".
        // The form fragment is added later than the activity's setup, so the test waits for
        // position 0 to appear.
        waitFor(() -> page.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.tab_view_pager + ":0") != null);
        View form = page.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.tab_view_pager + ":0").getView();
        type(form, R.id.et_email, email);
        type(form, R.id.et_password, Accounts.PASSWORD);
        form.findViewById(R.id.btn_login).performClick();
        waitFor(screen::isFinishing);
        // After a successful login, the cached token must match the one the server issued to this
        // user.
        assertEquals(server.user(email).token, CacheUtils.getString("token"));
        assertEquals(email, CacheUtils.getString("email"));
    }
}
