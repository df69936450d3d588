/*
 * Describes one gift attached to a product. It records the product id, the gift product's id,
 * image and name, and the spec value, spec id, spec name and spec name id that apply. All fields
 * are read-only through getters and default to 0 or null when the data omits them.
 */
package com.teltator.pokimall.bean.response.product;

import androidx.annotation.Keep;

@Keep
public class ProductGift {
    private int id;
    private int tradeid;//商品id
    private int givetradeid;//赠送商品id
    private String tradeparm;//规格参数
    private int tradeparmid;//规格参数id
    private int tradeparmnameid;//规格参数名称id
    /**
     * Exposed as a raw string through getCate; no code here interprets its value.
     */
    private String cate;
    private String tradeparmname;//规格参数名
    private String givetradeimage;//赠送商品的图片
    private String givetradename;//赠送商品的名称

    public String getCate() {
        return cate;
    }

    public int getGivetradeid() {
        return givetradeid;
    }

    public String getGivetradeimage() {
        return givetradeimage;
    }

    public String getGivetradename() {
        return givetradename;
    }

    public int getId() {
        return id;
    }

    public int getTradeid() {
        return tradeid;
    }

    public String getTradeparm() {
        return tradeparm;
    }

    public int getTradeparmid() {
        return tradeparmid;
    }

    public String getTradeparmname() {
        return tradeparmname;
    }

    public int getTradeparmnameid() {
        return tradeparmnameid;
    }
}
