/*
 * Request body for resetting a password with an email address, a code and a new password, plus the
 * language code; it reads no cached token.
 */
package com.teltator.pokimall.bean.request;

import androidx.annotation.Keep;

import com.teltator.pokimall.utils.LanguageUtils;

@Keep
public class ForgetPasswordReq {
    private String languagetype;
    private String emailAddress;
    private String code;
    private String newPassword;

    public ForgetPasswordReq(String emailAddress, String code, String newPassword) {
        languagetype = LanguageUtils.getLanguageCode();
        this.emailAddress = emailAddress;
        this.code = code;
        this.newPassword = newPassword;
    }

}
