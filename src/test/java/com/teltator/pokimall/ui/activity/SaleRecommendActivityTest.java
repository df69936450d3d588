/*
 * Opens SaleRecommendActivity from the intent its start method builds, and checks that its four
 * lists (today, this week, brands, recommended) fill from the server. It also checks that a today
 * row opens a product, that a brand row opens a type 2 product list, and that the home and back
 * buttons start MainActivity on tab 0 or finish the page. The started and row helpers come from
 * SaleTopActivityTest.
 */
package com.teltator.pokimall.ui.activity;

import static com.teltator.pokimall.ui.activity.SaleTopActivityTest.row;
import static com.teltator.pokimall.ui.activity.SaleTopActivityTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.teltator.pokimall.MallTest;
import com.teltator.pokimall.R;
import com.teltator.pokimall.utils.database.DbOperations;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SaleRecommendActivityTest extends MallTest {

    @Test
    public void newThisWeekListsTodayWeekBrandsAndRecommended() {
        // started runs the given start call on a caller and returns the intent it queued.
        Intent intent = started(c -> SaleRecommendActivity.start(c, "BM"));
        SaleRecommendActivity page = Robolectric.buildActivity(SaleRecommendActivity.class, intent).setup().get();
        // The lists load asynchronously; a non-empty today list is taken as the sign that the
        // page's data has arrived.
        waitFor(() -> page.todayRecyclerView.getAdapter().getItemCount() > 0);
        assertEquals("New this week", page.tvTitle.getText().toString());
        assertEquals(1, page.todayRecyclerView.getAdapter().getItemCount());
        assertEquals(2, page.weekRecyclerView.getAdapter().getItemCount());
        assertEquals(2, page.brandRecyclerView.getAdapter().getItemCount());
        assertEquals(1, page.recommendRecyclerView.getAdapter().getItemCount());

        row(page.todayRecyclerView, 0, R.id.item_parent).performClick();
        Intent product = shadowOf(page).getNextStartedActivity();
        assertEquals(3, product.getIntExtra("productId", 0));
        // Brand row 1 opens ProductListActivity with mType 2, the brand list type.
        row(page.brandRecyclerView, 1, R.id.item_parent).performClick();
        Intent brand = shadowOf(page).getNextStartedActivity();
        assertEquals(ProductListActivity.class.getName(), brand.getComponent().getClassName());
        assertEquals(2, brand.getIntExtra("mType", 0));
    }

    @Test
    public void backAndHomeButtonsReachTheirHandlers() {
        Intent intent = started(c -> SaleRecommendActivity.start(c, "BM"));
        SaleRecommendActivity page = Robolectric.buildActivity(SaleRecommendActivity.class, intent).setup().get();
        page.findViewById(R.id.ll_home).performClick();
        Intent home = shadowOf(page).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(0, home.getIntExtra("tab", -1));
        // Runs the main-thread work queued by the home click before the back button is pressed.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        page.findViewById(R.id.ll_back).performClick();
        assertTrue(page.isFinishing());
    }
}
