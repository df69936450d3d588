/*
 * Wraps any object as a single encrypted string. The object is serialized to JSON with Gson,
 * URL-encoded as UTF-8, then passed to RsaUtils.rsaEncrypt; any exception along the way leaves
 * encodeData as an empty string instead of propagating.
 */
package com.teltator.pokimall.bean.request;

import androidx.annotation.Keep;

import com.google.gson.Gson;

import com.teltator.pokimall.utils.RsaUtils;

import java.net.URLEncoder;

@Keep
public class EncodeReq {
    private String encodeData;

    public EncodeReq(Object object) {
        String data;
        try {
            data = new Gson().toJson(object);
            encodeData = RsaUtils.rsaEncrypt(URLEncoder.encode(data, "UTF-8"));
        } catch (Exception e) {
            encodeData = "";
        }
    }
}
