/*
 * Robolectric tests that drive the messages tab of MainActivity against the shared MallServer.
 * They check four things: a signed-in user's messages fill the list, a pull-to-refresh picks up a
 * message added on the server, a guest or a user whose token the server now refuses sees the empty
 * view, and a posted CartBadgeHolder event sets the cart badge. Each test builds a fresh
 * MainActivity through openMessages, which stores it in main so that tab() can find the resumed
 * MessageFragment. Server-side data is changed inside synchronized(server) blocks while requests
 * may still be answered.
 */
package com.teltator.pokimall.ui.fragment.main;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.teltator.pokimall.MallTest;
import com.teltator.pokimall.R;
import com.teltator.pokimall.bean.response.mine.UserModel;
import com.teltator.pokimall.event.CartBadgeHolder;
import com.teltator.pokimall.ui.activity.Accounts;
import com.teltator.pokimall.ui.activity.MainActivity;

import mallserver.MallServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;

public class MessageFragmentTest extends MallTest {
    /**
     * The activity of the current test. openMessages sets it and tab() reads it, so tab() must not
     * run before openMessages.
     */
    private MainActivity main;

    /** The messages tab as a user reaches it: the third button of the main screen's bottom bar. */
    private MessageFragment openMessages() {
        main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        main.findViewById(R.id.btn_main_bottom_3).performClick();
        // The wait covers the fragment being resumed and its list having an adapter. Every test
        // reads getAdapter().getItemCount() right after this, which would throw a
        // NullPointerException on a missing adapter.
        waitFor(() -> tab() != null && tab().recyclerView != null && tab().recyclerView.getAdapter() != null);
        return tab();
    }

    private MessageFragment tab() {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Only a resumed MessageFragment counts. Before that the method returns null, which
            // the condition in openMessages treats as not ready yet.
            if (f instanceof MessageFragment && f.isResumed()) return (MessageFragment) f;
        }
        return null;
    }

    private static View row(RecyclerView list, int pos) {
        // Measuring and laying out into a fixed 1000 by 2000 box creates view holders for the
        // first rows. Without it findViewHolderForAdapterPosition returns null and the itemView
        // access below throws.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int colour(View row) {
        // Reads the solid colour of the row's item_parent background. This throws
        // ClassCastException if that background is not a GradientDrawable.
        return ((GradientDrawable) row.findViewById(R.id.item_parent).getBackground()).getColor().getDefaultColor();
    }

    @Test
    public void messagesAreListedFromTheServerAndAPullFetchesNewOnes() {
        UserModel user = Accounts.signIn("g1-list");
        // The server record for the signed-in email, whose messages list the test changes
        // directly.
        MallServer.User u = server.user(user.getEmailAddress());
        MessageFragment tab = openMessages();
        // The account starts with one message, titled "Welcome" and with isread "0".
        waitFor(() -> tab.recyclerView.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, tab.recyclerView.getVisibility());
        assertEquals(View.GONE, tab.viewEmpty.getVisibility());
        assertEquals("Welcome", text(row(tab.recyclerView, 0), R.id.tv_title));
        assertEquals("0", u.messages.get(0).get("isread").getAsString());

        // The copy is inserted at index 0 with isread "1". After the pull it is row 0 and the
        // original Welcome message is row 1.
        JsonObject news = u.messages.get(0).deepCopy();
        news.addProperty("title", "Order shipped");
        news.addProperty("isread", "1");
        synchronized (server) {
            u.messages.add(0, news);
        }
        // A pull is taken only once the first refresh has finished settling.
        waitFor(() -> tab.mRefreshLayout.getState() == RefreshState.None);
        tab.mRefreshLayout.autoRefresh();
        waitFor(() -> tab.recyclerView.getAdapter().getItemCount() == 2);
        View unread = row(tab.recyclerView, 0), read = row(tab.recyclerView, 1);
        assertEquals("Order shipped", text(unread, R.id.tv_title));
        // As asserted, the row from the message with isread "1" gets #E83F4A and the one with
        // isread "0" gets #F1EFF2.
        assertEquals(Color.parseColor("#E83F4A"), colour(unread));
        assertEquals(Color.parseColor("#F1EFF2"), colour(read));
    }

    @Test
    public void guestSeesTheEmptyView() {
        // No signIn call, so the tab loads with no user and must hide the list.
        MessageFragment tab = openMessages();
        waitFor(() -> tab.viewEmpty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, tab.recyclerView.getVisibility());
    }

    @Test
    public void aRefusedTokenDropsTheListForTheEmptyView() {
        UserModel user = Accounts.signIn("g1-expired");
        MessageFragment tab = openMessages();
        waitFor(() -> tab.recyclerView.getAdapter().getItemCount() == 1);
        // the main screen's other requests carry the same token: one refused after the change would drop it and the pull would keep the row
        waitForAnswers();
        // Replacing the stored token makes the server refuse the token the app holds, so the next
        // pull empties the list.
        server.user(user.getEmailAddress()).token = "signed-in-elsewhere";
        waitFor(() -> tab.mRefreshLayout.getState() == RefreshState.None);
        tab.mRefreshLayout.autoRefresh();
        waitFor(() -> tab.recyclerView.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, tab.viewEmpty.getVisibility());
        assertEquals(View.GONE, tab.recyclerView.getVisibility());
    }

    @Test
    public void cartBadgeIsCappedAt99AndHiddenAtZero() {
        MessageFragment tab = openMessages();
        // A count of 150 is shown as "99" and a count of 0 hides the badge. The badge is read
        // right after post with no wait, so the subscriber has to act during the post call itself.
        EventBus.getDefault().post(new CartBadgeHolder(150));
        assertEquals("99", tab.btnCartNum.getText().toString());
        assertEquals(View.VISIBLE, tab.btnCartNum.getVisibility());
        EventBus.getDefault().post(new CartBadgeHolder(0));
        assertEquals(View.GONE, tab.btnCartNum.getVisibility());
    }
}
