/*
 * Groups a SortModel tradeCategory with a list of SortModel entries and a selection flag.
 */
package com.teltator.pokimall.bean.response.sort;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class SortGroup {

    /**
     * The only mutable field here, changed through setSelect and read with isSelect; it starts as
     * false.
     */
    private boolean isSelect;
    private SortModel tradeCategory;
    private List<SortModel> tradeCategoryList;

    public SortModel getTradeCategory() {
        return tradeCategory;
    }

    public List<SortModel> getTradeCategoryList() {
        return tradeCategoryList;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
