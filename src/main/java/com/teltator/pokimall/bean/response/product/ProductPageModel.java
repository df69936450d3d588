/*
 * Holds one page of products together with the total item count and the page count, each read
 * through a getter.
 */
package com.teltator.pokimall.bean.response.product;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class ProductPageModel {
    private int total;
    private int pages;
    private List<ProductModel> list;

    public List<ProductModel> getList() {
        return list;
    }

    public int getPages() {
        return pages;
    }

    public int getTotal() {
        return total;
    }
}
