/*
 * Request body for the top sales list of one area, carrying the token and language code read at
 * construction.
 */
package com.teltator.pokimall.bean.request;

import androidx.annotation.Keep;

import com.teltator.pokimall.utils.CacheUtils;
import com.teltator.pokimall.utils.LanguageUtils;

@Keep
public class GetSaleTopListReq {

    private String token = CacheUtils.getString("token");
    private String languagetype = LanguageUtils.getLanguageCode();
    private String area;

    public GetSaleTopListReq(String area) {
        this.area = area;
    }
}
