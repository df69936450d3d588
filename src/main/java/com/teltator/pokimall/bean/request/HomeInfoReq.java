/*
 * Request body holding an area string plus the token and language code read when it is built.
 */
package com.teltator.pokimall.bean.request;

import androidx.annotation.Keep;

import com.teltator.pokimall.utils.CacheUtils;
import com.teltator.pokimall.utils.LanguageUtils;

@Keep
public class HomeInfoReq {

    private String token = CacheUtils.getString("token");
    private String languagetype = LanguageUtils.getLanguageCode();
    private String area;

    public HomeInfoReq(String area) {
        this.area = area;
    }
}
