/*
 * Holds one shopping cart entry: productId, productClass, productType, productNum, productParaId
 * and productParaNameId, plus a row id. CartProductBeanAdapter reads and writes productId,
 * productClass, productType and productNum directly as public fields. It reaches productParaId,
 * productParaNameId and id through their accessors. The id has no Column annotation, but the
 * adapter still treats it as the table's AUTOINCREMENT key.
 */
package com.teltator.pokimall.utils.db;

/**
 * @Description: 用于存储购物车中商品数据的实体
 */
public class CartProductBean extends com.raizlabs.android.dbflow.structure.BaseModel {
    /**
     * 0 until stored. The adapter's updateAutoIncrement then sets it, and exists treats 0 or below
     * as not stored.
     */
    private int id;
    @com.raizlabs.android.dbflow.annotation.Column
    public int productId;

    @com.raizlabs.android.dbflow.annotation.Column
    public int productClass;

    @com.raizlabs.android.dbflow.annotation.Column
    public String productType;

    /**
     * Public, so it can be written directly or through setProductNum. Neither path checks for a
     * zero or negative count.
     */
    @com.raizlabs.android.dbflow.annotation.Column
    public int productNum;

    /**
     * Private, unlike the four fields above, so the adapter goes through getProductParaId and
     * setProductParaId.
     */
    @com.raizlabs.android.dbflow.annotation.Column
    private int productParaId;

    @com.raizlabs.android.dbflow.annotation.Column
    private int productParaNameId;

    public int getId() {
        return id;
    }

    public int getProductClass() {
        return productClass;
    }

    public int getProductId() {
        return productId;
    }

    public int getProductNum() {
        return productNum;
    }

    public int getProductParaId() {
        return productParaId;
    }

    public int getProductParaNameId() {
        return productParaNameId;
    }

    public String getProductType() {
        return productType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setProductClass(int productClass) {
        this.productClass = productClass;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setProductNum(int productNum) {
        this.productNum = productNum;
    }

    public void setProductParaId(int productParaId) {
        this.productParaId = productParaId;
    }

    public void setProductParaNameId(int productParaNameId) {
        this.productParaNameId = productParaNameId;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    @Override
    public String toString() {
        // productType is printed without quotes, so a null shows as the bare word null.
        return "{id = " + id
                + ",productId = " + productId
                + ",productClass = " + productClass
                + ",productType = " + productType
                + ",productNum = " + productNum
                + ",productParaId = " + productParaId
                + ",productParaNameId = " + productParaNameId
                + "}";
    }
}
