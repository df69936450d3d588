/*
 * Holds one saved payment card with its cardholder name, phone and billing address as strings,
 * plus an int user id. An instance is built either through the constructor, which fills every
 * string field except isdefault, or field by field through the setters. Values are read back
 * through plain getters, and isDefault() is the only getter that interprets a value rather than
 * returning it as stored. Implementing Serializable lets the whole object be written out through
 * Java serialization.
 */
package com.teltator.pokimall.bean.response.pay;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class CardModel implements Serializable {
    private String cardno;//卡号
    private String expYY;//有效期年份
    private String expMM;//有效期月份
    private String cardtype;//信用卡类型
    private String cvc;//cvc
    private String firstname;//first name
    private String lastname;//last name
    private String tel;//tel
    private String address;//地址
    private String country;//国家
    private String provincial;//州省
    private String city;//城市
    private String zipcode;//邮编
    /**
     * Only the exact string "0" marks the default card. The constructor never assigns this field
     * and there is no setter, so on an instance built in code it stays null.
     */
    private String isdefault;//是否是默认 0:是
    /**
     * Left at 0 by the constructor; setUserid is the only way to change it in code.
     */
    private int userid;

    /**
     * The parameter order differs from the field order: cvc comes after firstname and lastname.
     * All thirteen parameters are Strings, so a call with swapped arguments still compiles.
     * isdefault and userid are left unset.
     */
    public CardModel(String cardno, String expYY, String expMM, String cardtype, String firstname, String lastname, String cvc, String tel, String address, String country, String provincial, String city, String zipcode) {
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
    }

    public String getAddress() {
        return address;
    }

    public String getCardno() {
        return cardno;
    }

    public String getCardtype() {
        return cardtype;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getCvc() {
        return cvc;
    }

    public String getExpMM() {
        return expMM;
    }

    public String getExpYY() {
        return expYY;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public String getProvincial() {
        return provincial;
    }

    public String getTel() {
        return tel;
    }

    public int getUserid() {
        return userid;
    }

    public String getZipcode() {
        return zipcode;
    }

    /**
     * Checks for null before comparing, so a missing value gives false instead of throwing. For
     * example, "0" gives true, while "1", "" or null give false.
     */
    public boolean isDefault() {
        return isdefault != null && isdefault.equals("0");
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCardno(String cardno) {
        this.cardno = cardno;
    }

    public void setCardtype(String cardtype) {
        this.cardtype = cardtype;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCvc(String cvc) {
        this.cvc = cvc;
    }

    public void setExpMM(String expMM) {
        this.expMM = expMM;
    }

    public void setExpYY(String expYY) {
        this.expYY = expYY;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public void setProvincial(String provincial) {
        this.provincial = provincial;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    /**
     * For example, cardno "4111111111111111" prints as '****1111', a number of four or fewer
     * characters such as "123" prints as '****', and any non-null cvc prints as '***'.
     */
    @Override
    public String toString() {
        // Prints the field values with userid first, card number and cvc masked, so a null field shows as "null".
        return "CardModel{" +
                "userid=" + userid +
                ", cardno='" + (cardno == null ? null : (cardno.length() > 4 ? "****" + cardno.substring(cardno.length() - 4) : "****")) + '\'' +
                ", expYY='" + expYY + '\'' +
                ", expMM='" + expMM + '\'' +
                ", cardtype='" + cardtype + '\'' +
                ", cvc='" + (cvc == null ? null : "***") + '\'' +
                ", firstname='" + firstname + '\'' +
                ", lastname='" + lastname + '\'' +
                ", tel='" + tel + '\'' +
                ", address='" + address + '\'' +
                ", country='" + country + '\'' +
                ", provincial='" + provincial + '\'' +
                ", city='" + city + '\'' +
                ", zipcode='" + zipcode + '\'' +
                '}';
    }
}
