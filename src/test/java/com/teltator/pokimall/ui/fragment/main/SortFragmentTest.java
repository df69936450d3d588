/*
 * Robolectric tests for the category tab, the second bottom-bar button of MainActivity, and its
 * two pages. SortSortFragment lists groups and their categories; SortBrandFragment lists brands in
 * letter sections beside a BrandListView index. Clicks are checked by draining the Intents the
 * activity started through Robolectric's shadow and matching the target class and extras. The
 * brand test adds ten brands to server.brands to check that new letters gain sections and that a
 * touch on the index scrolls the list. It removes them again in a finally block, so later tests
 * still see three sections.
 */
package com.teltator.pokimall.ui.fragment.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.teltator.pokimall.MallTest;
import com.teltator.pokimall.R;
import com.teltator.pokimall.ui.activity.MainActivity;
import com.teltator.pokimall.ui.activity.ProductListActivity;
import com.teltator.pokimall.ui.activity.SearchActivity;
import com.teltator.pokimall.ui.activity.barcode.QRCodeActivity;
import com.teltator.pokimall.ui.fragment.main.sort.SortBrandFragment;
import com.teltator.pokimall.ui.fragment.main.sort.SortSortFragment;
import com.teltator.pokimall.ui.view.BrandListView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SortFragmentTest extends MallTest {
    /**
     * Set by openSortTab and read by sortFragment and opened. openBrandPage calls openSortTab
     * again, which replaces it with a new activity.
     */
    private MainActivity main;

    /** The category tab as a user reaches it: the second button of the main screen's bottom bar. */
    private SortFragment openSortTab() {
        main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        main.findViewById(R.id.btn_main_bottom_2).performClick();
        // The wait needs tabViewPager as well, since openBrandPage reads its current item straight
        // away.
        waitFor(() -> sortFragment() != null && sortFragment().tabViewPager != null);
        return sortFragment();
    }

    private SortFragment sortFragment() {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SortFragment && f.isResumed()) return (SortFragment) f;
        }
        return null;
    }

    private static <T extends Fragment> View page(SortFragment tab, Class<T> type) {
        // Returns the root view of the first child fragment of the given type. It returns null
        // until the pager has added that page, which lets openBrandPage wait on it.
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        return null;
    }

    private static View item(RecyclerView list, int pos) {
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(pos);
        // Returns null instead of throwing when the position has no view holder yet, so the helper
        // is safe inside wait conditions.
        return h == null ? null : h.itemView;
    }

    private static String text(View item) {
        return ((TextView) item.findViewById(R.id.item_tv_name)).getText().toString();
    }

    private Intent opened(Class<?> screen) {
        Intent next;
        // Consumes started Intents in order until one targets the given class. Intents skipped on
        // the way are dropped, and the method returns null when none match.
        while ((next = shadowOf(main).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) return next;
        }
        return null;
    }

    @Test
    public void groupsAndCategoriesOpenTheCategoryList() {
        SortFragment tab = openSortTab();
        View page = page(tab, SortSortFragment.class);
        RecyclerView groups = page.findViewById(R.id.first_recycler), categories = page.findViewById(R.id.second_recycler);
        // The wait needs category 1 to be bound too, because it is asserted right after the three
        // groups.
        waitFor(() -> groups.getAdapter().getItemCount() == 3 && item(categories, 1) != null);
        assertEquals("Makeup", text(item(groups, 0)));
        assertEquals("Foundation", text(item(categories, 1)));

        // Selecting the second group replaces the category list, so the wait is on category 0's
        // new text.
        item(groups, 1).performClick();
        waitFor(() -> item(categories, 0) != null && text(item(categories, 0)).equals("Daily lenses"));
        item(categories, 0).performClick();
        Intent list = opened(ProductListActivity.class);
        // Extras of the category list screen: the category id, its title, and mType 1. A brand
        // opens the same screen with mType 2.
        assertEquals(21, list.getIntExtra("id", 0));
        assertEquals("Daily lenses", list.getStringExtra("mTitle"));
        assertEquals(1, list.getIntExtra("mType", 0));

        shadowOf(Looper.getMainLooper()).idle();
        tab.getView().findViewById(R.id.btn_search).performClick();
        assertNotNull(opened(SearchActivity.class));
        shadowOf(Looper.getMainLooper()).idle();
        tab.getView().findViewById(R.id.btn_scan).performClick();
        assertNotNull(opened(QRCodeActivity.class));
    }

    private RecyclerView openBrandPage(int sections) {
        // Each call opens a fresh tab. rb2 moves the pager to page 1, and the wait needs the
        // expected number of letter sections plus a bound first section.
        SortFragment tab = openSortTab();
        tab.rb2.performClick();
        waitFor(() -> tab.tabViewPager.getCurrentItem() == 1 && page(tab, SortBrandFragment.class) != null);
        RecyclerView brands = page(tab, SortBrandFragment.class).findViewById(R.id.recycler_view);
        waitFor(() -> brands.getAdapter().getItemCount() == sections && item(brands, 0) != null);
        return brands;
    }

    @Test
    public void brandsAreGroupedByLetterAndTheIndexScrollsToOne() {
        RecyclerView brands = openBrandPage(3);
        // BrandListView.letters is static and holds the letters of the most recent load; the
        // second load below overwrites it.
        assertArrayEquals(new String[]{"A", "B", "C"}, BrandListView.letters);
        // Section 1, letter B, holds its own nested list, whose first brand is Blossom Lens with
        // id 2.
        RecyclerView blossom = item(brands, 1).findViewById(R.id.item_recyclerView);
        waitFor(() -> item(blossom, 0) != null);
        item(blossom, 0).performClick();
        Intent list = opened(ProductListActivity.class);
        assertEquals(2, list.getIntExtra("id", 0));
        assertEquals("Blossom Lens", list.getStringExtra("mTitle"));
        assertEquals(2, list.getIntExtra("mType", 0));

        // Brands under letters the last load did not have still get their own section.
        String[] more = {"Dahlia", "Ember", "Fern", "Garnet", "Hazel", "Iris", "Juniper", "Kelp", "Lotus", "Maple"};
        synchronized (server) {
            for (int i = 0; i < more.length; i++) {
                // Each copy of brand 1 gets id 9100 + i and a name starting with D through M.
                // Together with A to C that gives 3 + 10 = 13 sections.
                JsonObject b = server.brands.get(1).deepCopy();
                b.addProperty("id", 9100 + i);
                b.addProperty("brandname", more[i] + " Beauty");
                server.brands.put(9100 + i, b);
            }
        }
        try {
            RecyclerView all = openBrandPage(13);
            assertArrayEquals("ABCDEFGHIJKLM".split(""), BrandListView.letters);
            // A touch on the index's "H" brings that letter's brands to the top of the list.
            BrandListView index = ((View) all.getParent()).findViewById(R.id.brandListView);
            // The index lays out its rows when it is drawn, as the screen does before a finger reaches it.
            index.draw(new Canvas(Bitmap.createBitmap(index.getWidth(), index.getHeight(), Bitmap.Config.ARGB_8888)));
            // The test assumes the index spreads its height over 27 equal slots with the 13
            // letters centred. That puts (27 - 13) / 2 = 7 empty slots above, then 7 slots for A
            // to G, then half a slot into H. For a height of 2700: slot = 100 and y = 700 + 700 +
            // 50 = 1450.
            int slot = index.getHeight() / 27, y = (27 - 13) / 2 * slot + 7 * slot + slot / 2;
            index.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, y, 0));
            LinearLayoutManager lm = (LinearLayoutManager) all.getLayoutManager();
            // H is the eighth section, at position 7. The wait also needs the scroll to be idle,
            // so the check does not catch the list mid-scroll.
            waitFor(() -> lm.findFirstVisibleItemPosition() == 7 && all.getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
            assertEquals("H", text(item(all, 7)));
        } finally {
            synchronized (server) {
                // Runs even when an assertion fails, so the added ids 9100 and up never stay in
                // the shared server.
                server.brands.keySet().removeIf(id -> id >= 9100);
            }
        }
    }
}
