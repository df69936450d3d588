/*
 * Wraps one AddressModel as the shipping address, stored in the constructor and returned by
 * getShippingAddress.
 */
package com.teltator.pokimall.event;

import com.teltator.pokimall.bean.response.address.AddressModel;

public class ShippingAddressHolder {

  private AddressModel shippingAddress;

  public ShippingAddressHolder(AddressModel shippingAddress) {
    this.shippingAddress = shippingAddress;
  }

  public AddressModel getShippingAddress() {
    return shippingAddress;
  }
}
