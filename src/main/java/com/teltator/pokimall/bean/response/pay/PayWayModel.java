/*
 * Pairs a payment channel string with the CardModel that holds that channel's card details.
 */
package com.teltator.pokimall.bean.response.pay;

import androidx.annotation.Keep;

@Keep
public class PayWayModel {
    private String payway;//支付渠道
    private CardModel card;//信用卡相关信息

    public CardModel getCard() {
        return card;
    }

    public String getPayway() {
        return payway;
    }
}
