/*
 * Request body for a coupon lookup by code; the language code and the cached login token are both
 * read once, when the object is constructed.
 */
package com.teltator.pokimall.bean.request;

import androidx.annotation.Keep;

import com.teltator.pokimall.utils.CacheUtils;
import com.teltator.pokimall.utils.LanguageUtils;

@Keep
public class GetCouponByCodeReq {

    private String languagetype = LanguageUtils.getLanguageCode();
    private String token = CacheUtils.getString("token");
    private String fcdkey;

    public GetCouponByCodeReq(String fcdkey) {
        this.fcdkey = fcdkey;
    }
}
