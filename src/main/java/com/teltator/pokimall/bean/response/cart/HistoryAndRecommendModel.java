/*
 * Holds two ProductModel lists, browseRecord and youlike, read through getters. No constructor or
 * setter here assigns them.
 */
package com.teltator.pokimall.bean.response.cart;

import androidx.annotation.Keep;

import com.teltator.pokimall.bean.response.product.ProductModel;

import java.util.List;

@Keep
public class HistoryAndRecommendModel {

    private List<ProductModel> browseRecord;
    private List<ProductModel> youlike;

    public List<ProductModel> getBrowseRecord() {
        return browseRecord;
    }

    public List<ProductModel> getYoulike() {
        return youlike;
    }
}
