package com.teltator.pokimall.event;

/**
 * Carries a count as given; negative values are not rejected here.
 */
public class CountHolder {

  private int count;

  public CountHolder(int count) {
    this.count = count;
  }

  public int getCount() {
    return count;
  }
}
