/*
 * Request body carrying one card number, plus the language code and cached token read when the
 * object is created.
 */
package com.teltator.pokimall.bean.request;

import androidx.annotation.Keep;

import com.teltator.pokimall.utils.CacheUtils;
import com.teltator.pokimall.utils.LanguageUtils;

@Keep
public class CardDefaultReq {
    private String languagetype;
    private String token;
    private String cardno;

    public CardDefaultReq(String cardno) {
        languagetype = LanguageUtils.getLanguageCode();
        token = CacheUtils.getString("token");
        this.cardno = cardno;
    }
}
