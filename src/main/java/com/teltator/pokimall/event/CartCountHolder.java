package com.teltator.pokimall.event;

import com.teltator.pokimall.config.RuntimeFlags;

public class CartCountHolder {

  int value;

  /**
   * Constructing this overwrites RuntimeFlags.cartCount as a side effect, before storing the
   * value.
   */
  public CartCountHolder(int value) {
    RuntimeFlags.cartCount = value;
    this.value = value;
  }
}
