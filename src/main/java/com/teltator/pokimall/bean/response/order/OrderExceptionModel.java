/*
 * Order-exception notice with user id, title, context, send time, order id and popup type; objects
 * built through the constructor get only three of these values.
 */
package com.teltator.pokimall.bean.response.order;

import androidx.annotation.Keep;

@Keep
public class OrderExceptionModel {
    private int userid;
    private String context;
    private String title;
    private String sendtime;
    private String orderid;
    private String popuptype;

    /**
     * 订单异常
     *
     * @param sendtime
     * @param popuptype
     * @param orderid
     */
    public OrderExceptionModel(String sendtime, String popuptype, String orderid) {
        // title and context stay null and userid stays 0 for objects built here, since only
        // sendtime, popuptype and orderid are assigned.
        this.sendtime = sendtime;
        this.popuptype = popuptype;
        this.orderid = orderid;
    }

    public String getContext() {
        return context;
    }

    public String getOrderid() {
        return orderid;
    }

    public String getPopuptype() {
        return popuptype;
    }

    public String getSendtime() {
        return sendtime;
    }

    public String getTitle() {
        return title;
    }

    public int getUserid() {
        return userid;
    }
}
