/*
 * Tests the home tab of the main screen against the test server's seeded home data. openHome
 * builds MainActivity and keeps its HomeFragment. feed finds a tab's list through the pager's
 * fragment tag once it has rows. row lays out one row even while later answers refill the list.
 * Row positions are computed from the sizes of seed arrays, so changing the seed moves them.
 * login, shown and dialog let tests reach the server cart, the coupon pop-up and the order notice.
 */
package com.teltator.pokimall.ui.fragment.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.teltator.pokimall.MallTest;
import com.teltator.pokimall.R;
import com.teltator.pokimall.event.ColorChangeEvent;
import com.teltator.pokimall.event.message.CouponNoticeEvent;
import com.teltator.pokimall.ui.activity.CouponActivity;
import com.teltator.pokimall.ui.activity.LoginActivity;
import com.teltator.pokimall.ui.activity.MainActivity;
import com.teltator.pokimall.ui.activity.ProductActivity;
import com.teltator.pokimall.ui.activity.ProductListActivity;
import com.teltator.pokimall.ui.activity.SaleSpikeActivity;
import com.teltator.pokimall.ui.activity.SearchActivity;
import com.teltator.pokimall.ui.activity.barcode.QRCodeActivity;
import com.teltator.pokimall.ui.view.CouponNoticeDialog;
import com.teltator.pokimall.ui.view.NoticeDialog253;
import com.teltator.pokimall.ui.view.ShowImageNoticeDialog;
import com.teltator.pokimall.utils.CacheUtils;
import com.teltator.pokimall.utils.database.DbOperations;

import mallserver.MallServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.UUID;

public class HomeFragmentTest extends MallTest {
    /**
     * Set by openHome; a test that calls openHome again replaces both this and home.
     */
    private MainActivity activity;
    private HomeFragment home;

    /** A server user of this test, logged in the way the login screen leaves it: its token cached. */
    public static MallServer.User login(String email) {
        MallServer.User u;
        // Holding the server's lock keeps the lookup, the id choice and the insert together, so no
        // other holder of that lock adds a user in between.
        synchronized (server) {
            u = server.user(email);
            if (u == null) {
                u = new MallServer.User();
                // Ids count on from the users already stored: with two users present, the new one
                // gets id 3.
                u.id = server.users.size() + 1;
                u.email = email;
                u.password = "secret1";
                server.users.put(u.id, u);
            }
            // A fresh token on each call, even for an existing user, so the cached token always
            // matches the server's current one.
            u.token = UUID.randomUUID().toString();
        }
        CacheUtils.putString("token", u.token);
        return u;
    }

