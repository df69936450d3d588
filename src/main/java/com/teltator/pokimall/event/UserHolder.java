/*
 * Wraps a single UserModel, fixed in the constructor and returned by getUser.
 */
package com.teltator.pokimall.event;

import com.teltator.pokimall.bean.response.mine.UserModel;

public class UserHolder {

  private UserModel user;

  public UserHolder(UserModel user) {
    this.user = user;
  }

  public UserModel getUser() {
    return user;
  }
}
