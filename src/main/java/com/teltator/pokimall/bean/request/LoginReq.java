/*
 * Login request body holding email, password and fireBaseToken exactly as passed, plus the
 * language code; unlike most requests here, it carries no cached token.
 */
package com.teltator.pokimall.bean.request;

import androidx.annotation.Keep;

import com.teltator.pokimall.utils.LanguageUtils;

@Keep
public class LoginReq {

    private String languagetype = LanguageUtils.getLanguageCode();
    private String emailAddress;
    private String password;
    private String fireBaseToken;

    public LoginReq(String emailAddress, String password, String fireBaseToken) {
        this.emailAddress = emailAddress;
        this.password = password;
        this.fireBaseToken = fireBaseToken;
    }
}
