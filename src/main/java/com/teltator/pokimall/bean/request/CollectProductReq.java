/*
 * Request body sending one trade id under the key trandid, with the language code and cached token
 * captured when it is built.
 */
package com.teltator.pokimall.bean.request;

import androidx.annotation.Keep;

import com.teltator.pokimall.utils.CacheUtils;
import com.teltator.pokimall.utils.LanguageUtils;

@Keep
public class CollectProductReq {

    private String languagetype;
    private String token;
    private int trandid;//商品id

    public CollectProductReq(int id) {
        languagetype = LanguageUtils.getLanguageCode();
        token = CacheUtils.getString("token");
        this.trandid = id;
    }
}
