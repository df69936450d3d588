/*
 * Gathers what a product detail response carries: the base ProductModel, its spec groups, the
 * combinations it takes part in, its gifts, its photos and an interest value. Fields are private
 * with getters only, and any list the data leaves out stays null rather than empty.
 */
package com.teltator.pokimall.bean.response.product;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class ProductDetailData {
    private ProductModel tradeInfo;
    private List<ProductParaData> tradeParamNameOuts;
    private List<ProductComposeModel> tradeComposeouts;
    private List<ProductGift> tradeGives;
    private List<ProductPhotoModel> tradePhotos;
    /**
     * Held as an int here, while ProductModel holds interest as a string that reads true only for
     * "0".
     */
    private int interest;

    public int getInterest() {
        return interest;
    }

    public List<ProductComposeModel> getTradeComposeouts() {
        return tradeComposeouts;
    }

    public List<ProductGift> getTradeGives() {
        return tradeGives;
    }

    public ProductModel getTradeInfo() {
        return tradeInfo;
    }

    public List<ProductParaData> getTradeParamNameOuts() {
        return tradeParamNameOuts;
    }

    public List<ProductPhotoModel> getTradePhotos() {
        return tradePhotos;
    }
}
