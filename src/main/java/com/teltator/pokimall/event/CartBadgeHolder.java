package com.teltator.pokimall.event;

/**
 * Carries the cart count the badges show.
 */
public class CartBadgeHolder {

  private int count;

  public CartBadgeHolder(int count) {
    this.count = count;
  }

  public int getCount() {
    return count;
  }
}
