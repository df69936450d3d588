/*
 * Stores and reads simple values in one private SharedPreferences file named app_cache, fetched
 * through the application context on every call. Writes use apply(), which updates the in-memory
 * copy at once and writes to disk in the background. A read right after a put in the same process
 * therefore sees the new value.
 */
package com.teltator.pokimall.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.teltator.pokimall.config.MyApplication;

/**
 * Layer of abstraction over Google's shared preferences utility.
 *
 */

public class CacheUtils {

    /**
     * getSharedPreferences returns the same instance for the same name within a process, so
     * calling it on each access does not create separate stores.
     */
    private static SharedPreferences getPreferences() {
        return MyApplication.getInstance().getApplicationContext()
                .getSharedPreferences("app_cache", Context.MODE_PRIVATE);
    }

    public static void putInt(String key, int value) {
        getPreferences().edit().putInt(key, value).apply();
    }

    public static void remove(String key) {
        getPreferences().edit().remove(key).apply();
    }

    public static void putString(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    /**
     * A missing key returns an empty string, so an absent key and a stored empty string look the
     * same. getStringWithDefault lets a caller tell them apart. A key that holds a non-string
     * value makes this read throw ClassCastException.
     */
    public static String getString(String key) {
        return getPreferences().getString(key, "");
    }

    public static String getStringWithDefault(String key, String defaultValue) {
        return getPreferences().getString(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return getPreferences().getBoolean(key, defaultValue);
    }
}
