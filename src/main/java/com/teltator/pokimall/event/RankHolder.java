package com.teltator.pokimall.event;

/**
 * Rank is held unchecked; zero and negative values are accepted.
 */
public class RankHolder {

  private int rank;

  public RankHolder(int rank) {
    this.rank = rank;
  }

  public int getRank() {
    return rank;
  }
}
