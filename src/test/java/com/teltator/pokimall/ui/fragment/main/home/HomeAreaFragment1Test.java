/*
 * Hosts the home area fragment for area "BM" in a bare activity and walks a guest through it. It
 * waits until the recommended grid holds as many products as the test server's seed lists for that
 * area, then checks that the category list has four entries. Next it closes the coupon notice,
 * which sends a guest to login. Last, it taps add-to-cart on a grid item and checks the local cart
 * database.
 */
package com.teltator.pokimall.ui.fragment.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.teltator.pokimall.MallTest;
import com.teltator.pokimall.R;
import com.teltator.pokimall.ui.activity.LoginActivity;
import com.teltator.pokimall.utils.database.DbOperations;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import com.teltator.pokimall.ui.view.CouponNoticeDialog;
import org.robolectric.Robolectric;

/** The other form of the home tab: the same feed in child sections, hosted as HomeFragment hosts a tab. */
public class HomeAreaFragment1Test extends MallTest {

    @Test
    public void childSectionsShowTheFeedItsCouponNoticeAndTheGridAddsToTheLocalCart() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomeAreaFragment1 tab = new HomeAreaFragment1();
        Bundle args = new Bundle();
        args.putString("area", "BM");
        tab.setArguments(args);
        // commitNow attaches the fragment synchronously, so tab.getView() below is already
        // non-null; a plain commit would leave it null until the looper ran.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();

        View recommend = tab.getView().findViewById(R.id.recommend_fragment);
        RecyclerView grid = recommend.findViewById(R.id.recycler_view);
        // The expected count comes from the seed rather than a literal, so the test follows
        // whatever products the seed holds for "BM".
        int products = server.seed.getAsJsonObject("home").getAsJsonObject("BM").getAsJsonArray("recommend").size();
        // Both conditions are needed: the count can match before layout, and the click below needs
        // a bound view holder at position 1, not just an adapter item.
        waitFor(() -> grid.getAdapter().getItemCount() == products && grid.findViewHolderForAdapterPosition(1) != null);
        RecyclerView categories = tab.getView().findViewById(R.id.sort_fragment).findViewById(R.id.recycler_view);
        assertEquals(4, categories.getAdapter().getItemCount());

        // its coupon notice: for a guest, the poster's button leads to login
        waitFor(() -> !ShadowDialog.getShownDialogs().isEmpty());
        Dialog notice = ShadowDialog.getShownDialogs().get(0);
        assertTrue(notice instanceof CouponNoticeDialog);
        notice.findViewById(R.id.cancel).performClick();
        assertFalse(notice.isShowing());
        assertEquals(LoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        // Drains the main looper so work queued by the dismissal and the login start runs before
        // the grid is touched.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_add_cart).performClick();
        waitFor(() -> DbOperations.getAllEntries().size() == 1);
        // The saved entry belongs to the second grid item (position 1), which must carry product
        // id 2 in the seed.
        assertEquals(2, DbOperations.getAllEntries().get(0).getProductId());
    }
}
