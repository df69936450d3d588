/*
 * Cart item description built without any token or language code, holding the trade id, class,
 * type, quantity and parameter ids. As in AddCartReq, a parameter id of 0 leaves its string field
 * null, so Gson omits it by default, while a non-zero id is sent as a decimal string.
 */
package com.teltator.pokimall.bean.request;

import androidx.annotation.Keep;

@Keep
public class CartProductNoLoginReq {

    private int tradid;
    private int tradeclass;
    /**
     * ZH  PT
     */
    private String tradetype;
    private int tradenum;
    private String tradparmnameid;
    private String tradparmid;

    public CartProductNoLoginReq(int tradId, int tradClass, String tradType, int tradNum, int
            tradParmNameId, int tradParmId) {
        this.tradid = tradId;
        this.tradeclass = tradClass;
        this.tradetype = tradType;
        this.tradenum = tradNum;
        if (tradParmNameId != 0) {
            this.tradparmnameid = tradParmNameId + "";
        }
        if (tradParmId != 0) {
            this.tradparmid = tradParmId + "";
        }
    }

}
