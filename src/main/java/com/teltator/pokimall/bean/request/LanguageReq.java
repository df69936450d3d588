/*
 * Carries only the language code, read once when constructed.
 */
package com.teltator.pokimall.bean.request;

import androidx.annotation.Keep;

import com.teltator.pokimall.utils.LanguageUtils;

@Keep
public class LanguageReq {

    private String languagetype = LanguageUtils.getLanguageCode();
}
