/*
 * Holds a start and end int pair set at construction.
 */
package com.teltator.pokimall.event;

public class PairHolder {

  int start;
  int end;

  public PairHolder(int start, int end) {
    this.start = start;
    this.end = end;
  }

  public int getEnd() {
    return end;
  }
}
