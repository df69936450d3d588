/*
 * Holds the parameters of a payment request, each read through a getter. Gson matches the field
 * names to the JSON keys, so renaming a field breaks the mapping unless @SerializedName is added.
 */
package com.teltator.pokimall.bean.response.pay;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class PayParam {
    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * "package" is a Java keyword and cannot name a field, so the JSON key is mapped onto
     * packageStr instead.
     */
    @SerializedName("package")
    private String packageStr;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageStr() {
        return packageStr;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
