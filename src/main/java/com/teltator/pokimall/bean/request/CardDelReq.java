/*
 * Request body identifying a card by its number, with the language code and cached token captured
 * at construction.
 */
package com.teltator.pokimall.bean.request;

import androidx.annotation.Keep;

import com.teltator.pokimall.utils.CacheUtils;
import com.teltator.pokimall.utils.LanguageUtils;

@Keep
public class CardDelReq {
    private String languagetype;
    private String token;
    private String cardno;

    public CardDelReq(String cardno) {
        languagetype = LanguageUtils.getLanguageCode();
        token = CacheUtils.getString("token");
        this.cardno = cardno;
    }
}
