package com.teltator.pokimall;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.pokimall.config.RuntimeFlags;
import com.teltator.pokimall.config.UrlConfig;

import mallserver.MallServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

/**
 * Starts the mall server stand-in on 127.0.0.1 once per sandbox and points the app's setting at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class MallTest {
    protected static MallServer server;

    @Before
    public void pointAppAtServer() {
        // ButterKnife re-enables clicks from a main-looper post, which is lost when a test ends
        // right after a click: without this, every later click in the sandbox would be ignored.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // Process-wide state outlives a test in the sandbox: each test starts with a fresh bus and flags.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        RuntimeFlags.retryCount = 0;
        RuntimeFlags.lastResult = -1;
        if (server == null) {
            server = MallServer.start();
            UrlConfig.usdBaseUrl = server.usdBaseUrl();
            UrlConfig.cadBaseUrl = server.cadBaseUrl();
        }
    }

    /** Runs the main looper until the condition holds: the server's answers arrive from other threads. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached");
            }
            SystemClock.sleep(20);
        }
    }
}
