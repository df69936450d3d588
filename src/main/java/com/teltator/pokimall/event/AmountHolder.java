/*
 * Wraps a single int amount fixed at construction.
 */
package com.teltator.pokimall.event;

public class AmountHolder {

  private int amount;

  public AmountHolder(int amount) {

    this.amount = amount;
  }

  public int getAmount() {
    return amount;
  }
}
