/*
 * Drives the register form of the mine tab: it opens the main activity, switches the
 * login/register page to its register child, fills in email, password and confirmation, and
 * submits. A matching pair creates the server user, caches its token and shows a dialog that leads
 * on to the account page. A mismatched pair shows a toast and creates nothing.
 */
package com.teltator.pokimall.ui.fragment.main.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.teltator.pokimall.MallTest;
import com.teltator.pokimall.R;
import com.teltator.pokimall.ui.activity.Accounts;
import com.teltator.pokimall.ui.activity.MainActivity;
import com.teltator.pokimall.utils.CacheUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class MineRegisterFragmentTest extends MallTest {
    private MainActivity main;

    private View register(String email, String password, String confirm) {
        main = MineTab.open();
        waitFor(() -> MineTab.page(main) instanceof MineLoginRegisterFragment
                && MineTab.tab(MineTab.page(main), MineRegisterFragment.class).getView() != null);
        // rb_2 switches the page to the register child; before that only the login child is in
        // front.
        MineTab.page(main).getView().findViewById(R.id.rb_2).performClick();
        waitFor(() -> true);
        View form = MineTab.tab(MineTab.page(main), MineRegisterFragment.class).getView();
        MineTab.type(form, R.id.et_email, email);
        MineTab.type(form, R.id.et_password, password);
        MineTab.type(form, R.id.et_confirm_password, confirm);
        form.findViewById(R.id.btn_register).performClick();
        return form;
    }

    @Test
    public void registerCreatesTheUserAndGoesOnToTheAccountPage() {
        String email = Accounts.email("a2");
        register(email, Accounts.PASSWORD, Accounts.PASSWORD);
        // Registration ends in a dialog whose tvRight button (not tv_right) moves on, and the wait
        // also covers a dialog shown before its content view.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tvRight) != null);
        // The server stores the password exactly as typed.
        assertEquals(Accounts.PASSWORD, server.user(email).password);
        assertEquals(server.user(email).token, CacheUtils.getString("token"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tvRight).performClick();
        waitFor(() -> MineTab.page(main) instanceof MineMineFragment);
    }

    @Test
    public void differentConfirmationIsRefused() {
        String email = Accounts.email("a2-diff");
        register(email, Accounts.PASSWORD, Accounts.PASSWORD + "x");
        waitFor(() -> Accounts.toast() != null);
        assertEquals(main.getString(R.string.action_private_password_diff), Accounts.toast());
        // Waits for anything still outstanding before asserting that no user exists, so a late
        // registration would still be caught.
        waitForAnswers();
        assertNull(server.user(email));
        assertTrue(CacheUtils.getString("token").isEmpty());
    }
}
