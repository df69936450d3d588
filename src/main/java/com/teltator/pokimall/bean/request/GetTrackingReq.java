/*
 * Request body for shipment tracking: the expressway and expresscode pair is stored as passed,
 * alongside the language code and cached token captured at construction.
 */
package com.teltator.pokimall.bean.request;

import androidx.annotation.Keep;

import com.teltator.pokimall.utils.CacheUtils;
import com.teltator.pokimall.utils.LanguageUtils;

@Keep
public class GetTrackingReq {

    private String languagetype = LanguageUtils.getLanguageCode();
    private String token = CacheUtils.getString("token");
    private String expressway;
    private String expresscode;

    public GetTrackingReq(String expressway, String expresscode) {
        this.expressway = expressway;
        this.expresscode = expresscode;
    }
}
