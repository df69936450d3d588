package com.teltator.pokimall.event.message;

/** New coupons wait for the user: the home page shows its coupon pop-up. */
public class CouponNoticeEvent {
}
