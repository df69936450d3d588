/*
 * Picks the server base URL from the cached country_america flag (default true): the USD URL when
 * it reads true, otherwise the CAD URL.
 */
package com.teltator.pokimall.config;

import com.teltator.pokimall.utils.CacheUtils;

public class UrlConfig {
    public static String usdBaseUrl = "https://www.mall.example/mall_usd_A/";
    public static String cadBaseUrl = "https://www.mall.example/mall_cad_A/";

    public static String getBaseUrl() {
        if (CacheUtils.getBoolean("country_america", true)) {
            return usdBaseUrl;
        }
        return cadBaseUrl;
    }
}
