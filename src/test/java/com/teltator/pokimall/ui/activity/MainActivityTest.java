/*
 * Tests the main screen. It covers switching tabs with the bottom bar and after recreation, deep
 * links to a product or category, the cart-count badges, events that change tabs, and the
 * forced-update dialog. Each test opens the screen with the same intent the splash would build,
 * and most destroy the controller at the end.
 */
package com.teltator.pokimall.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.teltator.pokimall.MallTest;
import com.teltator.pokimall.R;
import com.teltator.pokimall.bean.request.AddCartReq;
import com.teltator.pokimall.event.CartCountHolder;
import com.teltator.pokimall.event.LogoutEvent;
import com.teltator.pokimall.event.BackToShopEvent;
import com.teltator.pokimall.net.loding.ApiClient;
import com.teltator.pokimall.rx.JsonBodyFactory;
import com.teltator.pokimall.ui.fragment.main.mine.MineLoginRegisterFragment;
import com.teltator.pokimall.ui.fragment.main.mine.MineMineFragment;
import com.teltator.pokimall.ui.view.SingleNoticeDialogWithImage;
import com.teltator.pokimall.utils.CacheUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class MainActivityTest extends MallTest {
    /**
     * Index i is the bottom-bar button for pager page i; the tab assertions depend on this order.
     */
    private static final int[] TABS = {R.id.btn_main_bottom_1, R.id.btn_main_bottom_2, R.id.btn_main_bottom_3,
            R.id.btn_main_bottom_4, R.id.btn_main_bottom_5};

    /**
     * Idles the main looper after the click so posted work has run before the next assertion.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The intent the splash starts the main screen with, for these deep-link ids. */
    private static Intent link(int productId, int sortId) {
        Activity splash = Robolectric.buildActivity(Activity.class).get();
        MainActivity.launchWithIds(splash, productId, sortId);
        return shadowOf(splash).getNextStartedActivity();
    }

    private static ActivityController<MainActivity> open(int productId, int sortId) {
        // setup() runs create, start and resume, so deep-link handling has already run when this
        // returns.
        return Robolectric.buildActivity(MainActivity.class, link(productId, sortId)).setup();
    }

    /**
     * Assumes the fragment manager lists the tab fragments in pager order, so list index and tab
     * index match.
     */
    private static View onTab(MainActivity main, int tab, int id) {
        return main.getSupportFragmentManager().getFragments().get(tab).getView().findViewById(id);
    }

    @Test
    public void bottomBarSwitchesTheTabs() {
        ActivityController<MainActivity> main = open(0, 0);
        // Tabs are visited out of order, so each switch starts from a different page.
        for (int tab : new int[]{1, 4, 2, 3, 0}) {
            click(main.get().findViewById(TABS[tab]));
            assertEquals(tab, main.get().mainViewPager.getCurrentItem());
            TextView[] texts = {main.get().tvMainBottom1, main.get().tvMainBottom2, main.get().tvMainBottom3,
                    main.get().tvMainBottom4, main.get().tvMainBottom5};
            for (int i = 0; i < texts.length; i++) {
                // Exactly one label, the one for the current tab, may be selected.
                assertEquals(i == tab, texts[i].isSelected());
            }
        }
        // recreated (as a language change does), the bar marks the page the pager restores
        click(main.get().findViewById(TABS[4]));
        main.recreate();
        assertEquals(4, main.get().mainViewPager.getCurrentItem());
        assertTrue(main.get().tvMainBottom5.isSelected());
        assertFalse(main.get().tvMainBottom1.isSelected());
        main.destroy();
    }

    @Test
    public void deepLinkOpensTheProductOrTheCategoryList() {
        // A non-zero product id opens ProductActivity. A non-zero sort id with product 0 opens
        // ProductListActivity with an "id" extra. When both are 0, nothing is started.
        ActivityController<MainActivity> main = open(3, 0);
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(ProductActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("productId", 0));
        main.destroy();

        main = open(0, 21);
        next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(ProductListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(21, next.getIntExtra("id", 0));
        main.destroy();

        main = open(0, 0);
        assertNull(shadowOf(main.get()).getNextStartedActivity());
        // a later link reaches the running main screen as a new intent
        main.newIntent(link(5, 0));
        assertEquals(5, shadowOf(main.get()).getNextStartedActivity().getIntExtra("productId", 0));
        main.destroy();
    }

    @Test
    public void badgesShowTheCartCount() {
        Accounts.signIn("m3");
        // Two separate cart additions. Both badges are then expected to read "2".
        ApiClient.getApi().addMyCart(JsonBodyFactory.toJsonBody(new AddCartReq(2, 0, 0, 3))).blockingFirst();
        ApiClient.getApi().addMyCart(JsonBodyFactory.toJsonBody(new AddCartReq(7, 0, 0, 2))).blockingFirst();
        ActivityController<MainActivity> main = open(0, 0);
        TextView header = (TextView) onTab(main.get(), 0, R.id.btn_cart_num);
        // isShown needs the view and all its parents to be visible, so the test waits for both
        // badges to show.
        waitFor(() -> main.get().tvCircle.isShown() && header.isShown());
        assertEquals("2", main.get().tvCircle.getText().toString());
        assertEquals("2", header.getText().toString());

        // A count of zero must hide both the bottom badge and the home-tab header badge.
        EventBus.getDefault().post(new CartCountHolder(0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, main.get().tvCircle.getVisibility());
        assertEquals(View.GONE, header.getVisibility());

        // logging out on the account page clears the bottom badge too
        EventBus.getDefault().post(new CartCountHolder(2));
        shadowOf(Looper.getMainLooper()).idle();
        click(main.get().findViewById(TABS[4]));
        Fragment mine = main.get().getSupportFragmentManager().getFragments().get(4);
        waitFor(() -> mine.getChildFragmentManager().findFragmentById(R.id.parent) instanceof MineMineFragment);
        RecyclerView services = mine.getChildFragmentManager().findFragmentById(R.id.parent).getView()
                .findViewById(R.id.service_recycler_view);
        // Item 3 of the account page's service list is the logout entry; tv_right on its dialog
        // confirms.
        waitFor(() -> services.findViewHolderForAdapterPosition(3) != null);
        assertTrue(main.get().tvCircle.isShown());
        click(services.findViewHolderForAdapterPosition(3).itemView);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_right));
        assertEquals(View.GONE, main.get().tvCircle.getVisibility());
        main.destroy();
    }

    @Test
    public void shoppingEventsGoHomeAndAnInvalidUserOrLogoutShowsTheLogin() {
        ActivityController<MainActivity> main = open(0, 0);
        click(main.get().findViewById(TABS[3]));
        // A BackToShopEvent must bring the pager back to page 0 from page 3.
        EventBus.getDefault().post(new BackToShopEvent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, main.get().mainViewPager.getCurrentItem());

        // the categories tab asks for the cart count with a token the server does not know
        CacheUtils.putString("token", "stale-token");
        click(main.get().findViewById(TABS[1]));
        waitFor(() -> main.get().mainViewPager.getCurrentItem() == 4);
        Fragment mine = main.get().getSupportFragmentManager().getFragments().get(4);
        waitFor(() -> mine.getChildFragmentManager().findFragmentById(R.id.parent) instanceof MineLoginRegisterFragment);

        click(main.get().findViewById(TABS[0]));
        // LogoutEvent moves the pager from page 0 to the account page 4.
        EventBus.getDefault().post(new LogoutEvent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, main.get().mainViewPager.getCurrentItem());
        main.destroy();
    }

    @Test
    public void updateRequiredShowsTheUpdateDialogOnTheHomeTab() {
        // With this cached value, the main screen treats an update as required.
        CacheUtils.putString("app_date", "0");
        String store = "https://play.google.com/store/apps/details?id=com.teltator.pokimall";
        // Registers an activity for the store view intent so it resolves during the test.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(store)), browser);
        ActivityController<MainActivity> main = open(0, 0);
        Dialog dialog = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof SingleNoticeDialogWithImage).findFirst().get();
        assertEquals("A new version is available. Please update.",
                ((TextView) dialog.findViewById(R.id.tvContent)).getText().toString());
        click(dialog.findViewById(R.id.tvRight));
        assertEquals(store, shadowOf(main.get()).getNextStartedActivity().getDataString());
        // After the store page is started, the dialog is still showing, so this tap does not
        // dismiss it.
        assertTrue(dialog.isShowing());
        main.destroy();
    }
}
