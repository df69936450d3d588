/*
 * Request body holding one cart id, with the language code and cached token read at construction.
 */
package com.teltator.pokimall.bean.request;

import androidx.annotation.Keep;

import com.teltator.pokimall.utils.CacheUtils;
import com.teltator.pokimall.utils.LanguageUtils;

@Keep
public class DelCartReq {

    private String languagetype;
    private String token;
    //需要删除的购物车的id
    private int id;

    public DelCartReq(int id) {
        languagetype = LanguageUtils.getLanguageCode();
        token = CacheUtils.getString("token");
        this.id = id;
    }
}
