/*
 * Read-only serializable discount entry holding a product name, a discount name and code, and a
 * float ratio and amount. Unlike CartData, its getters return the amounts unrounded.
 */
package com.teltator.pokimall.bean.response.cart;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class DiscountData implements Serializable {
    private String tradename;
    private float disratio;
    private String disname;
    private float disprice;
    private String discode;



    public String getDiscode() {
        return discode;
    }

    public String getDisname() {
        return disname;
    }

    public float getDisprice() {
        return disprice;
    }

    public float getDisratio() {
        return disratio;
    }

    public String getTradename() {
        return tradename;
    }
}
