/*
 * Tests the search screen by typing into its field, sending an Enter key and reading the intent it
 * starts. The checks also read the history tags it redraws and the local database that keeps them.
 * One test walks through hot words, history order, searching an older tag again and clearing
 * everything. Another checks that a blank word starts nothing and stores nothing.
 */
package com.teltator.pokimall.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.teltator.pokimall.MallTest;
import com.teltator.pokimall.R;
import com.teltator.pokimall.utils.database.DbOperations;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

public class SearchActivityTest extends MallTest {

    private static SearchActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class);
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    private static Intent search(SearchActivity a, String word) {
        // Sleeping a few milliseconds before each search keeps two searches from landing on the
        // same clock time, so their newest-first order is decided.
        SystemClock.sleep(5);
        a.etSearch.setText(word);
        a.etSearch.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // Returns null when the screen started nothing, which the blank-word test relies on.
        return shadowOf(a).getNextStartedActivity();
    }

    private static List<String> tags(SearchActivity a) {
        List<String> out = new ArrayList<>();
        // Tags are read in the order of the history view's children, first child first, so the
        // list matches the order shown.
        for (int i = 0; i < a.tagHistory.getChildCount(); i++) {
            out.add(((TextView) a.tagHistory.getChildAt(i)).getText().toString());
        }
        return out;
    }

    @Test
    public void searchesKeepHistoryNewestFirstAndShowHotWords() {
        SearchActivity a = open();
        // At most eight hot words are listed, so the expected count is the smaller of eight and
        // the number the server seeds.
        waitFor(() -> a.recyclerView.getAdapter().getItemCount() == Math.min(8, server.hotWords.size()));
        // Nothing has been searched yet, so the history section starts hidden.
        assertEquals(View.GONE, a.llHistory.getVisibility());
        waitFor(() -> a.recyclerView.findViewHolderForAdapterPosition(0) != null);
        View top = a.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        top.performClick();
        assertEquals(((TextView) top.findViewById(R.id.item_tv_name)).getText().toString(),
                shadowOf(a).getNextStartedActivity().getStringExtra("mTitle"));

        Intent list = search(a, "Lipstick");
        assertEquals(ProductListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("Lipstick", list.getStringExtra("mTitle"));
        assertEquals(3, list.getIntExtra("mType", 0));
        search(a, "mask");
        assertEquals(List.of("mask", "Lipstick"), tags(a));

        // Tapping an older word searches it again and moves it to the front, once.
        SystemClock.sleep(5);
        a.tagHistory.getChildAt(1).performClick();
        assertEquals("Lipstick", shadowOf(a).getNextStartedActivity().getStringExtra("mTitle"));
        assertEquals(List.of("Lipstick", "mask"), tags(a));

        // Pending main-thread work runs before the delete, so the delete acts on the history as it
        // now stands.
        shadowOf(Looper.getMainLooper()).idle();
        a.btnDel.performClick();
        assertEquals(0, DbOperations.getAllSorted().size());
        assertEquals(0, a.tagHistory.getChildCount());
        assertEquals(View.GONE, a.llHistory.getVisibility());
    }

    @Test
    public void aBlankWordSearchesNothing() {
        SearchActivity a = open();
        // A word of only spaces counts as blank: no screen starts and the history stays empty.
        assertNull(search(a, "   "));
        assertTrue(DbOperations.getAllSorted().isEmpty());
    }
}
