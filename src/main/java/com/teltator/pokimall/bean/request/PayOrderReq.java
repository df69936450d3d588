/*
 * Checkout request body that gathers the trade class, integral, total price, payment way, address
 * id, post type, remark and selected coupon ids, with the language code and cached token read at
 * construction.
 */
package com.teltator.pokimall.bean.request;

import androidx.annotation.Keep;

import com.teltator.pokimall.utils.CacheUtils;
import com.teltator.pokimall.utils.LanguageUtils;

import java.util.List;

@Keep
public class PayOrderReq {

    private String languagetype = LanguageUtils.getLanguageCode();
    private String token = CacheUtils.getString("token");
    private int tradeclass;
    private String integral;
    /**
     * Held as a float, so a total such as 19.99 is kept only to float precision.
     */
    private float ordertotalprice;
    private String payway;
    private int addressid;
    private String posttype;
    private String remark;
    /**
     * Stores the caller's list reference, so later changes to that list show up here.
     */
    private List<Integer> cancouponInfos;

    public PayOrderReq(int tradeclass, String integral, float ordertotalprice,
                       String payway, int addressid, String posttype,
                       String remark, List<Integer> cancouponInfos) {
        this.tradeclass = tradeclass;
        this.integral = integral;
        this.ordertotalprice = ordertotalprice;
        this.payway = payway;
        this.addressid = addressid;
        this.posttype = posttype;
        this.remark = remark;
        this.cancouponInfos = cancouponInfos;
    }
}
