/*
 * Carries the name of a home-page product group and its product list, both only read through
 * getters.
 */
package com.teltator.pokimall.bean.response.home;

import androidx.annotation.Keep;

import com.teltator.pokimall.bean.response.product.ProductModel;

import java.util.List;

@Keep
public class HomeRecommendData {
    private String name;
    private List<ProductModel> tradeInfoList;

    public String getName() {
        return name;
    }

    public List<ProductModel> getTradeInfoList() {
        return tradeInfoList;
    }
}
