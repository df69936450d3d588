/*
 * Request body for saving a shipping address. The nine-argument constructor fills the address, and
 * the ten-argument one delegates to it and then sets id, so the same body can also carry an
 * existing address's id.
 */
package com.teltator.pokimall.bean.request;

import androidx.annotation.Keep;

import com.teltator.pokimall.utils.CacheUtils;
import com.teltator.pokimall.utils.LanguageUtils;

@Keep
public class AddressAddReq {

    private String languagetype;

    private String token;
    private String firstname;
    private String lastname;
    private String phone;
    private String address;
    private String country;
    private String provincial;
    private String city;
    private String zipcode;
    private String isdefault;

    /**
     * Stays 0 when the nine-argument constructor is used.
     */
    private int id;

    public AddressAddReq(int id, String firstname, String lastname, String phone, String address,
                         String country, String provincial, String city, String zipcode,
                         boolean isdefault) {
        this(firstname, lastname, phone, address, country, provincial, city, zipcode, isdefault);
        this.id = id;
    }

    public AddressAddReq(String firstname, String lastname, String phone, String address,
                         String country, String provincial, String city, String zipcode,
                         boolean isdefault) {
        this.isdefault = "0";
        this.languagetype = LanguageUtils.getLanguageCode();
        this.token = CacheUtils.getString("token");

        this.firstname = firstname;
        this.lastname = lastname;
        this.phone = phone;
        this.address = address;
        this.country = country;
        this.provincial = provincial;
        this.city = city;
        this.zipcode = zipcode;
        // The boolean is inverted into a string: true is sent as "0" and false as "1", replacing
        // the "0" assigned earlier in this constructor.
        this.isdefault = isdefault ? "0" : "1";
    }
}
