/*
 * Request body pairing a cart id with a trade id, plus the language code and cached token; the
 * trade id goes out under the key trandid.
 */
package com.teltator.pokimall.bean.request;

import androidx.annotation.Keep;

import com.teltator.pokimall.utils.CacheUtils;
import com.teltator.pokimall.utils.LanguageUtils;

@Keep
public class BuyLaterReq {
    private String languagetype;
    private String token;
    private int cartid;
    private int trandid;

    public BuyLaterReq(int cartId, int tradeId) {
        languagetype = LanguageUtils.getLanguageCode();
        token = CacheUtils.getString("token");
        this.cartid = cartId;//购物车ID
        this.trandid = tradeId;//商品id
    }
}
