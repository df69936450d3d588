package com.teltator.pokimall.ui.view.web;

import android.webkit.WebChromeClient;

/**
 * The chrome client type VideoEnabledWebView hands the page's video-end call to, through
 * onHideCustomView().
 */
public class VideoEnabledWebChromeClient extends WebChromeClient {
}
