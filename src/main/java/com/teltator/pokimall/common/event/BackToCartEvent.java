package com.teltator.pokimall.common.event;

/** Closes the card page and goes back to the cart. */
public class BackToCartEvent {
}
