/*
 * Tests the WeChat entry screen with a share response built as WeChat would send it, including the
 * SDK-made checksum. The genuine token makes the screen close after handling the answer; any other
 * token leaves it open.
 */
package com.teltator.pokimall.wxapi;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.teltator.pokimall.MallTest;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class WXEntryActivityTest extends MallTest {

    /** The intent WeChat starts the entry screen with after a share, checksum made by the SDK. */
    private static Intent answer(String token) {
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.transaction = "webpage1";
        Bundle extras = new Bundle();
        // The response fields go into the same extras as the message headers below.
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        return new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", token)
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 1)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 1, "com.tencent.mm"));
    }

    @Test
    public void weChatsAnswerToAShareClosesTheEntryScreen() {
        // With the genuine token the screen finishes straight after setup.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, answer("com.tencent.mm.openapi.token")).setup().get().isFinishing());
    }

    @Test
    public void anIntentNotFromWeChatLeavesItOpen() {
        // The only difference is the token, so the screen staying open shows that the token check
        // decides it.
        assertFalse(Robolectric.buildActivity(WXEntryActivity.class, answer("forged")).setup().get().isFinishing());
    }
}
