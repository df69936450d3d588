/*
 * Opens SaleSpecialActivity through its start method with the arguments "BM" and 4. The page
 * should then open on the second of its two tabs, list two bargain items, and open ProductActivity
 * for product 4 when the second bargain row is clicked. The started, list and row helpers are
 * shared from SaleTopActivityTest.
 */
package com.teltator.pokimall.ui.activity;

import static com.teltator.pokimall.ui.activity.SaleTopActivityTest.list;
import static com.teltator.pokimall.ui.activity.SaleTopActivityTest.row;
import static com.teltator.pokimall.ui.activity.SaleTopActivityTest.started;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.teltator.pokimall.MallTest;
import com.teltator.pokimall.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SaleSpecialActivityTest extends MallTest {

    @Test
    public void newCustomerAndBargainTabsListTheirItems() {
        Intent intent = started(c -> SaleSpecialActivity.start(c, "BM", 4));
        SaleSpecialActivity page = Robolectric.buildActivity(SaleSpecialActivity.class, intent).setup().get();
        // list looks up the RecyclerView with this id on the page.
        RecyclerView bargains = list(page, R.id.recycler_view);
        assertEquals(2, page.tabViewPager.getAdapter().getCount());
        // With the argument 4, the pager starts on tab index 1.
        assertEquals(1, page.tabViewPager.getCurrentItem());
        assertEquals(2, bargains.getAdapter().getItemCount());
        row(bargains, 1, R.id.item_parent).performClick();
        Intent product = shadowOf(page).getNextStartedActivity();
        assertEquals(ProductActivity.class.getName(), product.getComponent().getClassName());
        assertEquals(4, product.getIntExtra("productId", 0));
    }
}
