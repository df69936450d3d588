/*
 * Request body for replacing an order's delivery address. The country is not a constructor
 * argument: it is taken from MyApplication's current country code during construction, as are the
 * language code and cached token. All three therefore reflect app state at the moment the object
 * is built, not when it is sent.
 */
package com.teltator.pokimall.bean.request;

import androidx.annotation.Keep;

import com.teltator.pokimall.config.MyApplication;
import com.teltator.pokimall.utils.CacheUtils;
import com.teltator.pokimall.utils.LanguageUtils;

@Keep
public class ChangeOrderAddressReq {
    private String languagetype;

    private String token;
    private String orderid;
    private String name;
    private String phone;
    private String address;
    private String zipcode;
    private String doorNum;
    private String country;
    private String provincial;
    private String city;

    public ChangeOrderAddressReq(String orderid, String name, String phone, String address,
                                 String zipcode, String doorNum, String provincial, String city) {
        languagetype = LanguageUtils.getLanguageCode();
        token = CacheUtils.getString("token");

        this.orderid = orderid;
        this.name = name;
        this.phone = phone;
        this.address = address;
        this.zipcode = zipcode;
        this.doorNum = doorNum;
        this.country = MyApplication.getInstance().getCountryCode();
        this.provincial = provincial;
        this.city = city;
    }

}
