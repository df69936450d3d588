/*
 * Pairs a brand label with its BrandModel list, both fixed at construction and read through
 * getters.
 */
package com.teltator.pokimall.bean.response.sort;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class BrandData {

    private String brand;
    private List<BrandModel> brandList;

    public BrandData(String brand, List<BrandModel> brandList) {
        // Stores the caller's list reference, not a copy, so later changes to that list show here.
        this.brand = brand;
        this.brandList = brandList;
    }

    public String getBrand() {
        return brand;
    }

    public List<BrandModel> getBrandList() {
        return brandList;
    }
}
