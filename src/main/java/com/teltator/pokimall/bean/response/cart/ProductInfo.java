/*
 * Cart product entry holding the param ids, the referenced ProductModel, the chosen tradeParam
 * with its name, and tradeParamnum, all read-only through getters. CartInfo points to it through
 * tradeInfoOut.
 */
package com.teltator.pokimall.bean.response.cart;

import androidx.annotation.Keep;

import com.teltator.pokimall.bean.response.product.ProductModel;

@Keep
public class ProductInfo {

    private int paramid;

    private int paramnameid;

    private ProductModel tradeInfo;

    private String tradeParam;

    private String tradeParamName;

    private int tradeParamnum;

    public int getParamid() {
        return paramid;
    }

    public int getParamnameid() {
        return paramnameid;
    }

    public ProductModel getTradeInfo() {
        return tradeInfo;
    }

    public String getTradeParam() {
        return tradeParam;
    }

    public String getTradeParamName() {
        return tradeParamName;
    }

    public int getTradeParamnum() {
        return tradeParamnum;
    }
}
