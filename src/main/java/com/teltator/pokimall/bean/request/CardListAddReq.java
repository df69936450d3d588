/*
 * Request body wrapping a list of CardReq entries under the key cardtlist; the list reference is
 * stored as passed, together with the language code and cached token.
 */
package com.teltator.pokimall.bean.request;

import androidx.annotation.Keep;

import com.teltator.pokimall.utils.CacheUtils;
import com.teltator.pokimall.utils.LanguageUtils;

import java.util.List;

@Keep
public class CardListAddReq {
    private String languagetype;
    private String token;
    private List<CardReq> cardtlist;

    public CardListAddReq(List<CardReq> cardtlist) {
        languagetype = LanguageUtils.getLanguageCode();
        token = CacheUtils.getString("token");
        this.cardtlist = cardtlist;
    }

}
