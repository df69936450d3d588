/*
 * Groups one category with the products listed under it and an int style type; unlike most beans
 * here it has setters, so a group can be built or changed in code.
 */
package com.teltator.pokimall.bean.response.home;

import androidx.annotation.Keep;

import com.teltator.pokimall.bean.response.sort.SortModel;

import java.util.List;

@Keep
public class HomeGroup {
    private SortModel tradeCategory;//分类信息
    private List<HomeProduct> tradeInfoList;//此分类下展示的商品
    /**
     * Only stored and returned here; the code that reads it decides what each value means.
     */
    private int type;//页面展示样式类型

    public SortModel getTradeCategory() {
        return tradeCategory;
    }

    public List<HomeProduct> getTradeInfoList() {
        return tradeInfoList;
    }

    public int getType() {
        return type;
    }

    public void setTradeCategory(SortModel tradeCategory) {
        this.tradeCategory = tradeCategory;
    }

    public void setTradeInfoList(List<HomeProduct> tradeInfoList) {
        this.tradeInfoList = tradeInfoList;
    }

    public void setType(int type) {
        this.type = type;
    }
}
