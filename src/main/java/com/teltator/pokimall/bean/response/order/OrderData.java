/*
 * Order list item combining a class name, a detail record, the traded line items, a status string,
 * a float total price and a piece count; beyond what OrderDetailData holds, it adds the status and
 * both totals.
 */
package com.teltator.pokimall.bean.response.order;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class OrderData {
    private String classname;
    private OrderDetailModel orderInfo;
    private List<OrderModel> orderOutTradeList;
    private String orderstatus;
    /**
     * A float, so rounding can show up when many amounts are added together.
     */
    private float ordertotalprice;//订单价格
    private int tradenum;//商品件数

    public String getClassname() {
        return classname;
    }

    public OrderDetailModel getOrderInfo() {
        return orderInfo;
    }

    public List<OrderModel> getOrderOutTradeList() {
        return orderOutTradeList;
    }

    public String getOrderstatus() {
        return orderstatus;
    }

    public float getOrdertotalprice() {
        return ordertotalprice;
    }

    public int getTradenum() {
        return tradenum;
    }
}
