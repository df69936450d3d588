/*
 * Tests where the splash screen sends the app on each start. It goes to the language screen on
 * first launch and to the main screen on later launches or deep links. It goes to the ad screen
 * when an ad file saved by the main screen exists. launch builds the splash as a launcher start or
 * from a link, records its version text, waits for it to finish, and returns the next intent
 * started on the application. One test makes the update check fail, to show that the splash still
 * moves on and keeps the cached app date.
 */
package com.teltator.pokimall.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.teltator.pokimall.MallTest;
import com.teltator.pokimall.R;
import com.teltator.pokimall.utils.CacheUtils;

import mallserver.MallServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

public class SplashActivityTest extends MallTest {
    /**
     * Set by each launch call, so it holds the version text of the splash shown last.
     */
    private String version;

    /** Launches the splash (with a deep link, or as the launcher) and returns the screen it starts. */
    private Intent launch(String link) {
        // A null link gives a MAIN intent with no data, as from the launcher; any link gives a
        // VIEW intent carrying that URI.
        Intent intent = new Intent(link == null ? Intent.ACTION_MAIN : Intent.ACTION_VIEW,
                link == null ? null : Uri.parse(link)).setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, intent).setup();
        version = ((TextView) splash.get().findViewById(R.id.tvVersion)).getText().toString();
        waitFor(splash.get()::isFinishing);
        splash.destroy();
        // Each call takes the next start recorded on the application's shadow, so repeated
        // launches in one test each read their own target.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void firstLaunchShowsTheVersionCachesAppDateAndGoesToLanguageWithTheIds() {
        Intent next = launch("pokimall://open?id=12&class=x");
        assertEquals("Version 1.0", version);
        assertEquals("1", CacheUtils.getString("app_date"));
        assertEquals(SetLanguageActivity.class.getName(), next.getComponent().getClassName());
        // a non-numeric id is no id
        assertEquals(12, next.getIntExtra("productId", -1));
        assertEquals(0, next.getIntExtra("sortId", -1));
    }

    @Test
    public void deepLinkGoesStraightToMainWithItsIds() {
        CacheUtils.putBoolean("first_launch", false);
        Intent next = launch("pokimall://open?id=7&class=21");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(7, next.getIntExtra("productId", -1));
        assertEquals(21, next.getIntExtra("sortId", -1));
    }

    @Test
    public void theAdTheMainScreenSavedIsShownOnTheNextStart() {
        CacheUtils.putBoolean("first_launch", false);
        assertEquals(MainActivity.class.getName(), launch(null).getComponent().getClassName());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        File ad = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "launch-ad.gif");
        // The main screen saves the ad file without blocking, so the test waits on the file before
        // destroying that screen.
        waitFor(() -> ad.length() == 66);
        main.destroy();
        assertEquals("launch-ad.gif", CacheUtils.getString("ad_name"));
        assertEquals(AdActivity.class.getName(), launch(null).getComponent().getClassName());
        // a deep link goes before the ad
        assertEquals(MainActivity.class.getName(), launch("pokimall://open?id=7").getComponent().getClassName());
        // With the file deleted the ad screen is skipped, although the cached ad name has not been
        // touched.
        ad.delete();
        assertEquals(MainActivity.class.getName(), launch(null).getComponent().getClassName());
    }

    @Test
    public void aFailedUpdateCheckStillMovesOnAndKeepsTheCachedAppDate() {
        // A known cached date lets the test see that a failed check leaves it as it was.
        CacheUtils.putString("app_date", "0");
        // The update check answers with status 500. The finally block then installs a handler
        // returning null, so the failure does not carry over to later tests.
        server.answer("mobile/verifyappupdate", q -> MallServer.reply(500, "down", null));
        try {
            // First launch is still set, so even after the error the splash goes to the language
            // screen.
            assertEquals(SetLanguageActivity.class.getName(), launch(null).getComponent().getClassName());
        } finally {
            server.answer("mobile/verifyappupdate", q -> null);
        }
        assertEquals("0", CacheUtils.getString("app_date"));
    }
}
