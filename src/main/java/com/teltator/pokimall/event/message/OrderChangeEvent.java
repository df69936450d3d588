package com.teltator.pokimall.event.message;

/** An order changed; the order list reloads. */
public class OrderChangeEvent {
}
