/*
 * Handles a tap on the push notification: if the app's package is not on top, it starts the
 * package's launch activity; otherwise it does nothing.
 */
package com.teltator.pokimall.utils.fcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.teltator.pokimall.utils.AppUtils;

public class NotifyClickReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent){
        String content = intent.getStringExtra("content");
        boolean front = AppUtils.isPackageOnTop(context, "com.teltator.pokimall");
        if(!front){
            Intent i = context.getPackageManager().getLaunchIntentForPackage("com.teltator.pokimall");
            if(i != null){
                // A receiver has no activity task of its own, so NEW_TASK is required to start
                // one.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                context.startActivity(i);
            }
        }
    }
}
