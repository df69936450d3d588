/*
 * Read-only checkout line for one product, carrying its name, image, spec parameters, quantity,
 * price figures and the coupons applied to it as CheckoutProductCouponModel entries. Both classes
 * are Serializable, so the whole line can be serialized together with its coupon list, provided
 * the element class stays Serializable.
 */
package com.teltator.pokimall.bean.response.checkout;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class CheckoutProductModel implements Serializable {
    /**
     * The getter hands out this list itself, so it is null when never filled, and changes made
     * through it affect this object.
     */
    private List<CheckoutProductCouponModel> cartTradeCouponDetailedList;//优惠券信息
    private float disPrice;
    private String param;
    private int paramid;
    private String paramname;
    private int paramnameid;
    private float tradeAllPrice;
    private float tradeDisPrice;
    private float tradeTax;
    private int tradeid;
    private String tradeimage;
    private String tradename;
    private int tradenum;
    private float tradeprice;

    public List<CheckoutProductCouponModel> getCartTradeCouponDetailedList() {
        return cartTradeCouponDetailedList;
    }

    public float getDisPrice() {
        return disPrice;
    }

    public String getParam() {
        return param;
    }

    public int getParamid() {
        return paramid;
    }

    public String getParamname() {
        return paramname;
    }

    public int getParamnameid() {
        return paramnameid;
    }

    public float getTradeAllPrice() {
        return tradeAllPrice;
    }

    public float getTradeDisPrice() {
        return tradeDisPrice;
    }

    public float getTradeTax() {
        return tradeTax;
    }

    public int getTradeid() {
        return tradeid;
    }

    public String getTradeimage() {
        return tradeimage;
    }

    public String getTradename() {
        return tradename;
    }

    public int getTradenum() {
        return tradenum;
    }

    public float getTradeprice() {
        return tradeprice;
    }
}
