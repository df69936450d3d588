/*
 * Shared helpers for the activity tests. They create accounts through the app's own API client,
 * copy the returned token and email into CacheUtils the way a login does, read the mails the
 * server recorded, fill EditTexts and read back the last toast dialog. signIn calls register, and
 * register is given a fresh address from email. Because screens send the cached token, signIn has
 * to run before building any screen that needs a signed-in user.
 */
package com.teltator.pokimall.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.teltator.pokimall.R;
import com.teltator.pokimall.bean.request.LoginReq;
import com.teltator.pokimall.bean.response.mine.UserModel;
import com.teltator.pokimall.net.loding.ApiClient;
import com.teltator.pokimall.rx.JsonBodyFactory;
import com.teltator.pokimall.ui.view.ToastNoticeDialog;
import com.teltator.pokimall.utils.CacheUtils;

import mallserver.MallServer;

import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.stream.Collectors;

/** Test accounts registered through the app's MallApi, and the text of the last toast dialog. */
public final class Accounts {
    public static final String PASSWORD = "secret1";

    public static String email(String job) {
        return job + "-" + System.nanoTime() + "@test.example";
    }

    public static UserModel register(String email) {
        // blockingFirst waits for the first emission of the register call, so the returned user
        // already carries the token the server issued.
        return ApiClient.getApi().register(JsonBodyFactory.toJsonBody(new LoginReq(email, PASSWORD, null)))
                .blockingFirst().getData().getUser();
    }

    /** A new user whose token and email are cached as a login caches them. */
    public static UserModel signIn(String job) {
        UserModel user = register(email(job));
        CacheUtils.putString("token", user.getToken());
        CacheUtils.putString("email", user.getEmailAddress());
        CacheUtils.putString("login_email", user.getEmailAddress());
        return user;
    }

    /** The texts of the mails the server sent to this address, oldest first. */
    public static List<String> mails(MallServer server, String to) {
        // Locks on the server object, the monitor the other helpers also hold, so the mail list is
        // not read while the server appends to it.
        synchronized (server) {
            return server.mails.stream().filter(m -> to.equals(m.get("to").getAsString()))
                    .map(m -> m.get("text").getAsString()).collect(Collectors.toList());
        }
    }

    public static void type(Activity screen, int id, String text) {
        type(screen.getWindow().getDecorView(), id, text);
    }

    public static void type(View form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    public static String toast() {
        String text = null;
        // Walks every dialog Robolectric recorded as shown and keeps the last ToastNoticeDialog
        // found. The result is therefore the newest toast's text, even after it closed, or null
        // when no toast was ever shown.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof ToastNoticeDialog) {
                text = ((TextView) d.findViewById(R.id.tvToast)).getText().toString();
            }
        }
        return text;
    }
}
