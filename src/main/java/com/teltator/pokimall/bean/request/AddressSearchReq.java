/*
 * Request body pairing a country and free-text address with the language code and cached token;
 * maxSuggestions is not a constructor argument and is sent as 100.
 */
package com.teltator.pokimall.bean.request;

import androidx.annotation.Keep;

import com.teltator.pokimall.utils.CacheUtils;
import com.teltator.pokimall.utils.LanguageUtils;

@Keep
public class AddressSearchReq {

    private String languagetype;

    private String token;
    private String country;
    private String address;

    private int maxSuggestions = 100;

    public AddressSearchReq(String country, String address) {
        languagetype = LanguageUtils.getLanguageCode();
        token = CacheUtils.getString("token");

        this.country = country;
        this.address = address;
    }
}
