/*
 * Groups one spec dimension of a product: the spec name record and the list of option values under
 * it, each option with its own stock count.
 */
package com.teltator.pokimall.bean.response.product;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class ProductParaData implements Serializable {
    private ProductParaNameModel tradeParamName;
    private List<ProductParaModel> tradeParams;

    public ProductParaNameModel getTradeParamName() {
        return tradeParamName;
    }

    public List<ProductParaModel> getTradeParams() {
        return tradeParams;
    }
}
