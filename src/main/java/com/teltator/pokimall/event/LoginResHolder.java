/*
 * Carries a single LoginRes, assigned in the constructor and held unchanged.
 */
package com.teltator.pokimall.event;

import com.teltator.pokimall.bean.response.mine.LoginRes;

public class LoginResHolder {

  private LoginRes loginRes;

  public LoginResHolder(LoginRes loginRes) {
    this.loginRes = loginRes;
  }
}
