/*
 * Plain holder for one card's name, type, number, expiry parts, CVV and zip code, used as the
 * element type of CardListAddReq's list; it carries no token or language code of its own.
 */
package com.teltator.pokimall.bean.request;

import androidx.annotation.Keep;

@Keep
public class CardReq {

    private String cardno;
    //年缩写
    private String expYY;
    private String expMM;

    private String cardtype;

    private String cardname;
    //CVC
    private String cvv;
    private String zipcode;

    public CardReq(String cardname, String cardtype, String cardno, String expYY, String expMM,
                   String cvv, String zipcode) {
        this.cardname = cardname;
        this.cardtype = cardtype;
        this.cardno = cardno;
        this.expYY = expYY;
        this.expMM = expMM;
        this.cvv = cvv;
        this.zipcode = zipcode;
    }

}
