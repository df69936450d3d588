/*
 * Request body for an order list filtered by the orderstatus string; language and token are read
 * from their utilities when it is constructed.
 */
package com.teltator.pokimall.bean.request;

import androidx.annotation.Keep;

import com.teltator.pokimall.utils.CacheUtils;
import com.teltator.pokimall.utils.LanguageUtils;

@Keep
public class GetOrderListReq {

    private String languagetype = LanguageUtils.getLanguageCode();
    private String token = CacheUtils.getString("token");
    private String orderstatus;

    public GetOrderListReq(String orderstatus) {
        this.orderstatus = orderstatus;
    }
}
