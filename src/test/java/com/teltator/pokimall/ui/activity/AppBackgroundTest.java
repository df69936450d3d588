/*
 * Checks that CreditAddActivity's countdown subscription, read by reflection, depends on whether
 * the whole process is in the foreground and not only on the activity's own stop. processIs
 * replaces the running-process list the shadowed ActivityManager reports, so it must be called
 * before the lifecycle step whose outcome depends on it. A round trip while in the foreground must
 * keep the same subscription object; stopping while in the background clears it, and coming back
 * creates a new one.
 */
package com.teltator.pokimall.ui.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.teltator.pokimall.MallTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;

public class AppBackgroundTest extends MallTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** What the system says of the app's process: foreground or background. */
    private void processIs(int importance) {
        // Only this one process is listed for the app's package, so the importance set here is the
        // only one the app can read back.
        ActivityManager.RunningAppProcessInfo p = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 1, null);
        p.importance = importance;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(p));
    }

    private static Object countdown(CreditAddActivity a) {
        return ReflectionHelpers.getField(a, "countdownDisposable");
    }

    @Test
    public void theCardPageCountdownStopsInTheBackgroundAndRestartsOnReturn() {
        ActivityController<CreditAddActivity> page = Robolectric.buildActivity(CreditAddActivity.class,
                new Intent(app, CreditAddActivity.class).putExtra("from", 1)).setup();
        CreditAddActivity a = page.get();
        Object running = countdown(a);
        assertNotNull(running);

        // To another screen of the app: the process stays in the foreground and the countdown runs on.
        processIs(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
        page.pause().stop().restart().start().resume();
        // assertSame checks identity, which proves the countdown was neither disposed nor replaced
        // by the round trip.
        assertSame(running, countdown(a));

        // IMPORTANCE_CACHED is a background level, so the stop that follows must clear the field
        // to null.
        processIs(ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED);
        page.pause().stop();
        assertNull(countdown(a));
        processIs(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
        page.restart().start().resume();
        assertNotNull(countdown(a));
        page.pause().stop().destroy();
    }
}
