/*
 * Request body asking for one product by integer id, carrying the language code and cached token
 * taken at construction.
 */
package com.teltator.pokimall.bean.request;

import androidx.annotation.Keep;

import com.teltator.pokimall.utils.CacheUtils;
import com.teltator.pokimall.utils.LanguageUtils;

@Keep
public class GetProductReq {

    private String languagetype = LanguageUtils.getLanguageCode();
    private String token = CacheUtils.getString("token");
    private int id;
    public GetProductReq(int id) {
        this.id = id;
    }
}
