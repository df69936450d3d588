/*
 * Tells whether the top activity of the most recent running task belongs to the given package.
 */
package com.teltator.pokimall.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class AppUtils {

	public static boolean isPackageOnTop(Context mContext,String packageName)
	{
		boolean hasRun = false; 
		
		ActivityManager activityManager = (ActivityManager)mContext.getSystemService(Context.ACTIVITY_SERVICE);      
        // Only one task is requested; an empty list leaves the result false.
        List<ActivityManager.RunningTaskInfo> list = activityManager.getRunningTasks(1);  
        
        for (ActivityManager.RunningTaskInfo info : list) {    
            if (info.topActivity.getPackageName().equals(packageName)) {    
            	hasRun  = true;  
                break;    
            }    
        }    
                
        return hasRun;
	}
}
