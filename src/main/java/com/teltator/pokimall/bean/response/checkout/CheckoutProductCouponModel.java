/*
 * Read-only checkout record of one coupon applied to a single product: its id, name, discount
 * amount and type, plus two more ids. With no setters or constructor, its fields keep Java
 * defaults unless they are filled reflectively, such as by serialization.
 */
package com.teltator.pokimall.bean.response.checkout;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * 确认订单--单品优惠券
 *
 */
@Keep
public class CheckoutProductCouponModel implements Serializable {
    private int couponId;//优惠券ID
    private String couponName;//优惠券名称
    private float disPrice;//该优惠券可以优惠金额
    private int disType;//优惠类型
    private int fcouponuserid;
    private int tradeid;

    public int getCouponId() {
        return couponId;
    }

    public String getCouponName() {
        return couponName;
    }

    public float getDisPrice() {
        return disPrice;
    }

    public int getDisType() {
        return disType;
    }

    public int getFcouponuserid() {
        return fcouponuserid;
    }

    public int getTradeid() {
        return tradeid;
    }
}
