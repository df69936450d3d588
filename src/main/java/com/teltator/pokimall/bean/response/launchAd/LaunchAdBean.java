/*
 * Holds one launch advertisement entry, an integer id and an advertisement string, read through
 * getters only.
 */
package com.teltator.pokimall.bean.response.launchAd;

import androidx.annotation.Keep;

@Keep
public class LaunchAdBean {
    private int id;
    private String advertisement;

    public String getAdvertisement() {
        return advertisement;
    }

    public int getId() {
        return id;
    }
}
