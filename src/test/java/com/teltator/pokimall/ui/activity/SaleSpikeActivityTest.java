/*
 * Drives the seckill sale page in Robolectric. A user is logged in through the home test's helper,
 * and the page is built from the intent its own start method produces. The shared helpers from the
 * ranking test then find the shown list and its rows. The checks cover the item count, the
 * countdown hour, the product page a row click opens, and the server cart the add button fills.
 */
package com.teltator.pokimall.ui.activity;

import static com.teltator.pokimall.ui.activity.SaleTopActivityTest.list;
import static com.teltator.pokimall.ui.activity.SaleTopActivityTest.row;
import static com.teltator.pokimall.ui.activity.SaleTopActivityTest.started;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltator.pokimall.MallTest;
import com.teltator.pokimall.R;
import com.teltator.pokimall.ui.fragment.main.HomeFragmentTest;

import mallserver.MallServer;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SaleSpikeActivityTest extends MallTest {

    @Test
    public void seckillListsItsItemsWithACountdownAndAddsToTheServerCart() {
        MallServer.User u = HomeFragmentTest.login("h8-spike@test.example");
        // The page is built from the intent SaleSpikeActivity.start builds, so its extras are
        // exactly those the start method writes, here area BM and sale 3.
        Intent intent = started(c -> SaleSpikeActivity.start(c, "BM", 3));
        SaleSpikeActivity page = Robolectric.buildActivity(SaleSpikeActivity.class, intent).setup().get();
        RecyclerView items = list(page, R.id.recyclerView);
        assertEquals(2, items.getAdapter().getItemCount());
        // the sale ends in about five hours
        TextView hour = (TextView) items.getRootView().findViewById(R.id.tv_hour);
        waitFor(() -> "04".equals(hour.getText().toString()));

        row(items, 0, R.id.item_parent).performClick();
        Intent product = shadowOf(page).getNextStartedActivity();
        assertEquals(ProductActivity.class.getName(), product.getComponent().getClassName());
        assertEquals(2, product.getIntExtra("productId", 0));
        row(items, 0, R.id.btn_add_cart).performClick();
        // The cart is read from the server-side user that login returned, because a logged-in add
        // is expected on the server rather than in the local database.
        waitFor(() -> u.cart.size() == 1);
        assertEquals(2, u.cart.get(0).tradid);
    }
}
