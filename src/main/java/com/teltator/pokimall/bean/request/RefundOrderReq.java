/*
 * Refund request body pairing an orderid with an ordertradeid, both strings stored as passed, plus
 * the language code and cached token read at construction.
 */
package com.teltator.pokimall.bean.request;

import androidx.annotation.Keep;

import com.teltator.pokimall.utils.CacheUtils;
import com.teltator.pokimall.utils.LanguageUtils;

@Keep
public class RefundOrderReq {
    private String languagetype = LanguageUtils.getLanguageCode();

    private String token = CacheUtils.getString("token");
    private String orderid;
    private String ordertradeid;

    public RefundOrderReq(String orderid, String ordertradeid) {
        this.orderid = orderid;
        this.ordertradeid = ordertradeid;
    }
}
