package com.teltator.pokimall.event;

import com.teltator.pokimall.config.RuntimeFlags;

public class ConfigValueHolder {

  int value;

  /**
   * Constructing this overwrites RuntimeFlags.retryCount as a side effect, before storing the
   * value.
   */
  public ConfigValueHolder(int value) {
    RuntimeFlags.retryCount = value;
    this.value = value;
  }
}
