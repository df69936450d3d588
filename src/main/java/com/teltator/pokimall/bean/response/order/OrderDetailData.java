/*
 * Order detail response holding a class name, one OrderDetailModel and the list of OrderModel
 * lines, the same trio OrderData has minus its status, total and count.
 */
package com.teltator.pokimall.bean.response.order;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class OrderDetailData {
    private String classname;
    private OrderDetailModel orderInfo;
    private List<OrderModel> orderOutTradeList;

    public String getClassname() {
        return classname;
    }

    public OrderDetailModel getOrderInfo() {
        return orderInfo;
    }

    public List<OrderModel> getOrderOutTradeList() {
        return orderOutTradeList;
    }
}
