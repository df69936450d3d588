package com.teltator.pokimall.event.bus;

/** An order's shipping address was changed; the order list reloads. */
public class AddressChangedEvent {
}
