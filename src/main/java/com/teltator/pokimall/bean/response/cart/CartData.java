/*
 * Cart response holding the line items plus type, a new-user flag and two float amounts. The
 * amount getters round to two decimals with half-up rounding through BigDecimal. isIsnewuser is
 * true only when isnewuser equals "0".
 */
package com.teltator.pokimall.bean.response.cart;

import androidx.annotation.Keep;

import java.math.BigDecimal;
import java.util.List;

@Keep
public class CartData {

    private int type;

    private String isnewuser;

    private float freeprice;

    private float difference;

    private List<CartInfo> cartInfoOuts;

    public List<CartInfo> getCartInfoOuts() {
        return cartInfoOuts;
    }

    public float getDifference() {
        // new BigDecimal takes the float's exact binary value widened to double, so rounding works
        // on that value, not the decimal text.
        return new BigDecimal(difference).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    public float getFreeprice() {
        return new BigDecimal(freeprice).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    public int getType() {
        return type;
    }

    public boolean isIsnewuser() {
        return isnewuser!=null&&isnewuser.equals("0");
    }
}
