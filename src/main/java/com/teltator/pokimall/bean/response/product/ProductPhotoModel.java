/*
 * Holds one product photo: the image, its caption, its own id and the product id, all readable
 * only through getters.
 */
package com.teltator.pokimall.bean.response.product;

import androidx.annotation.Keep;

@Keep
public class ProductPhotoModel {
    private int id;
    private int tradeid;//商品id
    private String image;//商品图片
    private String imagexplain;//图片说明

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getImagexplain() {
        return imagexplain;
    }

    public int getTradeid() {
        return tradeid;
    }
}
