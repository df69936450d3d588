/*
 * Email change request with the current email, password and new email stored as passed, plus the
 * language code; it carries no cached token.
 */
package com.teltator.pokimall.bean.request;

import androidx.annotation.Keep;

import com.teltator.pokimall.utils.LanguageUtils;

@Keep
public class UpdateEmailReq {

    private String languagetype = LanguageUtils.getLanguageCode();
    private String emailAddress;
    private String password;
    private String newEmailAddress;

    public UpdateEmailReq(String emailAddress, String password, String newEmailAddress) {
        this.emailAddress = emailAddress;
        this.password = password;
        this.newEmailAddress = newEmailAddress;
    }
}
