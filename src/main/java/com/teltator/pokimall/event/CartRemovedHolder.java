package com.teltator.pokimall.event;

/**
 * Carries the product id of a line removed from the cart.
 */
public class CartRemovedHolder {

  private int productId;

  public CartRemovedHolder(int productId) {
    this.productId = productId;
  }

  public int getProductId() {
    return productId;
  }
}
