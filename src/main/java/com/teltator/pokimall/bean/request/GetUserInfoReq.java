/*
 * Takes no arguments: the language code, the token and the cached login_email entry are all read
 * from their utilities when the object is constructed.
 */
package com.teltator.pokimall.bean.request;

import androidx.annotation.Keep;

import com.teltator.pokimall.utils.CacheUtils;
import com.teltator.pokimall.utils.LanguageUtils;

@Keep
public class GetUserInfoReq {

    private String languagetype = LanguageUtils.getLanguageCode();
    private String token = CacheUtils.getString("token");
    private String emailAddress = CacheUtils.getString("login_email");
}
