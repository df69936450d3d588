/*
 * Thin wrappers that pass the application context to FontLoader, applying a bold or regular font,
 * or the default font, to any number of TextViews.
 */
package com.teltator.pokimall.utils;

import android.widget.TextView;

import com.teltator.font_library.FontLoader;
import com.teltator.pokimall.config.MyApplication;

/**
 * 字体工具类
 */
public class FontUtils {
    public static void applyFont(boolean blod, TextView... selects) {
        FontLoader.applyFont(MyApplication.getInstance(), blod, selects);
    }

    public static void applyDefaultFont(TextView... selects) {
        FontLoader.applyDefaultFont(MyApplication.getInstance(), selects);
    }
}
