package com.teltator.pokimall.event;

/**
 * Carries the server message for a locked user.
 */
public class UserLockedHolder {

  private String message;

  public UserLockedHolder(String message) {
    this.message = message;
  }

  public String getMessage() {
    return message;
  }
}
