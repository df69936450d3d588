/*
 * Carries an email address plus the language code read when the object is constructed.
 */
package com.teltator.pokimall.bean.request;

import androidx.annotation.Keep;

import com.teltator.pokimall.utils.LanguageUtils;

@Keep
public class GetCodeReq {

    private String languagetype = LanguageUtils.getLanguageCode();
    private String emailAddress;

    public GetCodeReq(String emailAddress) {
        this.emailAddress = emailAddress;
    }
}
