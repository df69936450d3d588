/*
 * Card payment request body: it stores the order id, the card details and the billing contact
 * fields exactly as passed, and adds a fixed channel value, the language code and the cached
 * token.
 */
package com.teltator.pokimall.bean.request;

import androidx.annotation.Keep;

import com.teltator.pokimall.utils.CacheUtils;
import com.teltator.pokimall.utils.LanguageUtils;

@Keep
public class MonerisPayReq {
    /**
     * Fixed at this literal for every instance; the constructor never sets it.
     */
    private String channel = "moneris";
    private String languagetype = LanguageUtils.getLanguageCode();
    private String token = CacheUtils.getString("token");

    private String orderid;
    private String cardno;
    private String expYY;
    private String expMM;
    private String cvdValue;
    private String firstname;
    private String lastname;
    private String tel;
    private String address;
    private String country;
    private String provincial;
    private String city;
    private String zipcode;

    /**
     * All parameters are strings assigned in order with no checks, so callers must pass expYY
     * before expMM, year before month.
     */
    public MonerisPayReq(String orderid, String cardno,
                         String expYY, String expMM,
                         String cvdValue, String firstname,
                         String lastname, String tel,
                         String address, String country,
                         String provincial, String city, String zipcode) {
        this.orderid = orderid;
        this.cardno = cardno;
        this.expYY = expYY;
        this.expMM = expMM;
        this.cvdValue = cvdValue;
        this.firstname = firstname;
        this.lastname = lastname;
        this.tel = tel;
        this.address = address;
        this.country = country;
        this.provincial = provincial;
        this.city = city;
        this.zipcode = zipcode;
    }
}
