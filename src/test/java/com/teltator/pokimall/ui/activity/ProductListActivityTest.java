/*
 * Opens ProductListActivity through its start method with an id, a title and a list type, and
 * waits until the first page has shown either an item count or the empty view. The tests cover
 * sorting from the menu popup, guest adds to the local database, logged-in adds to the server
 * cart, the endpoint used by each list type, paging, and the empty view. Rows are read through
 * view holders after scrolling, because off-screen rows have none. One test adds products to the
 * shared server and removes them again in a finally block, so later tests see the original
 * catalogue.
 */
package com.teltator.pokimall.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.teltator.pokimall.MallTest;
import com.teltator.pokimall.R;
import com.teltator.pokimall.event.LoginHolder;
import com.teltator.pokimall.utils.ActivityNavigator;
import com.teltator.pokimall.utils.database.DbOperations;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ProductListActivityTest extends MallTest {
    /**
     * Kept so the popup window shown by the menu button can be read through the application's
     * shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Opens the list as the app does, through ProductListActivity.start, and waits for the first page. */
    private ProductListActivity open(int id, String title, int type) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ProductListActivity.start(caller, id, title, type);
        Intent started = shadowOf(caller).getNextStartedActivity();
        ProductListActivity a = Robolectric.buildActivity(ProductListActivity.class, started).setup().get();
        // Either signal ends the first load: a filled count text for results, or the empty view
        // when nothing matched.
        waitFor(() -> a.tvItem.getText().length() > 0 || a.viewEmpty.getVisibility() == View.VISIBLE);
        return a;
    }

    /**
     * Returns null while the position has no laid-out holder; name waits on this until it is
     * non-null.
     */
    private static View row(ProductListActivity a, int pos) {
        RecyclerView.ViewHolder h = a.recyclerView.findViewHolderForAdapterPosition(pos);
        return h == null ? null : h.itemView;
    }

    private static String name(ProductListActivity a, int pos) {
        // The row is scrolled into view first, so the RecyclerView creates its holder before the
        // text is read.
        a.recyclerView.scrollToPosition(pos);
        waitFor(() -> row(a, pos) != null);
        return ((TextView) row(a, pos).findViewById(R.id.item_tv_name)).getText().toString().trim();
    }

    @Test
    public void categoryListSortsByThePopupAndAddsToTheGuestCart() {
        // Type 1 is the category list; category 10 yields three products, with Rose Lip Balm first
        // by default.
        ProductListActivity a = open(10, "Makeup", 1);
        assertEquals(3, a.recyclerView.getAdapter().getItemCount());
        assertEquals("3 items", a.tvItem.getText().toString());
        assertEquals("Makeup", a.tvTitle.getText().toString());
        assertEquals("Rose Lip Balm", name(a, 0));

        a.findViewById(R.id.btn_menu).performClick();
        ListView options = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.itemListView);
        // Picks popup option 3 by position and id. The same three items then come back with the
        // foundation first and the lip balm last, so the test waits for both conditions.
        options.performItemClick(null, 3, 3);
        waitFor(() -> a.recyclerView.getAdapter().getItemCount() == 3 && "Silk Foundation 30 ml".equals(name(a, 0)));
        assertEquals("Rose Lip Balm", name(a, 2));

        // As a guest, the row's cart button writes a local database row for product 7.
        row(a, 2).findViewById(R.id.btn_add_cart).performClick();
        assertNotNull(DbOperations.findByCodeAndName(7, "PT"));
        // The cart badge is refreshed only when requested, so the test asks for it and then waits
        // for it to show 1.
        ActivityNavigator.requestCartCount();
        waitFor(() -> a.btnCartNum.getVisibility() == View.VISIBLE);
        assertEquals("1", a.btnCartNum.getText().toString());
        a.findViewById(R.id.btn_cart).performClick();
        assertEquals(CartFavoriteActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // A new list marks the guest's local cart rows.
        ProductListActivity b = open(11, "Lipstick", 1);
        assertEquals("Rose Lip Balm", name(b, 0));
        assertEquals(R.drawable.cart_ic_active, shadowOf(row(b, 0).findViewById(R.id.btn_add_cart).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.cart_ic, shadowOf(row(b, 1).findViewById(R.id.btn_add_cart).getBackground()).getCreatedFromResId());
    }

    @Test
    public void signingInAddsTheGreenCardSortAndCartsOnTheServer() {
        ProductListActivity a = open(11, "Lipstick", 1);
        // Signs in and then posts LoginHolder, which the open list is expected to react to as a
        // login. After that the popup offers five sort options instead of the guest set.
        String token = Accounts.signIn("s4-list").getToken();
        EventBus.getDefault().post(new LoginHolder(null));
        a.findViewById(R.id.btn_menu).performClick();
        ListView options = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.itemListView);
        assertEquals(5, options.getAdapter().getCount());
        assertEquals("Rose Lip Balm", name(a, 0));
        row(a, 0).findViewById(R.id.btn_add_cart).performClick();
        // Once logged in, the add goes to the server cart for product 7, the row icon turns
        // active, and no local row is written.
        waitFor(() -> !server.byToken(token).cart.isEmpty());
        assertEquals(7, server.byToken(token).cart.get(0).tradid);
        waitFor(() -> shadowOf(row(a, 0).findViewById(R.id.btn_add_cart).getBackground()).getCreatedFromResId() == R.drawable.cart_ic_active);
        assertNull(DbOperations.findByCodeAndName(7, "PT"));
    }

    @Test
    public void eachListTypeAsksItsOwnEndpoint() {
        // Types 2 to 5 each use their own request. The search (type 3) shows its word as the title
        // and is also recorded in the server's hot words.
        ProductListActivity brand = open(1, "Aurora Cosmetics", 2);
        assertEquals("3 items", brand.tvItem.getText().toString());
        ProductListActivity search = open(0, "lens", 3);
        assertEquals("lens", search.tvTitle1.getText().toString());
        assertEquals("2 items", search.tvItem.getText().toString());
        assertTrue(server.hotWords.stream().anyMatch(h -> "lens".equals(h.get("classname").getAsString())));
        assertEquals("1 items", open(2, "Lenses", 4).tvItem.getText().toString());
        // Type 5 shows the given title in tvTitle1 and lists three items.
        ProductListActivity addOn = open(2, "凑单专场", 5);
        assertEquals("3 items", addOn.tvItem.getText().toString());
        assertEquals("凑单专场", addOn.tvTitle1.getText().toString());
    }

    @Test
    public void loadMoreAppendsTheNextPageUntilNoneIsLeft() {
        synchronized (server) {
            // Adds 11 copies of product 5 as ids 9001 to 9011. Category 32 then reports 12 items,
            // while the first page holds only 10.
            for (int id = 9001; id <= 9011; id++) {
                JsonObject p = server.products.get(5).deepCopy();
                p.addProperty("id", id);
                p.addProperty("barcode", "P" + id);
                server.products.put(id, p);
            }
        }
        try {
            ProductListActivity a = open(32, "Mask", 1);
            assertEquals(10, a.recyclerView.getAdapter().getItemCount());
            assertEquals("12 items", a.tvItem.getText().toString());
            // Loading more appends the remaining 2 items. Once the refresh layout is back in the
            // None state, a further autoLoadMore returns false because nothing is left.
            a.mRefreshLayout.autoLoadMore();
            waitFor(() -> a.recyclerView.getAdapter().getItemCount() == 12);
            waitFor(() -> a.mRefreshLayout.getState() == RefreshState.None);
            assertFalse(a.mRefreshLayout.autoLoadMore());
        } finally {
            synchronized (server) {
                // Removes every id above 9000, restoring the shared catalogue even when an
                // assertion above fails.
                server.products.keySet().removeIf(id -> id > 9000);
            }
        }
    }

    @Test
    public void aSearchWithoutMatchesShowsTheEmptyView() {
        // A search word that matches nothing hides the list and shows the empty view.
        ProductListActivity a = open(0, "no-such-product-word", 3);
        assertEquals(View.VISIBLE, a.viewEmpty.getVisibility());
        assertEquals(View.GONE, a.recyclerView.getVisibility());
    }
}
