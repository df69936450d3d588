/*
 * Request body carrying only the app's version code from DeviceUtils, converted to a string.
 */
package com.teltator.pokimall.bean.request;

import androidx.annotation.Keep;

import com.teltator.pokimall.utils.DeviceUtils;

@Keep
public class AppUpdateReq {

    private String android_version;

    public AppUpdateReq() {
        android_version = "" + DeviceUtils.getVersionCode();
    }
}
