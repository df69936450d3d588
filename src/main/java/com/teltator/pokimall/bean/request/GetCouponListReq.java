/*
 * Request body for listing coupons filtered by the integer fstate, with the language code and
 * cached token captured at construction.
 */
package com.teltator.pokimall.bean.request;

import androidx.annotation.Keep;

import com.teltator.pokimall.utils.CacheUtils;
import com.teltator.pokimall.utils.LanguageUtils;

@Keep
public class GetCouponListReq {

    private String languagetype = LanguageUtils.getLanguageCode();
    private String token = CacheUtils.getString("token");
    private int fstate;

    public GetCouponListReq(int fstate) {
        this.fstate = fstate;
    }
}
