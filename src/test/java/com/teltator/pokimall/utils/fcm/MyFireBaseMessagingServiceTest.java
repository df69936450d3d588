/*
 * Tests the push messaging service by starting it with the push data as intent extras. A push with
 * a non-empty "alert" posts notification 1 in the app's channel. Tapping it starts the splash
 * screen in a new task unless the app already has the splash screen on top of its task. A push
 * with an empty or missing alert posts nothing. A new push token is kept and reaches the server
 * with the next login.
 */
package com.teltator.pokimall.utils.fcm;

import static com.teltator.pokimall.ui.activity.Accounts.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.teltator.pokimall.MallTest;
import com.teltator.pokimall.R;
import com.teltator.pokimall.ui.activity.Accounts;
import com.teltator.pokimall.ui.activity.LoginActivity;
import com.teltator.pokimall.ui.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

public class MyFireBaseMessagingServiceTest extends MallTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    /** A push as the messaging service receives it: its data as the started intent's extras. */
    private static void push(String key, String value) {
        // startCommand hands the extras to the service as a received message.
        Robolectric.buildService(MyFireBaseMessagingService.class, new Intent().putExtra(key, value)).create().startCommand(0, 1);
    }

    @Test
    public void pushShowsANotificationWhoseTapBringsTheAppToTheFront() throws Exception {
        push("alert", "Your order has shipped");
        Notification n = shadowOf(notifications).getNotification(1);
        // The channel id is this fixed literal, and the text below is the app's name rather than
        // the alert.
        assertEquals("Poki Mall", n.getChannelId());
        assertEquals(app.getString(R.string.app_name), shadowOf(n).getContentText());
        assertEquals(Notification.PRIORITY_HIGH, n.priority);
        // Fires the tap's PendingIntent; idling the main looper delivers the resulting start.
        n.contentIntent.send();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent launch = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        // Started from outside an activity, so it has to ask for a new task.
        assertTrue((launch.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void pushWithoutAnAlertShowsNothingAndATapWhileOnTopStartsNothing() throws Exception {
        // Two pushes: one with an empty alert, one with no alert key at all; neither may post.
        push("alert", "");
        push("title", "no alert");
        assertEquals(0, shadowOf(notifications).size());

        // Fakes a running task with the splash screen on top, so the app counts as already in
        // front.
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = top.baseActivity = new ComponentName(app, SplashActivity.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(top));
        push("alert", "Back in stock");
        shadowOf(notifications).getNotification(1).contentIntent.send();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // While the app is in front, the tap starts nothing.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void newPushTokenGoesWithTheNextLogin() {
        // The token arrives before any login and must be kept until one happens.
        Robolectric.buildService(MyFireBaseMessagingService.class).create().get().onNewToken("push-n1");
        String email = Accounts.email("n1-token");
        Accounts.register(email);
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Fragment page = screen.getSupportFragmentManager().findFragmentById(R.id.fl_login_container);
        // The pager's fragment tag is "android:switcher:" plus the pager id and position; position
        // 0 holds the login form.
        String tag = "android:switcher:" + R.id.tab_view_pager + ":0";
        waitFor(() -> page.getChildFragmentManager().findFragmentByTag(tag) != null);
        View form = page.getChildFragmentManager().findFragmentByTag(tag).getView();
        type(form, R.id.et_email, email);
        type(form, R.id.et_password, Accounts.PASSWORD);
        form.findViewById(R.id.btn_login).performClick();
        // The login screen finishes once login succeeds, so the token has been sent by then.
        waitFor(screen::isFinishing);
        assertEquals("push-n1", server.user(email).fireBaseToken);
    }
}
