package com.teltator.pokimall.event;

/**
 * Carries the product id of a product added to the cart.
 */
public class CartAddedHolder {

  private int productId;

  public CartAddedHolder(int productId) {
    this.productId = productId;
  }

  public int getProductId() {
    return productId;
  }
}
