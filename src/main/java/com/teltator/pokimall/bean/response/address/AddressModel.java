/*
 * Serializable address record filled from a response or by the two constructors, plus helpers that
 * build display strings. getShowAddress joins street, city, province and zipcode and adds a space
 * to a six-character Canadian zipcode. getShowName prefers first plus last name over contacts, and
 * getShowPhone adds dashes to ten-digit numbers. isShowCountry is a client-side flag set only
 * through a constructor or setShowCountry.
 */
package com.teltator.pokimall.bean.response.address;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class AddressModel  implements Serializable {
    private String contacts;
    private String address;
    private String city;
    private String country;
    private String provincial;
    private String zipcode;
    private int id;
    private int custid;
    private String firstname;
    private String lastname;
    private String doornumber;
    private String phone;
    private String isdefault;
    private boolean isShowCountry;

    /**
     * Sets only country and the flag; every other field keeps its default of null or zero.
     */
    public AddressModel(String country,boolean isShowCountry) {
        this.country = country;
        this.isShowCountry=isShowCountry;
    }

    /**
     * Fills the fields getShowAddress reads, but not the name, phone or id fields.
     */
    public AddressModel(String country,String address, String city, String provincial, String zipcode,boolean isShowCountry) {
        this.country = country;
        this.address = address;
        this.city = city;
        this.provincial = provincial;
        this.zipcode = zipcode;
        this.isShowCountry=isShowCountry;
    }



    public boolean isShowCountry() {
        return isShowCountry;
    }

    public void setShowCountry(boolean showCountry) {
        isShowCountry = showCountry;
    }

    public String getShowAddress(){
        String zipcodeShow;
        // country must be non-null here, or equals throws. For example, Canada with "A1B2C3"
        // becomes "A1B 2C3". Any other country, or any length other than six, passes through
        // unchanged.
        if(country.equals("Canada")&&zipcode!=null&&zipcode.length()==6){ //加空格
            zipcodeShow=zipcode.substring(0,3)+" "+zipcode.substring(3,6);
        }else{
            zipcodeShow=zipcode;
        }
        // String concatenation turns any null part into the text "null" rather than skipping it.
        return address+", "+city+", "+provincial+", "+zipcodeShow;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getContacts() {
        return contacts;
    }

    public String getCountry() {
        return country;
    }

    public String getProvincial() {
        return provincial;
    }

    public String getZipcode() {
        return zipcode;
    }

    public int getId() {
        return id;
    }

    public int getCustid() {
        return custid;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public String getDoornumber() {
        return doornumber;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * True only when isdefault is exactly "0"; null or any other value counts as not default.
     */
    public boolean isDefault(){
        return isdefault!=null&&isdefault.equals("0");
    }

    public void setIsdefault(String isdefault) {
        this.isdefault = isdefault;
    }

    public String getShowName(){
        // Both names must be non-null and non-empty, or the result falls back to contacts, which
        // can itself be null.
        if(firstname!=null&&!firstname.isEmpty()&&lastname!=null&&!lastname.isEmpty()){
            return firstname+" "+lastname;
        }
        return contacts;
    }
    public String getShowPhone(){
        String phoneShow;
        // For example, "5551234567" becomes "555-123-4567". Null or any other length is returned
        // as it is.
        if(phone!=null&&phone.length()==10){ //加横杠
            phoneShow=phone.substring(0,3)+"-"+phone.substring(3,6)+"-"+phone.substring(6,10);
        }else{
            phoneShow=phone;
        }
        return phoneShow;
    }


    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProvincial(String provincial) {
        this.provincial = provincial;
    }


}
