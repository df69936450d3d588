package com.teltator.pokimall;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import butterknife.internal.DebouncingOnClickListener;

import com.bumptech.glide.Glide;
import com.teltator.pokimall.config.RuntimeFlags;
import com.teltator.pokimall.config.UrlConfig;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import mallserver.MallServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/**
 * Starts the mall server stand-in on 127.0.0.1 once per sandbox and points the app's setting at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class MallTest {
    protected static MallServer server;
    /** The app's requests under way: each runs as a task on Rx's io scheduler that hands the answer to the main looper before it ends. */
    private static final AtomicInteger requests = new AtomicInteger();

    @Before
    public void pointAppAtServer() {
        // ButterKnife re-enables clicks from a main-looper post, which is lost when a test ends
        // right after a click: without this, every later click in the sandbox would be ignored.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // Process-wide state outlives a test in the sandbox: each test starts with a fresh bus and flags.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        RuntimeFlags.cartCount = 0;
        RuntimeFlags.selectedCartType = -1;
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.from(task -> {
            requests.incrementAndGet();
            io.scheduleDirect(() -> {
                try {
                    task.run();
                } finally {
                    requests.decrementAndGet();
                }
            });
        }));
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

    /** Runs the main looper until every request the app sent is answered and its answer handled. */
    protected static void waitForAnswers() {
        waitFor(() -> requests.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /**
     * What is still under way when a test ends would be handled in the next one: an answer drops the token that
     * test cached, an image lays out a screen of this test while the next one's application is not yet made.
     */
    @After
    public void finishWhatIsUnderWay() {
        Object images = ReflectionHelpers.getField(ReflectionHelpers.getField(Glide.get(RuntimeEnvironment.getApplication()), "engine"), "jobs");
        waitFor(() -> requests.get() == 0 && ((Map<?, ?>) ReflectionHelpers.getField(images, "jobs")).isEmpty()
                && shadowOf(Looper.getMainLooper()).isIdle());
    }
}
