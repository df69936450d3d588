/*
 * Shares a web page to a WeChat chat through the open SDK. It records an analytics event, builds
 * the page object, the message and a 180×180 thumbnail, then sends the request, or shows a retry
 * notice when the app has no API instance.
 */
package com.teltator.pokimall.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.teltator.pokimall.R;
import com.teltator.pokimall.config.MyApplication;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public class ShareUtils {

    private static String buildTransactionId(String type) {
        // The transaction id is the type followed by the current millisecond count, or the count
        // alone when type is null.
        return type == null ? String.valueOf(System.currentTimeMillis()) : (type + System.currentTimeMillis());
    }

    public static void shareWebPage(int fromType, String webPageTitle, String webPageDescription) {
        // Uses the fixed download page address, with the launcher icon as thumbnail.
        shareWebPage(fromType, "http://www.store.example/download.html", webPageTitle, webPageDescription, R.mipmap.ic_launcher);
    }

    private static void shareWebPage(int fromType, String pageUrl, String webPageTitle,
                                     String webPageDescription, int resId) {

        AnalyticsEvents.shareItem(fromType);

        WXWebpageObject webpage = new WXWebpageObject();
        // The page link carries fromType as its id query parameter.
        webpage.webpageUrl = pageUrl + "?id=" + fromType;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = webPageTitle;
        msg.description = webPageDescription;

        Bitmap thumb = BitmapFactory.decodeResource(MyApplication.getInstance().getResources(), resId);
        Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, 180, 180, true);
        // The full-size icon is recycled once the scaled copy exists.
        thumb.recycle();
        msg.thumbData = BitmapUtils.bitmapToPngBytes(thumbBmp, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransactionId("webpage");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession; // 以会话形式分享
        IWXAPI wxapi = MyApplication.getInstance().getWxApi();
        if (wxapi != null) {
            wxapi.sendReq(req);
        } else {
            ToastUtils.showDialogRes(MyApplication.getInstance(), R.string.try_agent);
        }
    }

}
