package com.teltator.pokimall.event;

/**
 * Immutable after construction; the index is not range-checked here.
 */
public class IndexHolder {

  private int index;

  public IndexHolder(int index) {
    this.index = index;
  }

  public int getIndex() {
    return index;
  }
}
