package com.teltator.pokimall.event;

/**
 * Carries the id of the address just deleted.
 */
public class AddressDeletedHolder {

  private int addressId;

  public AddressDeletedHolder(int addressId) {
    this.addressId = addressId;
  }

  public int getAddressId() {
    return addressId;
  }
}
