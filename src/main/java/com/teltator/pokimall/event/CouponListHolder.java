/*
 * Wraps a list of CouponSelectModel; the list reference passed in is stored and returned as is,
 * not copied.
 */
package com.teltator.pokimall.event;

import com.teltator.pokimall.bean.response.coupon.CouponSelectModel;

import java.util.List;

public class CouponListHolder {


  private List<CouponSelectModel> coupons;

  public CouponListHolder(List<CouponSelectModel> coupons) {
    this.coupons = coupons;
  }

  public List<CouponSelectModel> getCoupons() {
    return coupons;
  }
}
