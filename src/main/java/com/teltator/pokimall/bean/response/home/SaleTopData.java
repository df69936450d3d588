/*
 * Bundles the sale sections of the home page: five SaleTopModel headers (cheap, newPeople,
 * newWeek, sale, seckill), four ProductModel lists and a BrandModel list. Being Serializable, it
 * can be serialized whole only if ProductModel and BrandModel are Serializable too.
 */
package com.teltator.pokimall.bean.response.home;

import androidx.annotation.Keep;

import com.teltator.pokimall.bean.response.product.ProductModel;
import com.teltator.pokimall.bean.response.sort.BrandModel;

import java.io.Serializable;
import java.util.List;

@Keep
public class SaleTopData implements Serializable {
    private SaleTopModel cheap;
    private SaleTopModel newPeople;
    private List<ProductModel> daytradeInfoList;
    private List<ProductModel> tradeInfoList;
    private List<ProductModel> weektradeInfoList;
    private List<ProductModel> hotTradeInfoList;
    private List<BrandModel> brandList;
    private SaleTopModel newWeek;
    private SaleTopModel sale;
    private SaleTopModel seckill;


    public List<BrandModel> getBrandList() {
        return brandList;
    }

    public SaleTopModel getCheap() {
        return cheap;
    }

    public List<ProductModel> getDaytradeInfoList() {
        return daytradeInfoList;
    }

    public List<ProductModel> getHotTradeInfoList() {
        return hotTradeInfoList;
    }

    public SaleTopModel getNewPeople() {
        return newPeople;
    }

    public SaleTopModel getNewWeek() {
        return newWeek;
    }

    public SaleTopModel getSale() {
        return sale;
    }

    public SaleTopModel getSeckill() {
        return seckill;
    }

    public List<ProductModel> getTradeInfoList() {
        return tradeInfoList;
    }

    public List<ProductModel> getWeektradeInfoList() {
        return weektradeInfoList;
    }

    /**
     * The only setter, so cheap is the single part that can be replaced after creation; all the
     * others are read-only.
     */
    public void setCheap(SaleTopModel cheap) {
        this.cheap = cheap;
    }

}
