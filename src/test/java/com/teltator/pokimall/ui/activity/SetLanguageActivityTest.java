/*
 * Tests the language and country screen in two forms. On first run, Next carries the product and
 * sort ids on to the main screen. On a later visit, Back shows instead and the chosen language is
 * sent to the server for a signed-in user. The test object registers itself on the event bus only
 * around a country click and counts the country events it receives. Each click idles the main
 * looper, so text set by a language change can be read at once, including on a main screen left
 * open behind.
 */
package com.teltator.pokimall.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.teltator.pokimall.MallTest;
import com.teltator.pokimall.R;
import com.teltator.pokimall.config.UrlConfig;
import com.teltator.pokimall.event.CountryChangedEvent;
import com.teltator.pokimall.utils.CacheUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

public class SetLanguageActivityTest extends MallTest {
    /**
     * Starts at zero in each test, because JUnit makes a new instance of the class for every test
     * method.
     */
    private int countryEvents;

    /**
     * The event bus calls this on delivery; the bus only finds subscriber methods that are public.
     */
    @Subscribe
    public void on(CountryChangedEvent event) {
        countryEvents++;
    }

    private static void click(ActivityController<?> screen, int id) {
        screen.get().findViewById(id).performClick();
        // Idling after the click runs posted work, such as recreating screens after a language
        // switch, before the caller checks any text.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(ActivityController<?> screen, int id) {
        return ((TextView) screen.get().findViewById(id)).getText().toString();
    }

    /** The title of a tab of the main screen's home page. */
    private static String homeTab(MainActivity main, int tab) {
        return ((TextView) ((SmartTabLayout) main.findViewById(R.id.smart_tab_layout)).getTabAt(tab)).getText().toString();
    }

    @Test
    public void firstRunPicksLanguageAndCountryAndNextCarriesTheIdsToMain() {
        ActivityController<MainActivity> open = Robolectric.buildActivity(MainActivity.class).setup();
        // The ids 12 and 34 go in here and must come back as productId and sortId on the intent
        // that Next fires.
        SetLanguageActivity.launchWithIds(open.get(), 12, 34);
        Intent intent = shadowOf(open.get()).getNextStartedActivity();
        ActivityController<SetLanguageActivity> screen = Robolectric.buildActivity(SetLanguageActivity.class, intent).setup();
        assertEquals(View.GONE, screen.get().findViewById(R.id.btnBack).getVisibility());

        click(screen, R.id.rb_simple);
        assertEquals("JT", CacheUtils.getString("language"));
        assertEquals("国家和语言", text(screen, R.id.tvTitle));
        assertEquals("美国", text(screen, R.id.btnAmerica));
        // the open main screen is recreated in the new language
        assertEquals("首页", text(open, R.id.tv_main_bottom_1));
        assertEquals("北美库存", homeTab(open.get(), 0));

        // Registering only around the Canada click limits the count to that click's events, so
        // exactly one is expected.
        EventBus.getDefault().register(this);
        click(screen, R.id.btnCanada);
        EventBus.getDefault().unregister(this);
        assertEquals(1, countryEvents);
        assertEquals(UrlConfig.cadBaseUrl, UrlConfig.getBaseUrl());

        click(screen, R.id.btnNext);
        Intent next = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(12, next.getIntExtra("productId", 0));
        assertEquals(34, next.getIntExtra("sortId", 0));
        // The first-launch flag is read with true as its default, so only a stored false passes.
        assertFalse(CacheUtils.getBoolean("first_launch", true));
        assertTrue(screen.get().isFinishing());
        screen.destroy();
        open.destroy();
    }

    @Test
    @Config(qualifiers = "zh-rTW")
    public void aTraditionalChineseDeviceStartsInTraditionalChinese() {
        ActivityController<SetLanguageActivity> screen = Robolectric.buildActivity(SetLanguageActivity.class).setup();
        assertTrue(((RadioButton) screen.get().findViewById(R.id.rb_traditional)).isChecked());
        assertEquals("FT", CacheUtils.getString("language"));
        screen.destroy();
    }

    @Test
    public void laterVisitShowsBackAndTellsTheServerTheLanguage() {
        // With the first-launch flag cleared, the screen shows its later-visit form: Next hidden,
        // Back shown.
        CacheUtils.putBoolean("first_launch", false);
        String email = Accounts.signIn("l2").getEmailAddress();
        ActivityController<SetLanguageActivity> screen = Robolectric.buildActivity(SetLanguageActivity.class).setup();
        assertEquals(View.GONE, screen.get().findViewById(R.id.btnNext).getVisibility());
        assertTrue(((RadioButton) screen.get().findViewById(R.id.rb_english)).isChecked());

        click(screen, R.id.rb_traditional);
        // The server copy of the user changes only after the request completes, hence the wait
        // before its language is read.
        waitFor(() -> "FT".equals(server.user(email).language));
        assertEquals("國家和語言", text(screen, R.id.tvTitle));
        // A main screen built after the change shows its second home tab in traditional Chinese,
        // so the choice outlasts this screen.
        assertEquals("日本庫存", homeTab(Robolectric.buildActivity(MainActivity.class).setup().get(), 1));

        click(screen, R.id.btnBack);
        assertTrue(screen.get().isFinishing());
        screen.destroy();
    }
}
