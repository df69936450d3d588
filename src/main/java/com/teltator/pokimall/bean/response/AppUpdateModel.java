/*
 * Holds two strings from an app update response, android_version and renew, with plain getters and
 * setters; @Keep keeps the class and its members through code shrinking.
 */
package com.teltator.pokimall.bean.response;

import androidx.annotation.Keep;

@Keep
public class AppUpdateModel {
  private String android_version;
  private String renew;

  public String getAndroid_version() {
    return android_version;
  }

  public String getRenew() {
    return renew;
  }

  public void setAndroid_version(String android_version) {
    this.android_version = android_version;
  }

  public void setRenew(String renew) {
    this.renew = renew;
  }
}
