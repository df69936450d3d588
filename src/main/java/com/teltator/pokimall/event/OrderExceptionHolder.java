/*
 * Wraps one OrderExceptionModel, assigned in the constructor and handed back unchanged by
 * getOrderException; a null argument is stored as null.
 */
package com.teltator.pokimall.event;

import com.teltator.pokimall.bean.response.order.OrderExceptionModel;

public class OrderExceptionHolder {

  private OrderExceptionModel orderException;

  public OrderExceptionHolder(OrderExceptionModel orderException) {
    this.orderException = orderException;
  }

  public OrderExceptionModel getOrderException() {
    return orderException;
  }
}
