package com.teltator.pokimall.event;

/**
 * Level is stored unchecked; any int, including negatives, is accepted.
 */
public class LevelHolder {

  private int level;

  public LevelHolder(int level) {
    this.level = level;
  }

  public int getLevel() {
    return level;
  }
}
