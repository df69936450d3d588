package com.teltator.pokimall.event;

/**
 * Text is stored as given; null is accepted without a check.
 */
public class TextHolder {

  private String text;

  public TextHolder(String text) {
    this.text = text;
  }

  public String getText() {
    return text;
  }
}
