/*
 * Request body naming one order by its string id, with the language code and cached token captured
 * when it is constructed.
 */
package com.teltator.pokimall.bean.request;

import androidx.annotation.Keep;

import com.teltator.pokimall.utils.CacheUtils;
import com.teltator.pokimall.utils.LanguageUtils;

@Keep
public class OrderReq {
    private String languagetype = LanguageUtils.getLanguageCode();
    private String token = CacheUtils.getString("token");
    private String orderid;

    public OrderReq(String orderid) {
        this.orderid = orderid;
    }
}
