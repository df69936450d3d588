package com.teltator.pokimall.event;

/**
 * Title is stored as given; null passes through without a check.
 */
public class TitleHolder {

  private String title;

  public TitleHolder(String title) {
    this.title = title;
  }

  public String getTitle() {
    return title;
  }
}
