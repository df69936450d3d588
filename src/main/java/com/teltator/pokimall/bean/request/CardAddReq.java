/*
 * Request body for adding a payment card with its billing details. Its single constructor captures
 * the language code and cached token and turns both boolean flags into strings. toString masks the
 * card number down to its last four characters and hides the CVC, while every other field, the
 * token included, is printed as it is.
 */
package com.teltator.pokimall.bean.request;

import androidx.annotation.Keep;

import com.teltator.pokimall.utils.CacheUtils;
import com.teltator.pokimall.utils.LanguageUtils;

@Keep
public class CardAddReq {

    private String languagetype;
    private String token;
    private String cardno;
    //年缩写
    private String expYY;
    private String expMM;

    private String cardtype;
    private String firstname;
    private String lastname;
    //CVC
    private String cvc;

    private String tel;
    private String address;
    private String country;
    private String provincial;
    private String city;
    private String zipcode;

    private String isdefault;
    private String issave;


    /**
     * No argument is validated or trimmed; expYY and expMM are stored exactly as given.
     */
    public CardAddReq(String cardno, String expYY, String expMM, String cardtype, String firstname, String lastname, String cvc, String tel, String address, String country, String
            provincial, String city, String zipcode, boolean isdefault, boolean isSave) {
        languagetype = LanguageUtils.getLanguageCode();
        token = CacheUtils.getString("token");
        this.cardno = cardno;
        this.expYY = expYY;
        this.expMM = expMM;
        this.cardtype = cardtype;
        this.firstname = firstname;
        this.lastname = lastname;
        this.cvc = cvc;
        this.tel = tel;
        this.address = address;
        this.country = country;
        this.provincial = provincial;
        this.city = city;
        this.zipcode = zipcode;
        // Both flags are inverted: true becomes "0" and false becomes "1".
        this.isdefault = isdefault ? "0" : "1";
        this.issave = isSave ? "0" : "1";

    }

    @Override
    public String toString() {
        // Masking examples: a null number prints null, "1234567890" prints "****7890", and a
        // number of four characters or fewer prints only "****"; any non-null CVC prints "***".
        return "CardAddReq{" +
                "languagetype='" + languagetype + '\'' +
                ", token='" + token + '\'' +
                ", cardno='" + (cardno == null ? null : (cardno.length() > 4 ? "****" + cardno.substring(cardno.length() - 4) : "****")) + '\'' +
                ", expYY='" + expYY + '\'' +
                ", expMM='" + expMM + '\'' +
                ", cardtype='" + cardtype + '\'' +
                ", firstname='" + firstname + '\'' +
                ", lastname='" + lastname + '\'' +
                ", cvc='" + (cvc == null ? null : "***") + '\'' +
                ", tel='" + tel + '\'' +
                ", address='" + address + '\'' +
                ", country='" + country + '\'' +
                ", provincial='" + provincial + '\'' +
                ", city='" + city + '\'' +
                ", zipcode='" + zipcode + '\'' +
                ", isdefault='" + isdefault + '\'' +
                ", issave='" + issave + '\'' +
                '}';
    }
}
