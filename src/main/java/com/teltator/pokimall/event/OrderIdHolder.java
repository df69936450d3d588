package com.teltator.pokimall.event;

/**
 * Carries the id of the order whose pay state is queried.
 */
public class OrderIdHolder {
  private String orderId;

  public OrderIdHolder(String orderId) {
    this.orderId = orderId;
  }

  public String getOrderId() {
    return orderId;
  }
}