    private void openHome() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The last HomeFragment found is kept; if none is attached, home keeps whatever value it
        // had before.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                home = (HomeFragment) f;
            }
        }
    }

    /** The feed of tab 0 (BM) or 1 (RBXH), once the server's answer fills it. */
    private RecyclerView feed(int tab) {
        RecyclerView[] rv = new RecyclerView[1];
        waitFor(() -> {
            Fragment f = home.getChildFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.tab_viewpager + ":" + tab);
            // A page not made yet, or without a view, counts as not ready, and the check runs
            // again.
            rv[0] = f == null || f.getView() == null ? null : f.getView().findViewById(R.id.recyclerView);
            return rv[0] != null && rv[0].getAdapter() != null && rv[0].getAdapter().getItemCount() > 0;
        });
        return rv[0];
    }

    private static View row(RecyclerView rv, int position) {
        // a later answer of the home page refills the feed and drops the rows laid out so far
        waitForAnswers();
        rv.scrollToPosition(position);
        // asked again until the row is laid out, as a refill can come between the scroll and its layout
        waitFor(() -> {
            boolean shown = rv.findViewHolderForAdapterPosition(position) != null;
            if (!shown) {
                rv.scrollToPosition(position);
            }
            return shown;
        });
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private Intent next() {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static int size(String area, String key) {
        // Counts one array in the seed's home section for an area, such as BM's cateParms, which
        // fixes where later rows sit.
        return server.seed.getAsJsonObject("home").getAsJsonObject(area).getAsJsonArray(key).size();
    }

    @Test
    public void feedOfEachAreaShowsTheSeedBlocks() {
        openHome();
        RecyclerView bm = feed(0);
        // banner, icons, ads 4/5/6, ads 7/11/8, seckill, ad 9, categories, the floors, brands, recommend title
        int headers = 13 + size("BM", "cateParms");
        assertEquals(headers + size("BM", "recommend"), bm.getAdapter().getItemCount());
        // Every header row is laid out in turn, so each block binds at least once before the first
        // product is checked.
        for (int i = 0; i < headers; i++) {
            row(bm, i);
        }
        View first = row(bm, headers);
        // The expected name ends in a newline, so the match includes it.
        assertEquals("Velvet Matte Lipstick\n", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());

        home.smartTabLayout.getTabAt(1).performClick();
        RecyclerView rbxh = feed(1);
        assertEquals(13 + size("RBXH", "cateParms") + size("RBXH", "recommend"), rbxh.getAdapter().getItemCount());
    }

    @Test
    public void tilesOpenWhatTheyPointTo() {
        openHome();
        RecyclerView bm = feed(0);
        // The first row after the headers is the first recommended product, whose click opens
        // product 1.
        row(bm, 13 + size("BM", "cateParms")).findViewById(R.id.ll_product_area).performClick();
        Intent product = next();
        assertEquals(ProductActivity.class.getName(), product.getComponent().getClassName());
        assertEquals(1, product.getIntExtra("productId", 0));

        // Row 1's block holds its own RecyclerView, whose rows need their own layout wait before
        // they can be clicked.
        RecyclerView icons = row(bm, 1).findViewById(R.id.recyclerView);
        waitFor(() -> icons.findViewHolderForAdapterPosition(0) != null);
        icons.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_parent).performClick();
        Intent list = next();
        assertEquals(ProductListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(11, list.getIntExtra("id", 0));
        assertEquals(1, list.getIntExtra("mType", 0));

        // the brand floor shows its brands without prices, and a brand shows its image
        RecyclerView brands = row(bm, 11 + size("BM", "cateParms")).findViewById(R.id.recyclerView);
        waitFor(() -> brands.findViewHolderForAdapterPosition(0) != null);
        View brand = brands.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.GONE, brand.findViewById(R.id.item_tv_price).getVisibility());
        brand.findViewById(R.id.item_parent).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShowImageNoticeDialog);
        // A brand click shows only the image dialog and starts no screen.
        assertEquals(null, next());

        // The spike image in row 8 opens the sale page with area BM and sale 3 as extras.
        row(bm, 8).findViewById(R.id.spkie_img15).performClick();
        Intent spike = next();
        assertEquals(SaleSpikeActivity.class.getName(), spike.getComponent().getClassName());
        assertEquals("BM", spike.getStringExtra("area"));
        assertEquals(3, spike.getIntExtra("saleId", 0));
    }

    @Test
    public void quickAddAsGuestGoesToTheLocalCart() {
        openHome();
        RecyclerView bm = feed(0);
        // the second recommended product (id 2) has no params and is in stock
        row(bm, 14 + size("BM", "cateParms")).findViewById(R.id.img_cart).performClick();
        // A guest add lands in the local database, not on the server.
        waitFor(() -> DbOperations.getAllEntries().size() == 1);
        assertEquals(2, DbOperations.getAllEntries().get(0).getProductId());
    }

    @Test
    public void quickAddLoggedInGoesToTheServerCart() {
        MallServer.User u = login("h3-cart@test.example");
        openHome();
        RecyclerView bm = feed(0);
        row(bm, 14 + size("BM", "cateParms")).findViewById(R.id.img_cart).performClick();
        waitFor(() -> u.cart.size() == 1);
        assertEquals(2, u.cart.get(0).tradid);
        // A logged-in add must not also write the local cart.
        assertTrue(DbOperations.getAllEntries().isEmpty());
    }

    /** The showing dialog of this type on the screen opened last. */
    private Dialog shown(Class<?> type) {
        Dialog d = null;
        for (Dialog x : ShadowDialog.getShownDialogs()) {
            // Only dialogs whose base context is the current activity count, so dialogs left over
            // from an earlier openHome in the same test are skipped.
            boolean mine = ((ContextWrapper) x.getContext()).getBaseContext() == activity;
            // The loop keeps the last match, so the most recently shown dialog of the type wins.
            d = mine && type.isInstance(x) && x.isShowing() ? x : d;
        }
        return d;
    }

    private Dialog dialog(Class<?> type) {
        waitFor(() -> shown(type) != null);
        // shown is called once more after the wait, because the condition's result is not kept.
        return shown(type);
    }

    @Test
    public void couponPopUpLeadsToClaimingTheCoupon() {
        MallServer.User u = login("h4-coupon@test.example");
        openHome();
        Dialog popUp = dialog(CouponNoticeDialog.class);
        popUp.findViewById(R.id.confirm).performClick();
        // For a logged-in user, confirm both closes the pop-up and opens the coupon page.
        assertFalse(popUp.isShowing());
        Intent coupons = next();
        assertEquals(CouponActivity.class.getName(), coupons.getComponent().getClassName());

        CouponActivity page = Robolectric.buildActivity(CouponActivity.class, coupons).setup().get();
        RecyclerView wait = (RecyclerView) page.findViewById(R.id.recyclerView_wait);
        waitFor(() -> wait.findViewHolderForAdapterPosition(0) != null);
        // Claiming the first waiting coupon must add coupon 1 to the server user's list.
        wait.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_btn).performClick();
        waitFor(() -> u.coupons.size() == 1);
        assertEquals(1, u.coupons.get(0).couponId);
    }

    @Test
    public void couponPopUpSendsAGuestToLoginAndCloseDropsTheCoupon() {
        openHome();
        dialog(CouponNoticeDialog.class).findViewById(R.id.confirm).performClick();
        // A guest who confirms is sent to the login screen instead of the coupon page.
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());

        openHome();
        Dialog popUp = dialog(CouponNoticeDialog.class);
        popUp.findViewById(R.id.cancel).performClick();
        assertFalse(popUp.isShowing());
        // Posting the coupon event again must not bring back a pop-up the user closed.
        EventBus.getDefault().post(new CouponNoticeEvent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, shown(CouponNoticeDialog.class));
    }

    @Test
    public void orderExceptionNoticeShowsAndGotItMarksItRead() {
        MallServer.User u = login("h5-notice@test.example");
        JsonObject notice = new JsonObject();
        notice.addProperty("orderid", "H5-1");
        notice.addProperty("popuptype", "3");
        notice.addProperty("sendtime", "2024-05-01 10:00:00");
        // The notice starts with isread 1 and is shown; pressing the second button must set it to
        // 0 in the server's copy.
        notice.addProperty("isread", "1");
        synchronized (server) {
            u.notices.add(notice);
        }
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName("com.teltator.pokimall", MainActivity.class.getName());
        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        // Before the screen opens, the running task list is set to report MainActivity on top.
        shadowOf(am).setTasks(Collections.singletonList(top));
        openHome();
        Dialog shown = dialog(NoticeDialog253.class);
        assertTrue(((TextView) shown.findViewById(R.id.tv_content)).getText().toString().contains("H5-1"));
        shown.findViewById(R.id.btn_2).performClick();
        waitFor(() -> "0".equals(notice.get("isread").getAsString()));
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void headerShortcutsOpenSearchScanAndCart() {
        openHome();
        activity.findViewById(R.id.btn_search).performClick();
        assertEquals(SearchActivity.class.getName(), next().getComponent().getClassName());
        // The looper is idled between clicks, so work posted by one click runs before the next
        // button is used.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btn_scanning).performClick();
        assertEquals(QRCodeActivity.class.getName(), next().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();
        TextView cartButton = activity.findViewById(R.id.avatar_view);
        assertEquals(activity.getString(R.string.main_cart), cartButton.getText().toString());
        cartButton.performClick();
        Intent cart = next();
        assertEquals(MainActivity.class.getName(), cart.getComponent().getClassName());
        // The cart shortcut reopens MainActivity on tab 3 rather than opening a separate cart
        // screen.
        assertEquals(3, cart.getIntExtra("tab", 0));
    }

    @Test
    public void headerColourFollowsOnlyTheShownTab() {
        openHome();
        feed(0);
        // The header view's paint is private, so it is read by reflection to get the drawn colour.
        Paint paint = ReflectionHelpers.getField(home.changeColorView, "paint");
        int white = activity.getColor(R.color.white), primary = activity.getColor(R.color.colorPrimary);
        assertEquals(white, paint.getColor());
        // An event for RBXH while the BM tab shows leaves the header white; only an event for BM
        // turns it to the primary colour.
        EventBus.getDefault().post(new ColorChangeEvent(R.color.colorPrimary, "RBXH", "", ""));
        assertEquals(white, paint.getColor());
        EventBus.getDefault().post(new ColorChangeEvent(R.color.colorPrimary, "BM", "", ""));
        assertEquals(primary, paint.getColor());
    }

    @Test
    public void guestFeedMarksLocalCartAndSendsProductsWithParamsToTheirPage() {
        // A local cart entry is stored before the screen opens; the row for product 2 then shows
        // the enabled cart icon.
        DbOperations.addEntry(2, 3, "PT", 1, 0, 0);
        openHome();
        RecyclerView bm = feed(0);
        int first = 13 + size("BM", "cateParms");
        ImageView cart = row(bm, first + 1).findViewById(R.id.img_cart);
        assertEquals(R.drawable.icon_cart_enable, shadowOf(cart.getDrawable()).getCreatedFromResId());
        // Product 1 has params, so its cart button opens its product page instead of adding, and
        // the single local entry is left as it was.
        row(bm, first).findViewById(R.id.img_cart).performClick();
        Intent product = next();
        assertEquals(ProductActivity.class.getName(), product.getComponent().getClassName());
        assertEquals(1, product.getIntExtra("productId", 0));
        assertEquals(1, DbOperations.getAllEntries().size());
    }
}
