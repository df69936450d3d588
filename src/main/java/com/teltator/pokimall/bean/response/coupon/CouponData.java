/*
 * Wraps the list of coupons in one response; toString prints that list, which calls each
 * CouponModel's own toString.
 */
package com.teltator.pokimall.bean.response.coupon;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class CouponData {
    private List<CouponModel> couponList;

    public List<CouponModel> getCouponList() {
        return couponList;
    }

    @Override
    public String toString() {
        return "CouponData{" +
                "couponList=" + couponList +
                '}';
    }
}
