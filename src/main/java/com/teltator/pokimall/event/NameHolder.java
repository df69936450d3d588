package com.teltator.pokimall.event;

/**
 * Stores the name unchanged; null and empty strings pass through as is.
 */
public class NameHolder {

  private String name;

  public NameHolder(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }
}
