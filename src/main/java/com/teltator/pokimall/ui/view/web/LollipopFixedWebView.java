/*
 * Lets its subclasses build a WebView whose constructor may swap in another context before the
 * base WebView receives it. Whether the swap happens depends only on the running API level.
 */
package com.teltator.pokimall.ui.view.web;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

public class LollipopFixedWebView extends WebView {

    public LollipopFixedWebView(Context context, AttributeSet attrs) {
        super(withConfigurationContext(context), attrs);
    }

    /**
     * The upper bound excludes M, so API 23 and later, and anything below 21, get the caller's
     * context unchanged. createConfigurationContext returns a new context and leaves the caller's
     * own context as it was.
     */
    private static Context withConfigurationContext(Context context) {
        // On API 21 and 22 the WebView is created from a context with a fresh configuration.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                && (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)) {
            return context.createConfigurationContext(new Configuration());
        } else {
            return context;
        }
    }
}
