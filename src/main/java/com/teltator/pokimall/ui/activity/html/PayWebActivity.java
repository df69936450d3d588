/*
 * Opens a payment page in the shared web view. start packs a title, URL, payload and order id into
 * the launch intent, and onCreate reads them back after the base class has built the web view.
 * When the screen is destroyed, an OrderIdHolder carrying the order id is posted on the default
 * EventBus.
 */
package com.teltator.pokimall.ui.activity.html;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.teltator.pokimall.event.OrderIdHolder;
import com.teltator.pokimall.ui.activity.html.base.BaseHtmlActivity;

import org.greenrobot.eventbus.EventBus;

public class PayWebActivity extends BaseHtmlActivity {
    private String title;
    private String url;
    private String data;
    private String orderId;

    public static void start(Context context, String title, String url, String data, String orderId) {
        Intent intent = new Intent(context, PayWebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("data", data);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    /**
     * With no intent, all four fields stay null, and any extra that was not passed also reads as
     * null.
     */
    protected void readIntentExtras() {
        Intent intent = getIntent();
        if(intent != null){
            title = intent.getStringExtra("title");
            url = intent.getStringExtra("url");
            data = intent.getStringExtra("data");
            orderId = intent.getStringExtra("orderId");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readIntentExtras();
        showTitle(title);
        // A non-empty payload switches to a POST whose form body is creq= followed by the payload,
        // turned into bytes with the platform default charset. A null or empty payload gives a
        // plain GET of the URL instead.
        if (data != null && !data.isEmpty()) {
            String datas ="creq=" + data;
            webView.postUrl(url,datas.getBytes());
        }else {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void onDestroy() {
        // Runs on every destroy, including recreation after a configuration change, and the posted
        // order id is null if none was passed to start.
        EventBus.getDefault().post(new OrderIdHolder(orderId));
        super.onDestroy();
    }
}
