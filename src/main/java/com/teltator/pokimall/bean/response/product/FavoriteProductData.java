/*
 * Wraps one ProductModel in the tradeInfo field; the wrapper and its product are both
 * Serializable.
 */
package com.teltator.pokimall.bean.response.product;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class FavoriteProductData implements Serializable {
    private ProductModel tradeInfo;

    public ProductModel getTradeInfo() {
        return tradeInfo;
    }
}
