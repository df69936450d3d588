/*
 * Robolectric tests for CartCartFragment inside CartFavoriteActivity opened with type 0. A
 * signed-in user's cart lives on MallServer, while a guest's rows live in the local DbOperations
 * table. The tests cover warehouse grouping and the group chosen in RuntimeFlags.selectedCartType,
 * totals and unit counts, plus and minus, delete and buy-later through a confirmation dialog,
 * merging guest rows on login, checkout and the verification-mail dialog, and the Intents that
 * clicks start. They also cover reloads on the CartAddedHolder, LogoutEvent and
 * CountryChangedEvent events. The static login and add helpers are shared with
 * CartFavoriteFragmentTest.
 */
package com.teltator.pokimall.ui.fragment.main.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltator.pokimall.MallTest;
import com.teltator.pokimall.ui.fragment.main.HomeFragmentTest;
import com.teltator.pokimall.R;
import com.teltator.pokimall.config.RuntimeFlags;
import com.teltator.pokimall.event.CountryChangedEvent;
import com.teltator.pokimall.event.LogoutEvent;
import com.teltator.pokimall.event.CartAddedHolder;
import com.teltator.pokimall.event.LoginHolder;
import com.teltator.pokimall.ui.activity.CartFavoriteActivity;
import com.teltator.pokimall.ui.activity.CheckoutActivity;
import com.teltator.pokimall.ui.activity.LoginActivity;
import com.teltator.pokimall.ui.activity.ProductActivity;
import com.teltator.pokimall.ui.activity.ProductListActivity;
import com.teltator.pokimall.utils.CacheUtils;
import com.teltator.pokimall.utils.PriceUtils;
import com.teltator.pokimall.utils.database.DbOperations;

import mallserver.MallServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;


/** The cart page as CartFavoriteActivity.start(ctx, 0) opens it. */
@Config(qualifiers = "h2400dp")
public class CartCartFragmentTest extends MallTest {
    /**
     * Kept so close can pause, stop and destroy the activity after each test. It stays null when a
     * test never called open.
     */
    private ActivityController<CartFavoriteActivity> controller;
    private CartFavoriteActivity activity;
    private CartCartFragment cart;

    @Before
    public void noGroupSelected() {
        // selectedCartType is static, so it is reset to -1 before each test. Otherwise a group
        // chosen by an earlier test would carry over; after a load the tests expect 1 or 2.
        RuntimeFlags.selectedCartType = -1;
    }

    @After
    public void close() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /** A user of the server with an empty cart, logged in through the cached token. */
    static MallServer.User login(String email) {
        // Clears cart, favourites and browsed after HomeFragmentTest.login. A second login with
        // the same email, as in the logout test, therefore starts from an empty cart again.
        MallServer.User u = HomeFragmentTest.login(email);
        synchronized (server) {
            u.cart.clear();
            u.favourites.clear();
            u.browsed.clear();
        }
        return u;
    }

    static MallServer.CartLine add(MallServer.User u, int product, int num) {
        MallServer.CartLine l = new MallServer.CartLine();
        l.tradid = product;
        l.num = num;
        // The id is 500 plus the number of lines already held, so the third line of a user gets
        // 502. Ids stay distinct only while lines are appended, never removed, before the next
        // add.
        l.cartid = 500 + u.cart.size();
        u.cart.add(l);
        return l;
    }

