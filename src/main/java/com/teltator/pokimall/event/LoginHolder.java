/*
 * Wraps one LoginRes reference, set once when the holder is built.
 */
package com.teltator.pokimall.event;

import com.teltator.pokimall.bean.response.mine.LoginRes;

public class LoginHolder {

  private LoginRes loginRes;

  public LoginHolder(LoginRes loginRes) {
    this.loginRes = loginRes;
  }
}
