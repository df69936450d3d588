/*
 * Request body naming one address id, with the language code and cached token read when the object
 * is created.
 */
package com.teltator.pokimall.bean.request;

import androidx.annotation.Keep;

import com.teltator.pokimall.utils.CacheUtils;
import com.teltator.pokimall.utils.LanguageUtils;

@Keep
public class AddressDelReq {

    private String languagetype;

    private String token;
    private int ids;//地址的id

    public AddressDelReq(int ids) {
        languagetype = LanguageUtils.getLanguageCode();
        token = CacheUtils.getString("token");
        this.ids = ids;
    }
}
