/*
 * Request body pairing an order id with a channel string; the constructor's type argument is
 * stored as channel, and the language code and cached token are read when it is built.
 */
package com.teltator.pokimall.bean.request;

import androidx.annotation.Keep;

import com.teltator.pokimall.utils.CacheUtils;
import com.teltator.pokimall.utils.LanguageUtils;

@Keep
public class AlphaPayReq {

    private String languagetype;
    private String token;
    private String orderid;
    private String channel;

    public AlphaPayReq(String orderId, String type) {
        languagetype = LanguageUtils.getLanguageCode();
        token = CacheUtils.getString("token");
        this.orderid = orderId;
        this.channel = type;
    }

}
