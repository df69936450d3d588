/*
 * One cart line holding its id, quantity, the strings tradetype and outstrip, and references to
 * both a ProductInfo and a ProductComposeModel. The quantity is the only field this class changes
 * itself.
 */
package com.teltator.pokimall.bean.response.cart;

import androidx.annotation.Keep;

import com.teltator.pokimall.bean.response.product.ProductComposeModel;

@Keep
public class CartInfo {

    private int cartid;

    private int tradenum;

    private String outstrip;

    private String tradetype;

    private ProductInfo tradeInfoOut;

    private ProductComposeModel tradeComposeout;

    /**
     * Changes only the local count, with no upper bound.
     */
    public void addTradenum() {
        tradenum++;
    }

    public int getCartid() {
        return cartid;
    }

    public String getOutstrip() {
        return outstrip;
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

    public String getTradetype() {
        return tradetype;
    }

    /**
     * No lower bound, so repeated calls can take tradenum to zero or below.
     */
    public void subTradenum() {
        tradenum--;
    }
}
