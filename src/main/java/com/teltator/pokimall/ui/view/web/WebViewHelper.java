/*
 * Static helpers for WebView settings. setup enables JavaScript and DOM storage and fits pages to
 * the screen through the wide viewport and overview mode. setTextZoom fixes text scaling at 100
 * percent.
 */
package com.teltator.pokimall.ui.view.web;

import android.annotation.SuppressLint;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class WebViewHelper {

    @SuppressLint("SetJavaScriptEnabled")
    public static void setup(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }

    public static void setTextZoom(WebView webView) {
        webView.getSettings().setTextZoom(100);
    }
}
