/*
 * Checks that the application registers itself as the singleton and installs an Rx error handler,
 * and that the stored country flag picks both the server base URL and the country code.
 */
package com.teltator.pokimall.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.robolectric.RuntimeEnvironment;

import com.teltator.pokimall.MallTest;
import com.teltator.pokimall.utils.CacheUtils;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Test;

public class MyApplicationTest extends MallTest {

    @Test
    public void startsWithItsInstanceAndRxErrorHandler() {
        assertSame(RuntimeEnvironment.getApplication(), MyApplication.getInstance());
        assertNotNull(RxJavaPlugins.getErrorHandler());
    }

    @Test
    public void countryFlagPicksTheBaseUrl() {
        // With no country_america value stored, the US URL and code are the default; storing false
        // switches both to their CA values.
        assertEquals(UrlConfig.usdBaseUrl, UrlConfig.getBaseUrl());
        assertEquals("US", MyApplication.getInstance().getCountryCode());
        CacheUtils.putBoolean("country_america", false);
        assertEquals(UrlConfig.cadBaseUrl, UrlConfig.getBaseUrl());
        assertEquals("CA", MyApplication.getInstance().getCountryCode());
    }
}
