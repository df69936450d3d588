/*
 * Wraps one AddressModel, set in the constructor and returned unchanged by getAddress.
 */
package com.teltator.pokimall.event;

import com.teltator.pokimall.bean.response.address.AddressModel;

public class AddressHolder {

  private AddressModel address;

  public AddressHolder(AddressModel address) {
    this.address = address;
  }

  public AddressModel getAddress() {
    return address;
  }
}
