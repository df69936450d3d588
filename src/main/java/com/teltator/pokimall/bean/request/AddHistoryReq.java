/*
 * Request body sending one trade id, with the language code and cached token captured at
 * construction.
 */
package com.teltator.pokimall.bean.request;

import androidx.annotation.Keep;

import com.teltator.pokimall.utils.CacheUtils;
import com.teltator.pokimall.utils.LanguageUtils;

@Keep
public class AddHistoryReq {
    private String languagetype;
    private String token;
    private int tradeid;

    public AddHistoryReq(int tradeId) {
        languagetype = LanguageUtils.getLanguageCode();
        token = CacheUtils.getString("token");
        this.tradeid = tradeId;
    }
}
