/*
 * Shows a titled web page whose URL comes from the launch intent, optionally with text zoom and
 * side margins. start writes the extras. onCreate lets the base class build the layout and web
 * view first, then reads the extras and loads the URL.
 */
package com.teltator.pokimall.ui.activity.html;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.teltator.pokimall.ui.activity.html.base.BaseHtmlActivity;
import com.teltator.pokimall.ui.view.web.WebViewHelper;
import com.teltator.pokimall.utils.DeviceUtils;

public class WebActivity extends BaseHtmlActivity {
    private String title;
    private String url;
    private boolean isSetTextZoom;
    public static void start(Context context, String title, String url,boolean isSetTextZoom) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("isSetTextZoom", isSetTextZoom);
        context.startActivity(intent);
    }

    /**
     * Missing extras fall back to null for title and url, and to false for the zoom flag.
     */
    protected void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            title = intent.getStringExtra("title");
            url = intent.getStringExtra("url");
            isSetTextZoom = intent.getBooleanExtra("isSetTextZoom",false);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readIntentExtras();
        showTitle(title);
        webView.loadUrl(url);
        // Both margin casts require the web view's parent to be a LinearLayout, or they throw
        // ClassCastException. 8 dp is converted to pixels for the left and right sides.
        if (isSetTextZoom) {
            WebViewHelper.setTextZoom(webView);
            ((LinearLayout.LayoutParams) webView.getLayoutParams()).leftMargin = DeviceUtils.dpToPx(8.0F);
            ((LinearLayout.LayoutParams) webView.getLayoutParams()).rightMargin = DeviceUtils.dpToPx(8.0F);
        }
    }

}
