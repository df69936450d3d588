/*
 * Holds one product tile: id, name, image, normal and promotion price, and a promotion flag
 * string.
 */
package com.teltator.pokimall.bean.response.home;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class HomeProduct implements Serializable {
    private int id;
    private String ispromote;
	private float price;
	private float promoteprice;
	private String tradeimage;
	private String tradename;

    /**
     * Sets only name and image, so a product made here has id 0, both prices 0 and a null
     * ispromote.
     */
    public HomeProduct(String tradename, String tradeimage) {
        this.tradename = tradename;
        this.tradeimage = tradeimage;
    }

    public int getId() {
        return id;
    }

    public String getIspromote() {
        return ispromote;
    }

    public float getPrice() {
        return price;
    }

    public float getPromoteprice() {
        return promoteprice;
    }

    public String getTradeimage() {
        return tradeimage;
    }

    public String getTradename() {
        return tradename;
    }
}
