package com.teltator.pokimall.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.robolectric.RuntimeEnvironment;

import com.hyphenate.chat.ChatClient;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.teltator.pokimall.MallTest;
import com.teltator.pokimall.utils.CacheUtils;
import com.teltator.pokimall.utils.database.Migrations;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class MyApplicationTest extends MallTest {

    @Test
    public void startsWithItsSdks() {
        assertSame(RuntimeEnvironment.getApplication(), MyApplication.getInstance());
        assertNotNull(RxJavaPlugins.getErrorHandler());
        assertNotNull(FlowManager.d(Migrations.class));
        // The chat client accepts a login only once the application has initialised it.
        List<String> answers = new ArrayList<>();
        ChatClient.getInstance().login("user", "secret", new ChatClient.Callback() {
            @Override
            public void onSuccess() {
                answers.add("ok");
            }

            @Override
            public void onError(int code, String error) {
                answers.add(error);
            }
        });
        assertEquals("[ok]", answers.toString());
    }

    @Test
    public void countryFlagPicksTheBaseUrl() {
        assertEquals(UrlConfig.usdBaseUrl, UrlConfig.getBaseUrl());
        assertEquals("US", MyApplication.getInstance().getCountryCode());
        CacheUtils.putBoolean2("country_america", false);
        assertEquals(UrlConfig.cadBaseUrl, UrlConfig.getBaseUrl());
        assertEquals("CA", MyApplication.getInstance().getCountryCode());
    }
}
