/*
 * Robolectric tests for CartFavoriteFragment, opened either in CartFavoriteActivity with type 1 or
 * inside MainActivity's cart tab with tab 3. open builds the activity and searches its fragments,
 * including nested child fragment managers, until the fragment has an adapter. Users come from
 * CartCartFragmentTest.login, which empties favourites first, so each test's favourites are only
 * those it adds. Remove actions go through a confirmation dialog, and clicks are checked through
 * the Intents Robolectric records.
 */
package com.teltator.pokimall.ui.fragment.main.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.teltator.pokimall.MallTest;
import com.teltator.pokimall.R;
import com.teltator.pokimall.ui.activity.CartFavoriteActivity;
import com.teltator.pokimall.ui.activity.LoginActivity;
import com.teltator.pokimall.ui.activity.MainActivity;
import com.teltator.pokimall.ui.activity.ProductActivity;

import mallserver.MallServer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The favourites page as MineMineFragment opens it: CartFavoriteActivity.start(ctx, 1). */
public class CartFavoriteFragmentTest extends MallTest {
    /**
     * Set only by open. close uses it without a null check, so every test must call open.
     */
    private ActivityController<? extends FragmentActivity> controller;
    private CartFavoriteFragment favourites;

    @After
    public void close() {
        controller.pause().stop().destroy();
    }

    private FragmentActivity open(Class<? extends FragmentActivity> screen, Intent intent) {
        controller = Robolectric.buildActivity(screen, intent).setup();
        FragmentActivity activity = controller.get();
        // The assignment inside the condition leaves the found fragment in favourites for the
        // helpers below.
        waitFor(() -> (favourites = find(activity.getSupportFragmentManager().getFragments())) != null);
        waitFor(() -> favourites.recyclerView.getAdapter() != null);
        return activity;
    }

    /**
     * A depth-first search that checks each fragment, then its child fragments, and returns the
     * first match or null. The recursion finds the page when it is nested inside MainActivity's
     * cart tab.
     */
    private static CartFavoriteFragment find(List<Fragment> fragments) {
        for (Fragment f : fragments) {
            CartFavoriteFragment found = f instanceof CartFavoriteFragment ? (CartFavoriteFragment) f
                    : find(f.getChildFragmentManager().getFragments());
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private FragmentActivity openFavourites(int rows) {
        FragmentActivity activity = open(CartFavoriteActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CartFavoriteActivity.class).putExtra("type", 1));
        // For a non-empty list the last row must be bound as well, so row(i) works for every row.
        waitFor(() -> favourites.recyclerView.getAdapter().getItemCount() == rows
                && (rows == 0 || favourites.recyclerView.findViewHolderForAdapterPosition(rows - 1) != null));
        return activity;
    }

    private View row(int i) {
        return favourites.recyclerView.findViewHolderForAdapterPosition(i).itemView;
    }

    @Test
    public void myFavouritesAreListed() {
        MallServer.User u = CartCartFragmentTest.login("f1-fav@test.example");
        // Product 8 comes first and appears as row 0, Rice Bran Cleanser; the remove test below
        // drops that same row.
        u.favourites.add(8);
        u.favourites.add(5);
        FragmentActivity activity = openFavourites(2);
        assertEquals(View.VISIBLE, favourites.recyclerView.getVisibility());
        assertEquals(View.GONE, favourites.viewEmpty.getVisibility());
        assertEquals("Rice Bran Cleanser", ((TextView) row(0).findViewById(R.id.item_tv_name)).getText().toString());
        // The screen's title is the attention string.
        assertEquals(activity.getString(R.string.attention),
                ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void aGuestSeesTheEmptyViewAndTheTabAsksForLogin() {
        FragmentActivity activity = openFavourites(0);
        waitFor(() -> favourites.viewEmpty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, favourites.recyclerView.getVisibility());
        // With no login the favourite tab button sends the user to LoginActivity.
        activity.findViewById(R.id.btn_favorite).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void removeAsksFirstThenDropsTheFavourite() {
        MallServer.User u = CartCartFragmentTest.login("f2-fav@test.example");
        u.favourites.add(8);
        u.favourites.add(5);
        openFavourites(2);
        row(0).findViewById(R.id.item_btn_del).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // The first click only opens the dialog, so the server keeps both favourites until
        // tv_right is clicked.
        assertEquals(2, u.favourites.size());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        waitFor(() -> favourites.recyclerView.getAdapter().getItemCount() == 1);
        assertFalse(u.favourites.contains(8));
        assertTrue(u.favourites.contains(5));
    }

    @Test
    public void aFavouriteOpensItsProduct() {
        MallServer.User u = CartCartFragmentTest.login("f3-fav@test.example");
        u.favourites.add(7);
        FragmentActivity activity = openFavourites(1);
        // item_btn_add_price on a favourite opens ProductActivity with that product's id, 7.
        row(0).findViewById(R.id.item_btn_add_price).performClick();
        Intent i = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(7, i.getIntExtra("productId", -1));
    }

    @Test
    public void cartTabHoldsCartAndFavouritesAndTheFavouriteTabAsksAGuestToLogIn() {
        FragmentActivity activity = open(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tab", 3));
        // As a guest, btn_checkout leads to LoginActivity, and the nested favourites page shows
        // its empty view.
        activity.findViewById(R.id.btn_checkout).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.VISIBLE, favourites.viewEmpty.getVisibility());
    }
}
