/*
 * Request body for the sale recommendation list of one area; the token and language code are read
 * when the object is constructed and stay fixed after that.
 */
package com.teltator.pokimall.bean.request;

import androidx.annotation.Keep;

import com.teltator.pokimall.utils.CacheUtils;
import com.teltator.pokimall.utils.LanguageUtils;

@Keep
public class GetSaleRecommendListReq {

    private String token = CacheUtils.getString("token");
    private String languagetype = LanguageUtils.getLanguageCode();
    private String area;

    public GetSaleRecommendListReq(String area) {
        this.area = area;
    }
}
