/*
 * Password change request pairing the current and new password, as passed, with the language code
 * and cached token read at construction.
 */
package com.teltator.pokimall.bean.request;

import androidx.annotation.Keep;

import com.teltator.pokimall.utils.CacheUtils;
import com.teltator.pokimall.utils.LanguageUtils;

@Keep
public class UpdatePasswordReq {

    private String languagetype = LanguageUtils.getLanguageCode();
    private String token = CacheUtils.getString("token");
    private String password;
    private String newPassword;


    public UpdatePasswordReq(String password, String newPassword) {
        this.password = password;
        this.newPassword = newPassword;
    }
}