    /** Opens the cart tab and waits until it shows the given number of warehouse groups. */
    private void open(int groups) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, CartFavoriteActivity.class).putExtra("type", 0);
        controller = Robolectric.buildActivity(CartFavoriteActivity.class, intent).setup();
        activity = controller.get();
        waitFor(() -> (cart = (CartCartFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CartCartFragment).findFirst().orElse(null)) != null);
        // For a non-empty cart the last group must have a view holder, so group(i) can be read for
        // every group. For zero groups only the count is checked.
        waitFor(() -> cart.recyclerView.getAdapter() != null && cart.recyclerView.getAdapter().getItemCount() == groups
                && (groups == 0 || cart.recyclerView.findViewHolderForAdapterPosition(groups - 1) != null));
    }

    private View group(int i) {
        return cart.recyclerView.findViewHolderForAdapterPosition(i).itemView;
    }

    private View line(int group, int i) {
        RecyclerView lines = group(group).findViewById(R.id.recyclerView);
        // Each group holds its own nested list of lines, which can be bound later than the group
        // itself, hence the wait.
        waitFor(() -> lines.findViewHolderForAdapterPosition(i) != null);
        return lines.findViewHolderForAdapterPosition(i).itemView;
    }

    private void click(View v) {
        v.performClick();
        // waitFor with a condition that is already true is used only for what it processes before
        // its check. That gives work queued by the click a chance to run before the assertions.
        waitFor(() -> true);
    }

    private static void clickYes() {
        // The tv_right button of the newest dialog is the confirming choice in the delete,
        // buy-later and resend flows below.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
    }

    private String total(float price) {
        // Builds the expected tvTotalPrice text as currency code, a colon, then the formatted
        // price.
        return PriceUtils.getCurrencyCode() + ":" + PriceUtils.formatPrice(price);
    }

    private String items(int n) {
        return String.format(activity.getString(R.string.cart_items), n);
    }

    private Intent next() {
        // Pops the next started Intent, or null when there is none, which the tests check with
        // assertNull.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void loggedInCartIsGroupedByWarehouseWithTotalsHistoryAndYouMayLike() {
        MallServer.User u = login("c1-cart@test.example");
        // Product 8 forms the first warehouse group (type 1); products 7 and 5 form the second
        // (type 2). Product 8 costs 18, so 2 units give 36. cartCount counts lines (3), while
        // items counts units of the selected group (2).
        add(u, 8, 2);
        add(u, 7, 1);
        add(u, 5, 3);
        u.browsed.add(2);
        open(2);
        assertEquals(3, RuntimeFlags.cartCount);
        assertEquals(1, RuntimeFlags.selectedCartType);
        assertEquals(total(36f), cart.tvTotalPrice.getText().toString());
        assertEquals(items(2), cart.tvItem.getText().toString());
        // Product 2 was added to browsed, so the history list shows one entry.
        waitFor(() -> cart.historyRecyclerView.getAdapter().getItemCount() == 1);
        assertTrue(cart.recommendRecyclerView.getAdapter().getItemCount() > 0);
        assertEquals(View.VISIBLE, cart.llHistoryRecommend.getVisibility());

        // Selecting group 1 switches to type 2: 1 unit of product 7 plus 3 of product 5 total 53.5
        // across 4 units.
        click(group(1).findViewById(R.id.item_parent));
        assertEquals(2, RuntimeFlags.selectedCartType);
        assertEquals(total(53.5f), cart.tvTotalPrice.getText().toString());
        assertEquals(items(4), cart.tvItem.getText().toString());
    }

    @Test
    public void guestCartRowsArePricedByTheServer() {
        // With no login the cart is built from local rows, and the names and prices asserted below
        // come from the server's product data. History and recommendations stay hidden for a
        // guest.
        DbOperations.addEntry(8, 1, "PT", 2, 0, 0);
        DbOperations.addEntry(2, 3, "PT", 1, 0, 0);
        open(2);
        assertEquals(View.GONE, cart.llHistoryRecommend.getVisibility());
        assertEquals(total(36f), cart.tvTotalPrice.getText().toString());
        assertEquals("Silk Foundation 30 ml", ((TextView) line(1, 0).findViewById(R.id.item_tv_name)).getText().toString());
        assertEquals(PriceUtils.formatPrice(28f), ((TextView) line(1, 0).findViewById(R.id.item_tv_price)).getText().toString());
        assertEquals(2, RuntimeFlags.cartCount);
    }

    @Test
    public void plusRaisesTheQuantityOnTheServer() {
        MallServer.User u = login("c3-cart@test.example");
        MallServer.CartLine l = add(u, 8, 2);
        open(1);
        click(line(0, 0).findViewById(R.id.plusBtn));
        waitFor(() -> cart.tvItem.getText().toString().equals(items(3)));
        // The plus reaches the server's line object: 3 units of product 8 at 18 make 54.
        assertEquals(3, l.num);
        assertEquals(total(54f), cart.tvTotalPrice.getText().toString());
    }

    @Test
    public void guestMinusLowersTheLocalRow() {
        DbOperations.addEntry(8, 1, "PT", 3, 0, 0);
        open(1);
        // For a guest the minus changes the local row from 3 to 2 units, and the total becomes 36.
        click(line(0, 0).findViewById(R.id.minusBtn));
        assertEquals(2, DbOperations.findByKeys(8, "PT", 0).getProductNum());
        assertEquals(items(2), cart.tvItem.getText().toString());
        assertEquals(total(36f), cart.tvTotalPrice.getText().toString());
    }

    @Test
    public void deleteAsksFirstThenRemovesTheLine() {
        MallServer.User u = login("c4-cart@test.example");
        add(u, 8, 1);
        add(u, 7, 1);
        open(2);
        // The click only opens a confirmation dialog, so the server still holds both lines until
        // clickYes.
        click(line(0, 0).findViewById(R.id.item_check));
        assertEquals(2, u.cart.size());
        clickYes();
        waitFor(() -> cart.recyclerView.getAdapter().getItemCount() == 1);
        assertEquals(1, u.cart.size());
        assertEquals(7, u.cart.get(0).tradid);
        // Once product 8's group is gone, the remaining warehouse, type 2, becomes the selected
        // group.
        assertEquals(2, RuntimeFlags.selectedCartType);
        assertEquals(items(1), cart.tvItem.getText().toString());
    }

    @Test
    public void deletingTheLastLineShowsTheEmptyCart() {
        add(login("c4-last@test.example"), 8, 1);
        open(1);
        click(line(0, 0).findViewById(R.id.item_check));
        clickYes();
        waitFor(() -> cart.recyclerView.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, cart.viewEmpty.getVisibility());
    }

    @Test
    public void guestDeleteRemovesTheLocalRow() {
        DbOperations.addEntry(8, 1, "PT", 1, 0, 0);
        open(1);
        click(line(0, 0).findViewById(R.id.item_check));
        clickYes();
        waitFor(() -> cart.viewEmpty.getVisibility() == View.VISIBLE);
        // Deleting a guest's only row empties the local table and sets cartCount to 0.
        assertTrue(DbOperations.getAllEntries().isEmpty());
        assertEquals(0, RuntimeFlags.cartCount);
    }

    @Test
    public void buyLaterMovesTheLineToTheWishlist() {
        MallServer.User u = login("c5-cart@test.example");
        add(u, 8, 1);
        add(u, 5, 1);
        open(2);
        click(line(0, 0).findViewById(R.id.item_buy_later));
        clickYes();
        waitFor(() -> cart.recyclerView.getAdapter().getItemCount() == 1);
        assertEquals(1, u.cart.size());
        // The line moves from the server cart to favourites, and the favourites fragment in the
        // same activity shows it.
        assertTrue(u.favourites.contains(8));
        CartFavoriteFragment favourites = (CartFavoriteFragment) activity.getSupportFragmentManager().getFragments()
                .stream().filter(f -> f instanceof CartFavoriteFragment).findFirst().get();
        waitFor(() -> favourites.recyclerView.getAdapter().getItemCount() == 1);
    }

    @Test
    public void guestBuyLaterGoesToLogin() {
        DbOperations.addEntry(8, 1, "PT", 1, 0, 0);
        open(1);
        click(line(0, 0).findViewById(R.id.item_buy_later));
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        // A guest is sent to LoginActivity and the local row is kept.
        assertEquals(1, DbOperations.getAllEntries().size());
    }

    @Test
    public void loginMergesTheGuestRowsAndEmptiesTheLocalTable() {
        // Local rows: product 8 with 2 units and product 7 with 1. The server already has product
        // 8 with 1 unit.
        DbOperations.addEntry(8, 1, "PT", 2, 0, 0);
        DbOperations.addEntry(7, 2, "PT", 1, 0, 0);
        open(2);
        MallServer.User u = login("c6-cart@test.example");
        add(u, 8, 1);
        // The posted LoginHolder makes the fragment send the guest rows and empty the local table.
        // Product 8 ends up as a single server line of 1 + 2 = 3 units, and product 7 is added as
        // a second line.
        EventBus.getDefault().post(new LoginHolder(null));
        waitFor(() -> DbOperations.getAllEntries().isEmpty() && cart.llHistoryRecommend.getVisibility() == View.VISIBLE);
        assertEquals(2, u.cart.size());
        assertEquals(3, u.cart.get(0).num);
        waitFor(() -> cart.tvItem.getText().toString().equals(items(3)));
    }

    @Test
    public void checkoutStartsForTheSelectedWarehouse() {
        MallServer.User u = login("c7-cart@test.example");
        // With verified "0" the buy button goes straight to checkout; the next test shows "1" gets
        // the resend dialog instead. The id extra is the warehouse type of product 7's group, 2.
        u.verified = "0";
        add(u, 7, 1);
        open(1);
        click(cart.btnBuy);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent i = next();
        assertEquals(CheckoutActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(2, i.getIntExtra("id", -1));
    }

    @Test
    public void unverifiedEmailGetsTheResendDialog() {
        MallServer.User u = login("c7-unverified@test.example");
        u.verified = "1";
        add(u, 7, 1);
        open(1);
        // The mail count is taken before the click, so confirming the dialog must add exactly one
        // mail. No activity may be started.
        int mails = server.mails.size();
        click(cart.btnBuy);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_right) != null);
        clickYes();
        waitFor(() -> server.mails.size() == mails + 1);
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tvContent) != null);
        assertEquals(activity.getString(R.string.verification_email_sent),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvContent)).getText().toString());
        assertNull(next());
    }

    @Test
    public void aLineOverTenBlocksCheckoutAndAGuestGoesToLogin() {
        MallServer.User u = login("c7-over10@test.example");
        u.verified = "0";
        // 11 units of one line show the pd_buy_more_than tip. The buy button then starts nothing
        // within one second of wall-clock time.
        add(u, 8, 11);
        open(1);
        assertEquals(activity.getString(R.string.pd_buy_more_than),
                ((TextView) line(0, 0).findViewById(R.id.item_tv_tip)).getText().toString());
        click(cart.btnBuy);
        long until = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > until);
        assertNull(next());

        // An empty cached token makes the next buy click send the user to LoginActivity.
        CacheUtils.putString("token", "");
        click(cart.btnBuy);
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void addOnZoneOpensTheProductListOfTheWarehouse() {
        MallServer.User u = login("c8-cart@test.example");
        add(u, 7, 1);
        open(1);
        View mustHave = group(0).findViewById(R.id.rlMustHave);
        assertEquals(View.VISIBLE, mustHave.getVisibility());
        // The add-on button opens ProductListActivity with mType 5, that title, and the group's
        // warehouse id 2.
        click(group(0).findViewById(R.id.btn_product_list));
        Intent i = next();
        assertEquals(ProductListActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(5, i.getIntExtra("mType", -1));
        assertEquals("凑单专场", i.getStringExtra("mTitle"));
        assertEquals(2, i.getIntExtra("id", -1));
    }

    @Test
    public void productOpensFromTheCartLineTheSetAndTheHistory() {
        MallServer.User u = login("c9-cart@test.example");
        add(u, 2, 1);
        MallServer.CartLine set = add(u, 1, 1);
        // The second line is set up with tradetype "ZH" and paramid 101. As asserted, its
        // item_btn_del opens product 1 and its item_btn_wait_buy opens product 2.
        set.tradetype = "ZH";
        set.paramid = 101;
        u.browsed.add(5);
        open(1);
        click(line(0, 0).findViewById(R.id.item_ll_normal_product));
        assertEquals(2, next().getIntExtra("productId", -1));
        click(line(0, 1).findViewById(R.id.item_btn_del));
        assertEquals(1, next().getIntExtra("productId", -1));
        click(line(0, 1).findViewById(R.id.item_btn_wait_buy));
        assertEquals(2, next().getIntExtra("productId", -1));
        waitFor(() -> cart.historyRecyclerView.findViewHolderForAdapterPosition(0) != null);
        click(cart.historyRecyclerView.findViewHolderForAdapterPosition(0).itemView);
        Intent i = next();
        assertEquals(ProductActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(5, i.getIntExtra("productId", -1));
        waitFor(() -> cart.recommendRecyclerView.findViewHolderForAdapterPosition(0) != null);
        click(cart.recommendRecyclerView.findViewHolderForAdapterPosition(0).itemView);
        int liked = next().getIntExtra("productId", -1);
        // A recommendation may be any server product other than product 5, which was browsed.
        assertTrue(liked != 5 && server.products.containsKey(liked));
    }

    @Test
    public void plusStopsAtTheStockOfTheOption() {
        MallServer.User u = login("stock-cart@test.example");
        MallServer.CartLine l = add(u, 6, 4);
        // The test expects option 602 of product 6 to allow at most 4 units. The plus keeps 4 and
        // shows the pd_buy_limit_tip toast.
        l.paramid = 602;
        open(1);
        click(line(0, 0).findViewById(R.id.plusBtn));
        assertEquals(4, l.num);
        assertEquals(activity.getString(R.string.pd_buy_limit_tip),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvToast)).getText().toString());
    }

    @Test
    public void anInvalidUserLogoutAndACountryChangeReloadTheCart() {
        MallServer.User u = login("logout-cart@test.example");
        add(u, 8, 1);
        open(1);
        // The server now refuses the cached token. CartAddedHolder triggers a reload whose refused
        // answers empty the cart and clear the cached token.
        u.token = "signed-in-elsewhere";
        EventBus.getDefault().post(new CartAddedHolder(8));
        // the cart and its history both come back refused and each drops the cached token: both are handled before the next login
        waitForAnswers();
        assertEquals(View.VISIBLE, cart.viewEmpty.getVisibility());
        assertEquals(0, cart.recyclerView.getAdapter().getItemCount());
        assertEquals("", CacheUtils.getString("token"));

        // Logging in again caches a valid token and empties the server cart, so product 8 is added
        // once more.
        login("logout-cart@test.example");
        add(u, 8, 1);
        EventBus.getDefault().post(new CartAddedHolder(8));
        waitFor(() -> cart.recyclerView.getAdapter().getItemCount() == 1);
        CacheUtils.putString("token", "");
        EventBus.getDefault().post(new LogoutEvent());
        waitFor(() -> cart.viewEmpty.getVisibility() == View.VISIBLE);
        assertEquals(0, cart.recyclerView.getAdapter().getItemCount());
        assertEquals(0, RuntimeFlags.cartCount);

        DbOperations.addEntry(7, 2, "PT", 1, 0, 0);
        // Only a guest row of product 7 (type 2) remains, while the selection is forced to 1. The
        // reload after the country change moves the selection to 2.
        RuntimeFlags.selectedCartType = 1;
        EventBus.getDefault().post(new CountryChangedEvent());
        waitFor(() -> cart.recyclerView.getAdapter().getItemCount() == 1);
        assertEquals(2, RuntimeFlags.selectedCartType);
    }
}
