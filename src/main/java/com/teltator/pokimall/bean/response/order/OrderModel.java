/*
 * One traded line of an order: trade id, price, quantity, type, refund status and two product
 * views; quantity is the only field that can change, one step at a time.
 */
package com.teltator.pokimall.bean.response.order;

import androidx.annotation.Keep;

import com.teltator.pokimall.bean.response.cart.ProductInfo;
import com.teltator.pokimall.bean.response.product.ProductComposeModel;

@Keep
public class OrderModel {
    private String ordertradeid;
    private float tradeprice;
    private int tradenum;
    private String tradetype;
    private String refundstatus;
    private ProductComposeModel tradeComposeout;
    private ProductInfo tradeInfoOut;

    /**
     * The pre-increment already stores the new value and the assignment writes it again, so the
     * net effect is +1; for example 2 becomes 3.
     */
    public void addTradenum() {
        this.tradenum = ++tradenum;
    }

    public String getOrdertradeid() {
        return ordertradeid;
    }

    public String getRefundstatus() {
        return refundstatus;
    }

    public ProductComposeModel getTradeComposeout() {
        return tradeComposeout;
    }

    public ProductInfo getTradeInfoOut() {
        return tradeInfoOut;
    }

    public int getTradenum() {
        return tradenum;
    }

    public float getTradeprice() {
        return tradeprice;
    }

    public String getTradetype() {
        return tradetype;
    }

    /**
     * Net -1 per call with no floor, so 0 becomes -1; callers must enforce their own minimum.
     */
    public void subTradenum() {
        this.tradenum = --tradenum;
    }
}
