/*
 * Serializable checkout summary holding the delivery address, the integral rule, and the money
 * figures price, tax, discount, tataldisprice, freight, subtotal and total. It also carries
 * discount and coupon lists, integral balances and limits, the discode validation result and the
 * checked-out product lines. Every member is read through a getter, and the coupon list is the
 * only one with a setter.
 */
package com.teltator.pokimall.bean.response.cart;

import androidx.annotation.Keep;

import com.teltator.pokimall.bean.response.address.AddressModel;
import com.teltator.pokimall.bean.response.address.AddressPostModel;
import com.teltator.pokimall.bean.response.checkout.CheckoutProductModel;
import com.teltator.pokimall.bean.response.coupon.CouponSelectModel;

import java.io.Serializable;
import java.util.List;

@Keep
public class CheckoutData  implements Serializable {

    private AddressModel custAdress;

    private IntegralRuleBean integralRule;

    private float price;

    private float tax;

    private float discount;

    private float tataldisprice;

    private float freight;

    private AddressPostModel freePostmap;

    private float subtotal;

    private float total;

    private List<DiscountData> discounts;

    private List<CouponSelectModel> cartCoupInfoList;
    
    private float integraldeduct;

    private int myintegral;

    private int integral;

    private boolean integralLimit;

    private String discode;

    private String discodevalmessage;

    private boolean discodevalid;

    /**
     * Boxed so that an absent value stays null rather than defaulting to false.
     */
    private Boolean canIntegralDeductFlag;

    private int tradenum;


    private List<CheckoutProductModel> cartTradeDetailedList;


    public List<CouponSelectModel> getCartCoupInfoList() {
        return cartCoupInfoList;
    }

    public List<CheckoutProductModel> getCartTradeDetailedList() {
        return cartTradeDetailedList;
    }

    public AddressModel getCustAdress() {
        return custAdress;
    }

    public String getDiscode() {
        return discode;
    }

    public String getDiscodevalmessage() {
        return discodevalmessage;
    }

    public float getDiscount() {
        return discount;
    }

    public List<DiscountData> getDiscounts() {
        return discounts;
    }

    public AddressPostModel getFreePostmap() {
        return freePostmap;
    }

    public float getFreight() {
        return freight;
    }

    public int getIntegral() {
        return integral;
    }

    public IntegralRuleBean getIntegralRule() {
        return integralRule;
    }

    public float getIntegraldeduct() {
        return integraldeduct;
    }

    public int getMyintegral() {
        return myintegral;
    }

    public float getPrice() {
        return price;
    }

    public float getSubtotal() {
        return subtotal;
    }

    public float getTataldisprice() {
        return tataldisprice;
    }

    public float getTax() {
        return tax;
    }

    public float getTotal() {
        return total;
    }

    public int getTradenum() {
        return tradenum;
    }

    /**
     *
     * @return 是否能抵扣积分
     */
    public boolean isCanIntegralDeductFlag() {
        // Null is read as false, so callers get a plain boolean and never unbox a null.
        return canIntegralDeductFlag!=null?canIntegralDeductFlag:false;
    }

    public boolean isDiscodevalid() {
        return discodevalid;
    }

    public boolean isIntegralLimit() {
        return integralLimit;
    }

    /**
     * Lets the coupon list be replaced after the object is built; the new list is stored as given.
     */
    public void setCartCoupInfoList(List<CouponSelectModel> cartCoupInfoList) {
        this.cartCoupInfoList = cartCoupInfoList;
    }
}
