/*
 * Extends the API-adjusted WebView so that page scripts can call back into the app. Each
 * overridden load method first registers a bridge object under the name _VideoEnabledWebView, at
 * most once per view. setWebChromeClient turns JavaScript on and remembers the client when it is a
 * VideoEnabledWebChromeClient. A script call to notifyVideoEnd is posted to the main thread and
 * forwarded to that remembered client's onHideCustomView.
 */
package com.teltator.pokimall.ui.view.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;

import java.util.Map;

/**
 * WebView that enables JavaScript and registers a bridge through which page scripts
 * report the end of a video.
 */
public class VideoEnabledWebView extends LollipopFixedWebView {

    /**
     * Set only by addJavascriptInterfaceOnce, so repeated loads register the bridge a single time.
     */
    private boolean jsInterfaceAdded = false;
    /**
     * Stays null until a VideoEnabledWebChromeClient is set. Setting a client of another type
     * leaves the earlier value in place.
     */
    private VideoEnabledWebChromeClient clickListener;

    public VideoEnabledWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Registers the JavaScript bridge once.
     */
    private void addJavascriptInterfaceOnce() {
        // Registration happens before the super load call because an injected interface becomes
        // visible to scripts only on the next page load.
        if (!jsInterfaceAdded) {
            addJavascriptInterface(new VideoEnabledJsBridge(), "_VideoEnabledWebView");
            jsInterfaceAdded = true;
        }
    }

    @Override
    public void loadData(String data, String mimeType, String encoding) {
        addJavascriptInterfaceOnce();
        super.loadData(data, mimeType, encoding);
    }

    @Override
    public void loadUrl(String url) {
        addJavascriptInterfaceOnce();
        super.loadUrl(url);
    }

    /**
     * JavaScript is turned on for any client passed in, null included, before the type check.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void setWebChromeClient(WebChromeClient client) {
        getSettings().setJavaScriptEnabled(true);
        if (client instanceof VideoEnabledWebChromeClient) {
            clickListener = (VideoEnabledWebChromeClient) client;
        }
        super.setWebChromeClient(client);
    }

    @Override
    public void loadUrl(String url, Map<String, String> extraHeaders) {
        addJavascriptInterfaceOnce();
        super.loadUrl(url, extraHeaders);
    }

    public class VideoEnabledJsBridge {
        @JavascriptInterface
        @SuppressWarnings("unused")
        public void notifyVideoEnd() {
            // This code is not executed in the UI thread, so we must force that to happen
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // This check covers a script that reports a video end before any
                    // VideoEnabledWebChromeClient has been set.
                    if (clickListener != null) {
                        clickListener.onHideCustomView();
                    }
                }
            });
        }
    }

}
