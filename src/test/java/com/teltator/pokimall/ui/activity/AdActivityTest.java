/*
 * Tests the launch-ad screen. open writes a GIF resource into the external cache directory, stores
 * only its file name under the "ad_name" cache key and builds AdActivity. The first test samples
 * the skip button text on every poll of waitFor until the screen finishes, to capture the
 * countdown. The second test checks that back is ignored, that skip leaves at once, and that a
 * missing file makes the screen finish during setup.
 */
package com.teltator.pokimall.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.teltator.pokimall.MallTest;
import com.teltator.pokimall.R;
import com.teltator.pokimall.utils.CacheUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class AdActivityTest extends MallTest {
    /** Puts the stand-in's launch ad where the main screen saves it, and opens the ad screen. */
    private static ActivityController<AdActivity> open(boolean withFile) throws Exception {
        // Both tests use this same path, so a file written by one open call is still there for the
        // next call unless it is deleted.
        File ad = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "launch-ad.gif");
        if (withFile) {
            // With withFile false nothing is written, but ad_name is still set, so the screen is
            // pointed at a file name that may not exist.
            try (InputStream in = mallserver.MallServer.class.getResourceAsStream("launch-ad.gif")) {
                Files.write(ad.toPath(), in.readAllBytes());
            }
        }
        CacheUtils.putString("ad_name", ad.getName());
        return Robolectric.buildActivity(AdActivity.class).setup();
    }

    @Test
    public void countsTheAdsSecondsDownThenGoesToMain() throws Exception {
        ActivityController<AdActivity> ad = open(true);
        TextView skip = ad.get().findViewById(R.id.btn_skip);
        List<String> shown = new ArrayList<>();
        waitFor(() -> {
            // Records a text only when it differs from the last one recorded, because polling sees
            // each value many times. For example, "Skip 2" read five times in a row is stored
            // once.
            if (shown.isEmpty() || !shown.get(shown.size() - 1).equals(skip.getText().toString())) {
                shown.add(skip.getText().toString());
            }
            return ad.get().isFinishing();
        });
        assertEquals("[Skip 2, Skip 1, Skip 0]", shown.toString());
        assertEquals(MainActivity.class.getName(), shadowOf(ad.get()).getNextStartedActivity().getComponent().getClassName());
        ad.destroy();
    }

    @Test
    public void backIsIgnoredAndSkipOrAMissingFileGoToMainAtOnce() throws Exception {
        ActivityController<AdActivity> ad = open(true);
        ad.get().onBackPressed();
        assertFalse(ad.get().isFinishing());
        ad.get().findViewById(R.id.btn_skip).performClick();
        assertTrue(ad.get().isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(ad.get()).getNextStartedActivity().getComponent().getClassName());
        ad.destroy();

        // The earlier open(true) left the GIF on disk; without this delete, open(false) would find
        // it and the screen would not finish.
        new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "launch-ad.gif").delete();
        ActivityController<AdActivity> none = open(false);
        assertTrue(none.get().isFinishing());
        none.destroy();
    }
}
