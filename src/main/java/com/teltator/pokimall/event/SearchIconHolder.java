package com.teltator.pokimall.event;

/**
 * Carries the image URL of the search icon.
 */
public class SearchIconHolder {

  private String imageUrl;

  public SearchIconHolder(String imageUrl) {
    this.imageUrl = imageUrl;
  }

  public String getImageUrl() {
    return imageUrl;
  }
}
