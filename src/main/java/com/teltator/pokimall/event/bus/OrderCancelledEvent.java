package com.teltator.pokimall.event.bus;

/** An order was cancelled; the order list reloads. */
public class OrderCancelledEvent {
}
