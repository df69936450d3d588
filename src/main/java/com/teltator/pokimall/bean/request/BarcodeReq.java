/*
 * Request body holding a barcode and the current language code; unlike most requests here, it
 * reads no token.
 */
package com.teltator.pokimall.bean.request;

import androidx.annotation.Keep;

import com.teltator.pokimall.utils.LanguageUtils;

@Keep
public class BarcodeReq {
    private String barcode;

    private String languagetype;

    public BarcodeReq(String barcode) {
        languagetype = LanguageUtils.getLanguageCode();
        this.barcode = barcode;
    }

}
