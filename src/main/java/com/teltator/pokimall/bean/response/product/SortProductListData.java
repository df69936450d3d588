/*
 * Pairs a SortModel category with one ProductPageModel page of products, with the same shape as
 * BrandProductListData but a category in place of a brand.
 */
package com.teltator.pokimall.bean.response.product;

import androidx.annotation.Keep;

import com.teltator.pokimall.bean.response.sort.SortModel;

@Keep
public class SortProductListData {
    SortModel tradeCategory;
    ProductPageModel tradeInfos;

    public SortModel getTradeCategory() {
        return tradeCategory;
    }

    public ProductPageModel getTradeInfos() {
        return tradeInfos;
    }
}
