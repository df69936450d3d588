/*
 * Request body naming one coupon by its integer id, with the language code and cached token
 * captured when it is built.
 */
package com.teltator.pokimall.bean.request;

import androidx.annotation.Keep;

import com.teltator.pokimall.utils.CacheUtils;
import com.teltator.pokimall.utils.LanguageUtils;

@Keep
public class GetCouponReq {

    private String languagetype = LanguageUtils.getLanguageCode();
    private String token = CacheUtils.getString("token");
    private int fcouponid;

    public GetCouponReq(int fcouponid) {
        this.fcouponid = fcouponid;
    }
}
