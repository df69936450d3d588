/*
 * Full record of one order: delivery address parts, contact, prices as floats, payment and express
 * details, status and several timestamps kept as strings. Every getter returns its field unchanged
 * except getCreatetime, which reformats the ISO-style local timestamp through
 * DateUtils.formatDateEnglish and falls back to the raw string when parsing fails.
 */
package com.teltator.pokimall.bean.response.order;

import androidx.annotation.Keep;

import com.teltator.pokimall.utils.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

@Keep
public class OrderDetailModel {
    private String address;
    /**
     * actualprice, discountprice, integralprice, freight, tax and tradeprice are separate floats;
     * no relation among them is enforced here.
     */
    private float actualprice;
    private float discountprice;
    private float integralprice;
    private String orderid;
    private float ordertotalprice;
    private String payflowcode;
    private String paystatus;
    private String payway;
    private String name;
    private float freight;
    private String zipcode;
    /**
     * Expected as yyyy-MM-dd'T'HH:mm:ss text; finaltime, paytime and sendtime are strings too but
     * are never reformatted.
     */
    private String createtime;
    private String finaltime;
    private float tax;
    private String phone;
    private String paytime;
    private String country;
    private String expresscode;
    private String sendtime;
    private String expressway;
    private String city;
    private String orderstatus;
    private String provincial;
    private int tradenum;
    private float tradeprice;
    private String classname;
    private String doorNum;

    public float getActualprice() {
        return actualprice;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getClassname() {
        return classname;
    }

    public String getCountry() {
        return country;
    }

    public String getCreatetime() {
        // A fresh SimpleDateFormat is built on each call because that class is not thread-safe, so
        // no instance is shared.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        try {
            // parse reads from the start and may ignore trailing text, so a fractional-second or
            // zone suffix still parses, with the device's default time zone applied.
            Date date = dateFormat.parse(createtime);
            return DateUtils.formatDateEnglish(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached only after a ParseException, returning the unformatted text instead of failing.
        return createtime;
    }

    public float getDiscountprice() {
        return discountprice;
    }

    public String getDoorNum() {
        return doorNum;
    }

    public String getExpresscode() {
        return expresscode;
    }

    public String getExpressway() {
        return expressway;
    }

    public String getFinaltime() {
        return finaltime;
    }

    public float getFreight() {
        return freight;
    }

    public float getIntegralprice() {
        return integralprice;
    }

    public String getName() {
        return name;
    }

    public String getOrderid() {
        return orderid;
    }

    public String getOrderstatus() {
        return orderstatus;
    }

    public float getOrdertotalprice() {
        return ordertotalprice;
    }

    public String getPayflowcode() {
        return payflowcode;
    }

    public String getPaystatus() {
        return paystatus;
    }

    public String getPaytime() {
        return paytime;
    }

    public String getPayway() {
        return payway;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvincial() {
        return provincial;
    }

    public String getSendtime() {
        return sendtime;
    }

    public float getTax() {
        return tax;
    }

    public int getTradenum() {
        return tradenum;
    }

    public float getTradeprice() {
        return tradeprice;
    }

    public String getZipcode() {
        return zipcode;
    }
}
