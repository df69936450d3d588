/*
 * Pairs a BrandModel with one ProductPageModel page of products. Both fields are package-private
 * and exposed through getters.
 */
package com.teltator.pokimall.bean.response.product;

import androidx.annotation.Keep;

import com.teltator.pokimall.bean.response.sort.BrandModel;

@Keep
public class BrandProductListData {
    BrandModel brand;
    ProductPageModel tradeInfos;

    public BrandModel getBrand() {
        return brand;
    }

    public ProductPageModel getTradeInfos() {
        return tradeInfos;
    }
}
