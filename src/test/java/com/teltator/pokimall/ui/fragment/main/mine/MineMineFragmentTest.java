/*
 * Tests the logged-in account page of the mine tab. Each test signs in through Accounts and, where
 * needed, edits the server's record for that user before accountPage opens the main activity.
 * accountPage waits until the page shown is MineMineFragment with a view. The tests then check the
 * summary fields, the verify badge and the logout dialog. The last one rejects the session on the
 * server and expects the next resume to log out.
 */
package com.teltator.pokimall.ui.fragment.main.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.hyphenate.chat.ChatClient;
import com.teltator.pokimall.MallTest;
import com.teltator.pokimall.R;
import com.teltator.pokimall.bean.response.pay.CardModel;
import com.teltator.pokimall.config.MyApplication;
import com.teltator.pokimall.ui.activity.Accounts;
import com.teltator.pokimall.ui.activity.MainActivity;
import com.teltator.pokimall.ui.activity.VerifyEmailActivity;
import com.teltator.pokimall.utils.ActivityNavigator;
import com.teltator.pokimall.utils.CacheUtils;

import mallserver.MallServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

public class MineMineFragmentTest extends MallTest {
    /**
     * Set by accountPage; droppedSessionLogsOutWhenThePageShowsAgain reads it inside its wait
     * condition.
     */
    private MainActivity main;

    private MineMineFragment accountPage() {
        main = MineTab.open();
        waitFor(() -> MineTab.page(main) instanceof MineMineFragment && MineTab.page(main).getView() != null);
        return (MineMineFragment) MineTab.page(main);
    }

    @Test
    public void summaryShowsEmailPointsFavouritesAndTheUnverifiedBadge() {
        MallServer.User user = server.user(Accounts.signIn("a4").getEmailAddress());
        // Changes the favourites while holding the server's monitor, so the change cannot
        // interleave with any code that synchronizes on the same object.
        synchronized (server) {
            user.favourites.add(server.products.keySet().iterator().next());
        }
        MineMineFragment page = accountPage();
        // The points text is filled from the server's answer, so it serves as the signal that the
        // summary has loaded before the other fields are read.
        waitFor(() -> String.valueOf(user.points).equals(page.tvPoint.getText().toString()));
        assertEquals(user.email, page.tvEmail.getText().toString());
        // "1" matches the single favourite added above.
        assertEquals("1", page.tvAttention.getText().toString());
        assertEquals(6, page.personRecyclerView.getAdapter().getItemCount());
        assertEquals(4, page.serviceRecyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, page.tvState.getVisibility());
        page.tvState.performClick();
        assertEquals(VerifyEmailActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void verifiedAccountShowsNoBadge() {
        MallServer.User user = server.user(Accounts.signIn("a4-verified").getEmailAddress());
        // On this page the server's verified value "0" counts as verified, so the badge must be
        // GONE.
        user.verified = "0";
        MineMineFragment page = accountPage();
        waitFor(() -> String.valueOf(user.points).equals(page.tvPoint.getText().toString()));
        assertEquals(View.GONE, page.tvState.getVisibility());
    }

    @Test
    public void logoutClearsTheSessionAndShowsLogin() {
        Accounts.signIn("a10");
        // A chat login first, so the test can see logout clear ChatClient's user.
        ActivityNavigator.loginHuanxin("chat-a10", "pw", null);
        // One card goes into the app-wide list, so the emptiness checked later proves logout
        // cleared it.
        MyApplication.getInstance().getCardList().add(new Gson().fromJson("{}", CardModel.class));
        RecyclerView services = accountPage().serviceRecyclerView;
        waitFor(() -> services.findViewHolderForAdapterPosition(3) != null);
        // The fourth service entry (position 3) opens the logout confirmation dialog.
        services.findViewHolderForAdapterPosition(3).itemView.performClick();
        waitFor(() -> true);
        // tv_right is the dialog's confirming button.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        waitFor(() -> MineTab.page(main) instanceof MineLoginRegisterFragment);
        assertEquals("", CacheUtils.getString("token"));
        assertEquals("", CacheUtils.getString("email"));
        assertTrue(MyApplication.getInstance().getCardList().isEmpty());
        assertNull(ReflectionHelpers.getField(ChatClient.getInstance(), "user"));
    }

    @Test
    public void droppedSessionLogsOutWhenThePageShowsAgain() {
        MallServer.User user = server.user(Accounts.signIn("a10-dropped").getEmailAddress());
        accountPage();
        waitFor(() -> String.valueOf(user.points).equals(((MineMineFragment) MineTab.page(main)).tvPoint.getText().toString()));
        // The cached token no longer matches the server's, so the page's next check finds the
        // session gone.
        user.token = "dropped";
        // Pausing and resuming the activity makes the page show again and rerun that check.
        MineTab.controller.pause().resume();
        waitFor(() -> MineTab.page(main) instanceof MineLoginRegisterFragment);
        assertEquals("", CacheUtils.getString("token"));
        assertEquals("", CacheUtils.getString("email"));
    }
}
