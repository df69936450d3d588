/*
 * Holds one spec option value with its stock count, its own id, the id of the spec name it belongs
 * to and the product id.
 */
package com.teltator.pokimall.bean.response.product;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class ProductParaModel implements Serializable {
    private int id;
    private String param;//规格单位
    private int tradenum;//库存数量
    private int paramnameid;//对应的param的id
    private int tradeid;//商品id

    public int getId() {
        return id;
    }

    public String getParam() {
        return param;
    }

    public int getParamnameid() {
        return paramnameid;
    }

    public int getTradeid() {
        return tradeid;
    }

    public int getTradenum() {
        return tradenum;
    }

    /**
     * Returns only param, so any list view that renders items through toString shows the option
     * text; a null param yields null.
     */
    @Override
    public String toString() {
        return param;
    }

}
