/*
 * Turns incoming Firebase data messages into a single system notification and records refreshed
 * registration tokens on the application object. onMessageReceived passes a non-empty alert value
 * to showNotification, which sets up the channel, builds the notification and attaches a pending
 * broadcast from buildClickPendingIntent. Tapping the notification delivers the alert text to
 * NotifyClickReceiver under the key content.
 */
package com.teltator.pokimall.utils.fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.teltator.pokimall.R;
import com.teltator.pokimall.config.MyApplication;

import java.util.Map;

public class MyFireBaseMessagingService extends FirebaseMessagingService
{
    /**
     * Request code 0 with FLAG_CANCEL_CURRENT cancels any earlier pending intent of the same kind,
     * so only the most recent alert text reaches the receiver.
     */
    public PendingIntent buildClickPendingIntent(Context context, String content)
    {
        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        bundle.putString("content", content);
        intent.putExtras(bundle);
        intent.setClass(context, NotifyClickReceiver.class);
        intent.setAction("com.teltator.pokimall.receiver.click.notify");
        PendingIntent contentIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        return contentIntent;
    }

    public void showNotification(Context context, String content){
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String channelId = "Poki Mall";
        String channelName = "Poki Mall";
        // Channels exist only from Android O; once the channel exists, the system keeps its light,
        // vibration and importance settings on later calls.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            NotificationChannel channel = new NotificationChannel(
                    channelId,
                    channelName,
                    NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            channel.enableVibration(true);
            channel.setVibrationPattern(new long[]{100, 200, 100});
            manager.createNotificationChannel(channel);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
        builder.setAutoCancel(true);
        builder.setSmallIcon(R.mipmap.ic_notification);
        // Accent color is set only on versions before N.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
            builder.setColor(context.getResources().getColor(R.color.colorPrimary));
        builder.setDefaults(Notification.DEFAULT_SOUND);
        // No title, and the text is the app name: the alert text itself is not displayed, only
        // carried in the click intent.
        builder.setContentTitle(null);
        builder.setContentText(context.getResources().getString(R.string.app_name));
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        builder.setContentIntent(buildClickPendingIntent(context, content));
        // The fixed id 1 makes each new notification replace the previous one.
        manager.notify(1, builder.build());
    }

    /**
     * Push notification
     * */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Messages without a data payload, or without a non-empty alert entry, show nothing.
        if(remoteMessage.getData().size() > 0){
            Map<String, String> map = remoteMessage.getData();
            String alert = map.get("alert");
            if(alert != null && !alert.isEmpty()){
                //show the notification;
                showNotification(MyApplication.getInstance(), alert);
            }
        }
    }

    @Override
    public void onNewToken(String s)
    {
        super.onNewToken(s);
        String refreshedToken = "Refreshed token: " + s;
        // The new token is kept as the application's session token.
        MyApplication.getInstance().setSessionToken(s);
    }
}
