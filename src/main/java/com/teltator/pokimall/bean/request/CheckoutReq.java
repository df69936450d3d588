/*
 * Checkout request body that combines the trade class, the integral and address id strings, a
 * coupon id list and a delivery flag, plus the language code and cached token.
 */
package com.teltator.pokimall.bean.request;

import androidx.annotation.Keep;

import com.teltator.pokimall.utils.CacheUtils;
import com.teltator.pokimall.utils.LanguageUtils;

import java.util.List;

@Keep
public class CheckoutReq {
    private int tradeclass;
    private String integral;
    private String addressid;
    private String languagetype;
    private String token;
    private String posttype;
    //优惠券id集合
    private List<Integer> cancouponInfos;


    public CheckoutReq(int tradeclass, String integral, String addressid, boolean
            posttype, List<Integer> cancouponInfos) {
        languagetype = LanguageUtils.getLanguageCode();
        token = CacheUtils.getString("token");
        this.tradeclass = tradeclass;
        this.integral = integral;
        this.addressid = addressid;
        // The boolean is mapped to a posttype string: true sends "2" and false sends "1".
        if (posttype) {
            this.posttype = "2";
        } else {
            this.posttype = "1";
        }
        this.cancouponInfos = cancouponInfos;
    }

}
