/*
 * Holds one spec name for a product, with its own id and the product id;
 * ProductParaModel.paramnameid refers to this id.
 */
package com.teltator.pokimall.bean.response.product;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class ProductParaNameModel implements Serializable {
    private int id;
    private String paramname;//规格类型
    private int tradeid;//商品id

    public int getId() {
        return id;
    }

    public String getParamname() {
        return paramname;
    }

    public int getTradeid() {
        return tradeid;
    }
}
